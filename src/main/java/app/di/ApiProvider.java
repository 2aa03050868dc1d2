/*
 * Koin definition body. invoke fetches the Retrofit from the resolving scope and calls create with
 * the stored class; it does not read the parameters.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

// One of the backend's API interfaces (api.*Api), made by the Retrofit.
public final class ApiProvider extends Lambda implements Function2 {
   /**
    * Must be an interface, since Retrofit.create throws otherwise.
    */
   public final Class<?> api;

   public ApiProvider(Class<?> api) {
      super(2);
      this.api = api;
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      return ((Retrofit)((Scope)scopeArg).get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(api);
   }
}

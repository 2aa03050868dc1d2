/*
 * Produces a JSONHelper for EsimModule's factory definition from the application context returned
 * by EsimApplication.getAppContextChecked() and the object returned by
 * JsonDependencyFactory.get().
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import com.orange.data.datasource.local.JSONHelper;
import com.orange.esimfortravelers.EsimApplication;

public final class JsonHelperProvider extends Lambda implements Function2 {
   public static final JsonHelperProvider INSTANCE;

   public JsonHelperProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      DefinitionParameters parameters = (DefinitionParameters)parametersArg;
      Intrinsics.checkNotNullParameter(scope, "$this$factory");
      Intrinsics.checkNotNullParameter(parameters, "it");
      // Takes nothing from the Koin scope. As a factory, this runs on every JSONHelper lookup, so
      // each consumer gets its own helper; each JSON-backed single in ServiceModule keeps the one
      // it received when it was created.
      return new JSONHelper(EsimApplication.getAppContextChecked(), JsonDependencyFactory.get());
   }

   static {
      JsonHelperProvider instance = new JsonHelperProvider();
      INSTANCE = instance;
   }
}

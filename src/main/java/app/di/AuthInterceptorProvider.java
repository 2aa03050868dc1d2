/*
 * Supplies the AuthInterceptor for NetworkModule's single definition without taking anything from
 * the scope. The one instance built on first request is the one OkHttpClientProvider adds to the
 * shared client.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.network.AuthInterceptor;

public final class AuthInterceptorProvider extends Lambda implements Function2 {
   public static final AuthInterceptorProvider INSTANCE;

   public AuthInterceptorProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      DefinitionParameters parameters = (DefinitionParameters)parametersArg;
      // Both checks throw if the container passes null; apart from that, the definition parameters
      // are ignored.
      Intrinsics.checkNotNullParameter(scope, "$this$single");
      Intrinsics.checkNotNullParameter(parameters, "it");
      return new AuthInterceptor();
   }

   static {
      AuthInterceptorProvider instance = new AuthInterceptorProvider();
      INSTANCE = instance;
   }
}

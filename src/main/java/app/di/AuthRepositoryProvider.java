/*
 * Creates the AuthRepository that ServiceModule registers as a single, handing it the AuthApi
 * resolved from the same scope. NetworkModule also registers that AuthApi as a single, so the
 * repository and every other consumer share one API object.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import api.AuthApi;
import app.auth.AuthRepository;

public final class AuthRepositoryProvider extends Lambda implements Function2 {
   public static final AuthRepositoryProvider INSTANCE;

   public AuthRepositoryProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      DefinitionParameters parameters = (DefinitionParameters)parametersArg;
      Intrinsics.checkNotNullParameter(scope, "$this$single");
      Intrinsics.checkNotNullParameter(parameters, "it");
      // Resolves api.AuthApi by type only; this is a different type from the app.auth2.AuthApi
      // that ServiceModule binds to the token repository.
      return new AuthRepository((AuthApi)scope.get(Reflection.getOrCreateKotlinClass(AuthApi.class), null, null));
   }

   static {
      AuthRepositoryProvider instance = new AuthRepositoryProvider();
      INSTANCE = instance;
   }
}

/*
 * Creates the RemoteTokenRepository that ServiceModule registers as the single app.auth2.AuthApi,
 * giving it NetworkModule's TokenApi single. TokenUseCaseFactory requests that AuthApi type, so
 * every token use case wraps this one repository.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import api.TokenApi;
import app.network2.RemoteTokenRepository;

public final class TokenRepositoryProvider extends Lambda implements Function2 {
   public static final TokenRepositoryProvider INSTANCE;

   public TokenRepositoryProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      DefinitionParameters parameters = (DefinitionParameters)parametersArg;
      Intrinsics.checkNotNullParameter(scope, "$this$single");
      Intrinsics.checkNotNullParameter(parameters, "it");
      // Resolves TokenApi by type only; this runs once, on the first app.auth2.AuthApi lookup.
      return new RemoteTokenRepository((TokenApi)scope.get(Reflection.getOrCreateKotlinClass(TokenApi.class), null, null));
   }

   static {
      TokenRepositoryProvider instance = new TokenRepositoryProvider();
      INSTANCE = instance;
   }
}

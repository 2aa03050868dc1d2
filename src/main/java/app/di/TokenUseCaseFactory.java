/*
 * Backs RepositoryModule's factory for TokenUseCase: each lookup builds a new TokenUseCaseImpl
 * around the app.auth2.AuthApi single, which ServiceModule supplies through
 * TokenRepositoryProvider. For example, two lookups give two use cases sharing one
 * RemoteTokenRepository.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.auth2.AuthApi;
import app.usecase.token.TokenUseCaseImpl;

public final class TokenUseCaseFactory extends Lambda implements Function2 {
   public static final TokenUseCaseFactory INSTANCE;

   public TokenUseCaseFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      DefinitionParameters parameters = (DefinitionParameters)parametersArg;
      Intrinsics.checkNotNullParameter(scope, "$this$factory");
      Intrinsics.checkNotNullParameter(parameters, "it");
      // The caller's DefinitionParameters are not forwarded; the dependency is matched by type
      // alone.
      return new TokenUseCaseImpl((AuthApi)scope.get(Reflection.getOrCreateKotlinClass(AuthApi.class), null, null));
   }

   static {
      TokenUseCaseFactory instance = new TokenUseCaseFactory();
      INSTANCE = instance;
   }
}

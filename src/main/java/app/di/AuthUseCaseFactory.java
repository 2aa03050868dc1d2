/*
 * Koin definition body for the authentication use case. Each invoke checks the scope and
 * parameters for null, resolves the AuthRepository from that scope and wraps it in a new
 * AuthUseCaseImpl.
 */
package app.di;

import app.auth.AuthRepository;
import app.usecase.auth.AuthUseCaseImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class AuthUseCaseFactory extends Lambda implements Function2 {
   public static final AuthUseCaseFactory INSTANCE = new AuthUseCaseFactory();

   public AuthUseCaseFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      DefinitionParameters parameters = (DefinitionParameters)parametersArg;
      // checkNotNullParameter throws with the given name when Koin hands over null. The parameters
      // are not read after this check.
      Intrinsics.checkNotNullParameter(scope, "$this$factory");
      Intrinsics.checkNotNullParameter(parameters, "it");
      return new AuthUseCaseImpl((AuthRepository)scope.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null));
   }
}

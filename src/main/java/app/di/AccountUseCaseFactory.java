/*
 * Koin definition body for the account use case. It checks that the resolving scope and the
 * definition parameters are non-null, then builds a new AccountUseCaseImpl from the
 * AccountRepository and the app.esim.api.EsimApi that the scope resolves.
 */
package app.di;

import app.esim.api.EsimApi;
import app.repository.account.AccountRepository;
import app.usecase.account.AccountUseCaseImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class AccountUseCaseFactory extends Lambda implements Function2 {
   public static final AccountUseCaseFactory INSTANCE = new AccountUseCaseFactory();

   public AccountUseCaseFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      DefinitionParameters parameters = (DefinitionParameters)parametersArg;
      Intrinsics.checkNotNullParameter(scope, "$this$factory");
      Intrinsics.checkNotNullParameter(parameters, "it");
      // Neither lookup uses a qualifier. If either type has no definition, scope.get throws and
      // nothing is built.
      return new AccountUseCaseImpl((AccountRepository)scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null),
            (EsimApi)scope.get(Reflection.getOrCreateKotlinClass(EsimApi.class), null, null));
   }
}

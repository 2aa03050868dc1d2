/*
 * Builds the account repository for ServiceModule's single AccountRepository definition. On the
 * first lookup, invoke fetches the AccountApi from the same scope and wraps it in a new
 * AccountRepositoryImpl, which the container then keeps and reuses.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import api.AccountApi;
import app.account.AccountRepositoryImpl;

public final class AccountRepositoryProvider extends Lambda implements Function2 {
   public static final AccountRepositoryProvider INSTANCE;

   public AccountRepositoryProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      DefinitionParameters parameters = (DefinitionParameters)parametersArg;
      Intrinsics.checkNotNullParameter(scope, "$this$single");
      Intrinsics.checkNotNullParameter(parameters, "it");
      // The AccountApi is looked up by type alone, with no qualifier or parameters, so
      // NetworkModule's AccountApi single must be loaded in the same container.
      return new AccountRepositoryImpl((AccountApi)scope.get(Reflection.getOrCreateKotlinClass(AccountApi.class), null, null));
   }

   static {
      AccountRepositoryProvider instance = new AccountRepositoryProvider();
      INSTANCE = instance;
   }
}

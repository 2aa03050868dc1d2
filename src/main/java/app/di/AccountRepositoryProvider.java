package app.di;

import api.AccountApi;
import app.account.AccountRepositoryImpl;

public final class AccountRepositoryProvider extends ob.i_2 implements nb.p_2 {
   public static final AccountRepositoryProvider INSTANCE;

   public AccountRepositoryProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      ef.a_2 scope = (ef.a_2)scopeArg;
      cf.a_2 parameters = (cf.a_2)parametersArg;
      zb.f_2.i(scope, "$this$single");
      zb.f_2.i(parameters, "it");
      return new AccountRepositoryImpl((AccountApi)scope.a(ob.y_2.a(AccountApi.class), null, null));
   }

   static {
      AccountRepositoryProvider instance = new AccountRepositoryProvider();
      INSTANCE = instance;
   }
}

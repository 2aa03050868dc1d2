package app.di;

import app.network.AccountAuthenticator;

public final class AuthenticatorProvider extends ob.i_2 implements nb.p_2 {
   public static final AuthenticatorProvider INSTANCE;

   public AuthenticatorProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      ef.a_2 scope = (ef.a_2)scopeArg;
      cf.a_2 parameters = (cf.a_2)parametersArg;
      zb.f_2.i(scope, "$this$single");
      zb.f_2.i(parameters, "it");
      return new AccountAuthenticator();
   }

   static {
      AuthenticatorProvider instance = new AuthenticatorProvider();
      INSTANCE = instance;
   }
}

package app.di;

import api.AuthApi;
import app.auth.AuthRepositoryImpl;

public final class AuthRepositoryProvider extends ob.i_2 implements nb.p_2 {
   public static final AuthRepositoryProvider INSTANCE;

   public AuthRepositoryProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      ef.a_2 scope = (ef.a_2)scopeArg;
      cf.a_2 parameters = (cf.a_2)parametersArg;
      zb.f_2.i(scope, "$this$single");
      zb.f_2.i(parameters, "it");
      return new AuthRepositoryImpl((AuthApi)scope.a(ob.y_2.a(AuthApi.class), null, null));
   }

   static {
      AuthRepositoryProvider instance = new AuthRepositoryProvider();
      INSTANCE = instance;
   }
}

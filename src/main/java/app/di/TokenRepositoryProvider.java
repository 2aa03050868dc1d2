package app.di;

import api.TokenApi;
import app.token.TokenRepositoryImpl;

public final class TokenRepositoryProvider extends ob.i_2 implements nb.p_2 {
   public static final TokenRepositoryProvider INSTANCE;

   public TokenRepositoryProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      ef.a_2 scope = (ef.a_2)scopeArg;
      cf.a_2 parameters = (cf.a_2)parametersArg;
      zb.f_2.i(scope, "$this$single");
      zb.f_2.i(parameters, "it");
      return new TokenRepositoryImpl((TokenApi)scope.a(ob.y_2.a(TokenApi.class), null, null));
   }

   static {
      TokenRepositoryProvider instance = new TokenRepositoryProvider();
      INSTANCE = instance;
   }
}

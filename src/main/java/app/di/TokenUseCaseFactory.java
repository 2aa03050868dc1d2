package app.di;

import app.repository.token.TokenRepository;
import app.usecase.token.TokenUseCaseImpl;

public final class TokenUseCaseFactory extends ob.i_2 implements nb.p_2 {
   public static final TokenUseCaseFactory INSTANCE;

   public TokenUseCaseFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      ef.a_2 scope = (ef.a_2)scopeArg;
      cf.a_2 parameters = (cf.a_2)parametersArg;
      zb.f_2.i(scope, "$this$factory");
      zb.f_2.i(parameters, "it");
      return new TokenUseCaseImpl((TokenRepository)scope.a(ob.y_2.a(TokenRepository.class), null, null));
   }

   static {
      TokenUseCaseFactory instance = new TokenUseCaseFactory();
      INSTANCE = instance;
   }
}

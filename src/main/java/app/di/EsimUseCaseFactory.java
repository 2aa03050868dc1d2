package app.di;

import app.repository.esim.EsimRepository;
import app.usecase.esim.EsimUseCaseImpl;

public final class EsimUseCaseFactory extends ob.i_2 implements nb.p_2 {
   public static final EsimUseCaseFactory INSTANCE;

   public EsimUseCaseFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      ef.a_2 scope = (ef.a_2)scopeArg;
      cf.a_2 parameters = (cf.a_2)parametersArg;
      zb.f_2.i(scope, "$this$factory");
      zb.f_2.i(parameters, "it");
      return new EsimUseCaseImpl((EsimRepository)scope.a(ob.y_2.a(EsimRepository.class), null, null));
   }

   static {
      EsimUseCaseFactory instance = new EsimUseCaseFactory();
      INSTANCE = instance;
   }
}

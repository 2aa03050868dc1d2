package app.di;

import app.repository.idv.IdvRepository;
import idv.IdvApiDelegate;

public final class IdvApiFactory extends ob.i_2 implements nb.p_2 {
   public static final IdvApiFactory INSTANCE;

   public IdvApiFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      ef.a_2 scope = (ef.a_2)scopeArg;
      cf.a_2 parameters = (cf.a_2)parametersArg;
      zb.f_2.i(scope, "$this$factory");
      zb.f_2.i(parameters, "it");
      return new IdvApiDelegate((IdvRepository)scope.a(ob.y_2.a(IdvRepository.class), null, null));
   }

   static {
      IdvApiFactory instance = new IdvApiFactory();
      INSTANCE = instance;
   }
}

package app.di;

import api.EsimApi;
import app.esim.EsimRepositoryImpl;

public final class EsimRepositoryProvider extends ob.i_2 implements nb.p_2 {
   public static final EsimRepositoryProvider INSTANCE;

   public EsimRepositoryProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      ef.a_2 scope = (ef.a_2)scopeArg;
      cf.a_2 parameters = (cf.a_2)parametersArg;
      zb.f_2.i(scope, "$this$single");
      zb.f_2.i(parameters, "it");
      return new EsimRepositoryImpl((EsimApi)scope.a(ob.y_2.a(EsimApi.class), null, null));
   }

   static {
      EsimRepositoryProvider instance = new EsimRepositoryProvider();
      INSTANCE = instance;
   }
}

package app.di;

import api.IdVApi;
import app.idv.IdVRemoteDataSource;

public final class IdvRepositoryProvider extends ob.i_2 implements nb.p_2 {
   public static final IdvRepositoryProvider INSTANCE;

   public IdvRepositoryProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      ef.a_2 scope = (ef.a_2)scopeArg;
      cf.a_2 parameters = (cf.a_2)parametersArg;
      zb.f_2.i(scope, "$this$single");
      zb.f_2.i(parameters, "it");
      return new IdVRemoteDataSource((IdVApi)scope.a(ob.y_2.a(IdVApi.class), null, null));
   }

   static {
      IdvRepositoryProvider instance = new IdvRepositoryProvider();
      INSTANCE = instance;
   }
}

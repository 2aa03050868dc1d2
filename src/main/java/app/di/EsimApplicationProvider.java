package app.di;

import app.ui2.AppContextHolder;
import com.orange.esimfortravelers.EsimApplication;

public final class EsimApplicationProvider extends ob.i_2 implements nb.p_2 {
   public static final EsimApplicationProvider INSTANCE;

   public EsimApplicationProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      ef.a_2 scope = (ef.a_2)scopeArg;
      cf.a_2 parameters = (cf.a_2)parametersArg;
      zb.f_2.i(scope, "$this$factory");
      zb.f_2.i(parameters, "it");
      return new AppContextHolder(EsimApplication.getAppContextChecked());
   }

   static {
      EsimApplicationProvider instance = new EsimApplicationProvider();
      INSTANCE = instance;
   }
}

package app.di;

import com.orange.data.datasource.local.JSONHelper;
import com.orange.esimfortravelers.EsimApplication;

public final class JsonHelperProvider extends ob.i_2 implements nb.p_2 {
   public static final JsonHelperProvider INSTANCE;

   public JsonHelperProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      ef.a_2 scope = (ef.a_2)scopeArg;
      cf.a_2 parameters = (cf.a_2)parametersArg;
      zb.f_2.i(scope, "$this$factory");
      zb.f_2.i(parameters, "it");
      return new JSONHelper(EsimApplication.getAppContextChecked(), JsonDependencyFactory.get());
   }

   static {
      JsonHelperProvider instance = new JsonHelperProvider();
      INSTANCE = instance;
   }
}

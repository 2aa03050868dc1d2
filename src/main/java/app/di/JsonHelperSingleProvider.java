package app.di;

import app.moreabout.MoreAboutRepositoryImpl;
import com.orange.data.datasource.local.JSONHelper;

public final class JsonHelperSingleProvider extends ob.i_2 implements nb.p_2 {
   public static final JsonHelperSingleProvider INSTANCE;

   public JsonHelperSingleProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      ef.a_2 scope = (ef.a_2)scopeArg;
      cf.a_2 parameters = (cf.a_2)parametersArg;
      zb.f_2.i(scope, "$this$single");
      zb.f_2.i(parameters, "it");
      return new MoreAboutRepositoryImpl((JSONHelper)scope.a(ob.y_2.a(JSONHelper.class), null, null));
   }

   static {
      JsonHelperSingleProvider instance = new JsonHelperSingleProvider();
      INSTANCE = instance;
   }
}

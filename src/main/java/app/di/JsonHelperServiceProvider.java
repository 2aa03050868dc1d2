package app.di;

import app.help.QuestionAnswerRepository;
import com.orange.data.datasource.local.JSONHelper;

public final class JsonHelperServiceProvider extends ob.i_2 implements nb.p_2 {
   public static final JsonHelperServiceProvider INSTANCE;

   public JsonHelperServiceProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      ef.a_2 scope = (ef.a_2)scopeArg;
      cf.a_2 parameters = (cf.a_2)parametersArg;
      zb.f_2.i(scope, "$this$single");
      zb.f_2.i(parameters, "it");
      return new QuestionAnswerRepository((JSONHelper)scope.a(ob.y_2.a(JSONHelper.class), null, null));
   }

   static {
      JsonHelperServiceProvider instance = new JsonHelperServiceProvider();
      INSTANCE = instance;
   }
}

package app.di;

import api.PaymentApi;
import esim.payment.PaymentRepositoryImpl;

public final class PaymentRepositoryProvider extends ob.i_2 implements nb.p_2 {
   public static final PaymentRepositoryProvider INSTANCE;

   public PaymentRepositoryProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      ef.a_2 scope = (ef.a_2)scopeArg;
      cf.a_2 parameters = (cf.a_2)parametersArg;
      zb.f_2.i(scope, "$this$single");
      zb.f_2.i(parameters, "it");
      return new PaymentRepositoryImpl((PaymentApi)scope.a(ob.y_2.a(PaymentApi.class), null, null));
   }

   static {
      PaymentRepositoryProvider instance = new PaymentRepositoryProvider();
      INSTANCE = instance;
   }
}

package app.di;

import app.repository.payment.PaymentRepository;
import app.payment.PaymentGatewayImpl;

public final class PaymentGatewayFactory extends ob.i_2 implements nb.p_2 {
   public static final PaymentGatewayFactory INSTANCE;

   public PaymentGatewayFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      ef.a_2 scope = (ef.a_2)scopeArg;
      cf.a_2 parameters = (cf.a_2)parametersArg;
      zb.f_2.i(scope, "$this$factory");
      zb.f_2.i(parameters, "it");
      return new PaymentGatewayImpl((PaymentRepository)scope.a(ob.y_2.a(PaymentRepository.class), null, null));
   }

   static {
      PaymentGatewayFactory instance = new PaymentGatewayFactory();
      INSTANCE = instance;
   }
}

/*
 * Backs RepositoryModule's factory for PaymentGateway: every lookup creates a new
 * PaymentGatewayImpl around the PaymentRepository resolved from the scope. That repository is
 * ServiceModule's single from PaymentRepositoryProvider, so three gateway lookups, for example,
 * yield three gateways sharing one PaymentRepositoryImpl.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import payment.PaymentRepository;
import app.payment.PaymentGatewayImpl;

public final class PaymentGatewayFactory extends Lambda implements Function2 {
   public static final PaymentGatewayFactory INSTANCE;

   public PaymentGatewayFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      DefinitionParameters parameters = (DefinitionParameters)parametersArg;
      Intrinsics.checkNotNullParameter(scope, "$this$factory");
      Intrinsics.checkNotNullParameter(parameters, "it");
      // A type-only lookup; the DefinitionParameters passed to this factory are not forwarded.
      return new PaymentGatewayImpl((PaymentRepository)scope.get(Reflection.getOrCreateKotlinClass(PaymentRepository.class), null, null));
   }

   static {
      PaymentGatewayFactory instance = new PaymentGatewayFactory();
      INSTANCE = instance;
   }
}

/*
 * Creates the PaymentRepositoryImpl that ServiceModule registers as the single
 * payment.PaymentRepository, wiring in NetworkModule's PaymentApi single. It runs once per
 * container, on the first PaymentRepository lookup, such as when PaymentGatewayFactory builds its
 * first gateway.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import api.PaymentApi;
import esim.payment.PaymentRepositoryImpl;

public final class PaymentRepositoryProvider extends Lambda implements Function2 {
   public static final PaymentRepositoryProvider INSTANCE;

   public PaymentRepositoryProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      DefinitionParameters parameters = (DefinitionParameters)parametersArg;
      Intrinsics.checkNotNullParameter(scope, "$this$single");
      Intrinsics.checkNotNullParameter(parameters, "it");
      // Koin throws at resolution time if no PaymentApi definition is loaded in the container.
      return new PaymentRepositoryImpl((PaymentApi)scope.get(Reflection.getOrCreateKotlinClass(PaymentApi.class), null, null));
   }

   static {
      PaymentRepositoryProvider instance = new PaymentRepositoryProvider();
      INSTANCE = instance;
   }
}

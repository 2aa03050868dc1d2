/*
 * Koin definition body that checks its scope and parameters for null. It returns the platform's
 * eUICC service, looked up on the context from EsimApplication.getAppContextChecked().
 */
package app.di;

import android.content.Context;
import android.telephony.euicc.EuiccManager;
import com.orange.esimfortravelers.EsimApplication;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class EuiccManagerProvider extends Lambda implements Function2 {
   public static final EuiccManagerProvider INSTANCE = new EuiccManagerProvider();

   public EuiccManagerProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      DefinitionParameters parameters = (DefinitionParameters)parametersArg;
      Intrinsics.checkNotNullParameter(scope, "$this$factory");
      Intrinsics.checkNotNullParameter(parameters, "it");
      // getSystemService returns Object, and returns null when no service is registered under this
      // name, so callers then receive no EuiccManager.
      return EsimApplication.getAppContextChecked().getSystemService(Context.EUICC_SERVICE);
   }
}

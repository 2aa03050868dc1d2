/*
 * Wraps the application context from EsimApplication.getAppContextChecked() in an
 * AppContextHolder, which EsimModule registers as a factory definition.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.ui2.AppContextHolder;
import com.orange.esimfortravelers.EsimApplication;

public final class EsimApplicationProvider extends Lambda implements Function2 {
   public static final EsimApplicationProvider INSTANCE;

   public EsimApplicationProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      DefinitionParameters parameters = (DefinitionParameters)parametersArg;
      Intrinsics.checkNotNullParameter(scope, "$this$factory");
      Intrinsics.checkNotNullParameter(parameters, "it");
      // As a factory, this runs again on every AppContextHolder request and returns a new holder;
      // each holder receives whatever the same static call returns at that moment.
      return new AppContextHolder(EsimApplication.getAppContextChecked());
   }

   static {
      EsimApplicationProvider instance = new EsimApplicationProvider();
      INSTANCE = instance;
   }
}

/*
 * Koin definition body that checks its scope and parameters for null. Each invoke then returns a
 * new StringResolver over the context from EsimApplication.getAppContextChecked().
 */
package app.di;

import app.ui2.StringResolver;
import com.orange.esimfortravelers.EsimApplication;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class StringResolverProvider extends Lambda implements Function2 {
   public static final StringResolverProvider INSTANCE = new StringResolverProvider();

   public StringResolverProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      DefinitionParameters parameters = (DefinitionParameters)parametersArg;
      Intrinsics.checkNotNullParameter(scope, "$this$factory");
      Intrinsics.checkNotNullParameter(parameters, "it");
      return new StringResolver(EsimApplication.getAppContextChecked());
   }
}

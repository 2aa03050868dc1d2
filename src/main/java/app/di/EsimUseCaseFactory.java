/*
 * Creates a fresh EsimUseCaseImpl on every EsimUseCase lookup, following RepositoryModule's
 * factory definition. Its app.esim.api.EsimApi dependency is the single that ServiceModule builds
 * through EsimRepositoryProvider. For example, two lookups give two EsimUseCaseImpl objects
 * wrapping the same EsimRepositoryImpl.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.esim.api.EsimApi;
import app.usecase.esim.EsimUseCaseImpl;

public final class EsimUseCaseFactory extends Lambda implements Function2 {
   public static final EsimUseCaseFactory INSTANCE;

   public EsimUseCaseFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      DefinitionParameters parameters = (DefinitionParameters)parametersArg;
      Intrinsics.checkNotNullParameter(scope, "$this$factory");
      Intrinsics.checkNotNullParameter(parameters, "it");
      // The caller's DefinitionParameters are not forwarded; the dependency is matched by type
      // alone.
      return new EsimUseCaseImpl((EsimApi)scope.get(Reflection.getOrCreateKotlinClass(EsimApi.class), null, null));
   }

   static {
      EsimUseCaseFactory instance = new EsimUseCaseFactory();
      INSTANCE = instance;
   }
}

/*
 * Builds the single that ServiceModule registers under app.esim.api.EsimApi. It resolves the
 * network-layer api.EsimApi from the scope and wraps it in an EsimRepositoryImpl.
 * EsimUseCaseFactory asks for app.esim.api.EsimApi and so receives this repository.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import api.EsimApi;
import app.esim.EsimRepositoryImpl;

public final class EsimRepositoryProvider extends Lambda implements Function2 {
   public static final EsimRepositoryProvider INSTANCE;

   public EsimRepositoryProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      DefinitionParameters parameters = (DefinitionParameters)parametersArg;
      Intrinsics.checkNotNullParameter(scope, "$this$single");
      Intrinsics.checkNotNullParameter(parameters, "it");
      // A type-only lookup; NetworkModule provides the api.EsimApi single, so that module must be
      // loaded too.
      return new EsimRepositoryImpl((EsimApi)scope.get(Reflection.getOrCreateKotlinClass(EsimApi.class), null, null));
   }

   static {
      EsimRepositoryProvider instance = new EsimRepositoryProvider();
      INSTANCE = instance;
   }
}

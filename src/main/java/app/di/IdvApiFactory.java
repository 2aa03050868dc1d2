/*
 * Backs RepositoryModule's factory for idv.IdvApi: each lookup builds a new IdvApiDelegate around
 * the IdvRepository resolved from the scope. That repository is ServiceModule's single from
 * IdvRepositoryProvider, so every delegate wraps the same IdVRemoteDataSource.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.repository.idv.IdvRepository;
import idv.IdvApiDelegate;

public final class IdvApiFactory extends Lambda implements Function2 {
   public static final IdvApiFactory INSTANCE;

   public IdvApiFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      DefinitionParameters parameters = (DefinitionParameters)parametersArg;
      Intrinsics.checkNotNullParameter(scope, "$this$factory");
      Intrinsics.checkNotNullParameter(parameters, "it");
      // Resolves by type with no parameters; the caller's DefinitionParameters are not passed on.
      return new IdvApiDelegate((IdvRepository)scope.get(Reflection.getOrCreateKotlinClass(IdvRepository.class), null, null));
   }

   static {
      IdvApiFactory instance = new IdvApiFactory();
      INSTANCE = instance;
   }
}

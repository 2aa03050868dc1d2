/*
 * Creates the IdVRemoteDataSource that ServiceModule registers as the single IdvRepository, giving
 * it NetworkModule's IdVApi single. The binding has no extra types, so consumers must ask for
 * IdvRepository, as IdvApiFactory does, and not for IdVRemoteDataSource.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import api.IdVApi;
import app.idv.IdVRemoteDataSource;

public final class IdvRepositoryProvider extends Lambda implements Function2 {
   public static final IdvRepositoryProvider INSTANCE;

   public IdvRepositoryProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      DefinitionParameters parameters = (DefinitionParameters)parametersArg;
      Intrinsics.checkNotNullParameter(scope, "$this$single");
      Intrinsics.checkNotNullParameter(parameters, "it");
      // Runs only once, on the first IdvRepository lookup.
      return new IdVRemoteDataSource((IdVApi)scope.get(Reflection.getOrCreateKotlinClass(IdVApi.class), null, null));
   }

   static {
      IdvRepositoryProvider instance = new IdvRepositoryProvider();
      INSTANCE = instance;
   }
}

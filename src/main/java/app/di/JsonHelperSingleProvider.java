/*
 * Creates the MoreAboutRepositoryImpl that ServiceModule binds as the single MoreAboutRepository,
 * passing it a JSONHelper from EsimModule's factory definition.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.moreabout.MoreAboutRepositoryImpl;
import com.orange.data.datasource.local.JSONHelper;

public final class JsonHelperSingleProvider extends Lambda implements Function2 {
   public static final JsonHelperSingleProvider INSTANCE;

   public JsonHelperSingleProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      DefinitionParameters parameters = (DefinitionParameters)parametersArg;
      Intrinsics.checkNotNullParameter(scope, "$this$single");
      Intrinsics.checkNotNullParameter(parameters, "it");
      // This lookup builds a new JSONHelper, separate from the one QuestionAnswerRepository holds.
      // The definition is a single, so the repository is built once and keeps that helper for the
      // container's lifetime. EsimModule must be loaded alongside ServiceModule for this to
      // resolve.
      return new MoreAboutRepositoryImpl((JSONHelper)scope.get(Reflection.getOrCreateKotlinClass(JSONHelper.class), null, null));
   }

   static {
      JsonHelperSingleProvider instance = new JsonHelperSingleProvider();
      INSTANCE = instance;
   }
}

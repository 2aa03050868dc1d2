/*
 * Builds the QuestionAnswerRepository that ServiceModule registers as the single
 * QuestionAnswerSource, resolving its JSONHelper from EsimModule's factory definition.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.help.QuestionAnswerRepository;
import com.orange.data.datasource.local.JSONHelper;

public final class JsonHelperServiceProvider extends Lambda implements Function2 {
   public static final JsonHelperServiceProvider INSTANCE;

   public JsonHelperServiceProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      DefinitionParameters parameters = (DefinitionParameters)parametersArg;
      Intrinsics.checkNotNullParameter(scope, "$this$single");
      Intrinsics.checkNotNullParameter(parameters, "it");
      // Because JSONHelper is a factory, this call creates a new helper. Since this provider backs
      // a single, it runs once, and that helper lives as long as the repository.
      // MoreAboutRepositoryImpl gets a separate JSONHelper from its own lookup.
      return new QuestionAnswerRepository((JSONHelper)scope.get(Reflection.getOrCreateKotlinClass(JSONHelper.class), null, null));
   }

   static {
      JsonHelperServiceProvider instance = new JsonHelperServiceProvider();
      INSTANCE = instance;
   }
}

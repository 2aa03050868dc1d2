package app.di2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import com.orange.esimfortravelers.presentation.view.fragment.help.QuestionAnswerViewModel;
import app.help.source.QuestionAnswerSource;
import app.locale.LocaleRepository;
import app.ui2.StringResolver;

public final class QuestionAnswerViewModelProvider extends Lambda
  implements Function2 {
  public static final QuestionAnswerViewModelProvider INSTANCE = new QuestionAnswerViewModelProvider();

  public QuestionAnswerViewModelProvider() {
    super(2);
  }

  @Override
  public Object invoke(Object receiver, Object parameters) {
    Scope $this$viewModel = (Scope) receiver;
    DefinitionParameters it = (DefinitionParameters) parameters;
    Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
    Intrinsics.checkNotNullParameter(it, "it");
    // The three lookups run in constructor order, source, locale, strings, each by class with no
    // qualifier; Koin throws at the first one that has no loaded definition, so later ones are
    // never attempted.
    return new QuestionAnswerViewModel((QuestionAnswerSource) $this$viewModel.get(Reflection.getOrCreateKotlinClass(QuestionAnswerSource.class), null, null), (LocaleRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(LocaleRepository.class), null, null), (StringResolver) $this$viewModel.get(Reflection.getOrCreateKotlinClass(StringResolver.class), null, null));
  }
}

package app.di2;

import ob.i_2;
import ob.y_2;
import nb.p_2;
import zb.f_2;
import app.language.LanguageViewModel;
import app.locale.LocaleRepository;
import app.ui2.StringResolver;

public final class SessionViewModelProvider extends i_2
  implements p_2 {
  public static final SessionViewModelProvider INSTANCE = new SessionViewModelProvider();

  public SessionViewModelProvider() {
    super(2);
  }

  @Override
  public Object invoke(Object receiver, Object parameters) {
    ef.a_2 $this$viewModel = (ef.a_2) receiver;
    cf.a_2 it = (cf.a_2) parameters;
    f_2.i($this$viewModel, "$this$viewModel");
    f_2.i(it, "it");
    return new LanguageViewModel((StringResolver) $this$viewModel.a(y_2.a(StringResolver.class), null, null), (LocaleRepository) $this$viewModel.a(y_2.a(LocaleRepository.class), null, null));
  }
}

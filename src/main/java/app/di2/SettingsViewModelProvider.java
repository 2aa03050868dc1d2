package app.di2;

import ob.i_2;
import ob.y_2;
import nb.p_2;
import zb.f_2;
import app.common.FieldState;
import app.fields.FieldRepository;
import app.ui2.StringResolver;

public final class SettingsViewModelProvider extends i_2
  implements p_2 {
  public static final SettingsViewModelProvider INSTANCE = new SettingsViewModelProvider();

  public SettingsViewModelProvider() {
    super(2);
  }

  @Override
  public Object invoke(Object receiver, Object parameters) {
    ef.a_2 $this$viewModel = (ef.a_2) receiver;
    cf.a_2 it = (cf.a_2) parameters;
    f_2.i($this$viewModel, "$this$viewModel");
    f_2.i(it, "it");
    return new FieldState((FieldRepository) $this$viewModel.a(y_2.a(FieldRepository.class), null, null), (StringResolver) $this$viewModel.a(y_2.a(StringResolver.class), null, null));
  }
}

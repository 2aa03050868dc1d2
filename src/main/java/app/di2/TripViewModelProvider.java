package app.di2;

import ob.i_2;
import ob.y_2;
import nb.p_2;
import zb.f_2;
import app.account.AccountFormViewModel;
import app.usecase.AccountUseCase;
import app.ui2.StringResolver;

public final class TripViewModelProvider extends i_2
  implements p_2 {
  public static final TripViewModelProvider INSTANCE = new TripViewModelProvider();

  public TripViewModelProvider() {
    super(2);
  }

  @Override
  public Object invoke(Object receiver, Object parameters) {
    ef.a_2 $this$viewModel = (ef.a_2) receiver;
    cf.a_2 it = (cf.a_2) parameters;
    f_2.i($this$viewModel, "$this$viewModel");
    f_2.i(it, "it");
    return new AccountFormViewModel((AccountUseCase) $this$viewModel.a(y_2.a(AccountUseCase.class), null, null), (StringResolver) $this$viewModel.a(y_2.a(StringResolver.class), null, null));
  }
}

package app.di2;

import ob.i_2;
import nb.p_2;
import zb.f_2;
import app.kyc.DocumentIntroViewModel;

public final class FavoritesViewModelProvider extends i_2
  implements p_2 {
  public static final FavoritesViewModelProvider INSTANCE = new FavoritesViewModelProvider();

  public FavoritesViewModelProvider() {
    super(2);
  }

  @Override
  public Object invoke(Object receiver, Object parameters) {
    ef.a_2 $this$viewModel = (ef.a_2) receiver;
    cf.a_2 it = (cf.a_2) parameters;
    f_2.i($this$viewModel, "$this$viewModel");
    f_2.i(it, "it");
    return new DocumentIntroViewModel();
  }
}

package app.di2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import app.account.QrCodeViewModel;

public final class PlainViewModelProvider extends Lambda
  implements Function2 {
  public static final PlainViewModelProvider INSTANCE = new PlainViewModelProvider();

  public PlainViewModelProvider() {
    // Arity 2 matches Koin's definition shape: a Scope receiver plus DefinitionParameters.
    super(2);
  }

  @Override
  public Object invoke(Object receiver, Object parameters) {
    Scope $this$viewModel = (Scope) receiver;
    DefinitionParameters it = (DefinitionParameters) parameters;
    Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
    Intrinsics.checkNotNullParameter(it, "it");
    return new QrCodeViewModel();
  }
}

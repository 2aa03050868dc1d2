/*
 * Koin view-model definition body for the forgotten-password screen. After the null checks, it
 * builds a FormViewModel from the AuthUseCase and StringResolver resolved in the calling scope.
 */
package app.di2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import app.form.FormViewModel;
import app.usecase.auth.AuthUseCase;
import app.ui2.StringResolver;

public final class FormViewModelProvider extends Lambda
  implements Function2 {
  public static final FormViewModelProvider INSTANCE = new FormViewModelProvider();

  public FormViewModelProvider() {
    super(2);
  }

  @Override
  public Object invoke(Object receiver, Object parameters) {
    Scope $this$viewModel = (Scope) receiver;
    DefinitionParameters it = (DefinitionParameters) parameters;
    Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
    Intrinsics.checkNotNullParameter(it, "it");
    // The arguments follow FormViewModel's constructor order. That constructor registers its
    // e-mail rules with the resolver's strings at once, so the resolver is used during
    // construction.
    return new FormViewModel((AuthUseCase) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AuthUseCase.class), null, null), (StringResolver) $this$viewModel.get(Reflection.getOrCreateKotlinClass(StringResolver.class), null, null));
  }
}

/*
 * Koin view-model definition body that checks its scope and parameters for null. It builds a
 * SignUpViewModel from the StringResolver and AuthUseCase resolved in that scope.
 */
package app.di2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import app.signup.SignUpViewModel;
import app.ui2.StringResolver;
import app.usecase.auth.AuthUseCase;

public final class SignUpViewModelProvider extends Lambda
  implements Function2 {
  public static final SignUpViewModelProvider INSTANCE = new SignUpViewModelProvider();

  public SignUpViewModelProvider() {
    super(2);
  }

  @Override
  public Object invoke(Object receiver, Object parameters) {
    Scope $this$viewModel = (Scope) receiver;
    DefinitionParameters it = (DefinitionParameters) parameters;
    Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
    Intrinsics.checkNotNullParameter(it, "it");
    // Unlike the login and form providers, the resolver comes first here and the use case second,
    // matching the order of SignUpViewModel's constructor.
    return new SignUpViewModel((StringResolver) $this$viewModel.get(Reflection.getOrCreateKotlinClass(StringResolver.class), null, null), (AuthUseCase) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AuthUseCase.class), null, null));
  }
}

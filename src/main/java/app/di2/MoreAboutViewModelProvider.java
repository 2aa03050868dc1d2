/*
 * Koin view-model definition body that checks its scope and parameters for null. It builds a
 * MoreAboutViewModel from its single dependency, the MoreAboutRepository resolved in that scope.
 */
package app.di2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import app.moreabout2.MoreAboutViewModel;
import app.moreabout.MoreAboutRepository;

public final class MoreAboutViewModelProvider extends Lambda
  implements Function2 {
  public static final MoreAboutViewModelProvider INSTANCE = new MoreAboutViewModelProvider();

  public MoreAboutViewModelProvider() {
    super(2);
  }

  @Override
  public Object invoke(Object receiver, Object parameters) {
    Scope $this$viewModel = (Scope) receiver;
    DefinitionParameters it = (DefinitionParameters) parameters;
    Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
    Intrinsics.checkNotNullParameter(it, "it");
    // The lookup has no qualifier. If no MoreAboutRepository is defined, scope.get throws and no
    // view model is made.
    return new MoreAboutViewModel((MoreAboutRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(MoreAboutRepository.class), null, null));
  }
}

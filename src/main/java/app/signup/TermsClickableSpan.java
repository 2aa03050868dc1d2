/*
 * Opens the terms bottom sheet when the terms text is tapped: it disables the form and toolbar,
 * expands the fragment's sheet and stops it being dragged, then turns loading on and subscribes to
 * the auth use case for the terms content, observing the result on the main thread. The fragment's
 * sheet behavior must be set before any tap, otherwise the click throws.
 */
package app.signup;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.orange.esimfortravelers.presentation.view.activity.HomeActivity;
import com.orange.esimfortravelers.presentation.view.fragment.signup.SignUpFragment;

import java.util.Objects;

import viewutils.KotlinUtils;
import app.base.BaseViewModel;

public final class TermsClickableSpan extends ClickableSpan {
    public final SignUpFragment fragment;

    public TermsClickableSpan(final SignUpFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "textView");
        final ConstraintLayout rootLayout = this.fragment.getDataBinding().formContainer;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rootLayout, "dataBinding.rootLayout");
        // Disabled first, so the views behind the sheet cannot be used while it is open.
        KotlinUtils.setEnabled(rootLayout, false);
        final ConstraintLayout clToolbar = this.fragment.getDataBinding().toolbarLayout.toolbarLayout;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(clToolbar, "dataBinding.toolbarLayout.clToolbar");
        KotlinUtils.setEnabled(clToolbar, false);
        final FragmentActivity activity2 = this.fragment.getActivity();
        if (activity2 instanceof HomeActivity) {
            final HomeActivity homeActivity = (HomeActivity)activity2;
        }
        // Read after the views are disabled, so a null behavior throws with the form and toolbar
        // already disabled.
        final BottomSheetBehavior<View> termsSheetBehavior = this.fragment._termsDialogSheetBehavior;
        if (termsSheetBehavior != null) {
            // Expanded and then made non-draggable, so the sheet cannot be swiped closed.
            termsSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            final SignUpFragment fragment = this.fragment;
            final BottomSheetBehavior<View> termsSheetBehavior2 = fragment._termsDialogSheetBehavior;
            if (termsSheetBehavior2 != null) {
                termsSheetBehavior2.setDraggable(false);
                final SignUpViewModel viewModel = this.fragment.getViewModel();
                Objects.requireNonNull(viewModel);
                BaseViewModel.setLoading(viewModel, true, false, 2, null);
                // areEqual compares two fixed, differing strings, so it is false and
                // RetrofitProvider.BASE_URL is passed every time. The subscription goes to
                // addDisposable, and the result is delivered to ResponseCallback with kind 1.
                viewModel.addDisposable(viewModel.authUseCase.withBaseUrl(kotlin.jvm.internal.Intrinsics.areEqual("prod", "dev") ? "https://dev.backend.example/api/" : app.di.RetrofitProvider.BASE_URL).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseCallback(viewModel, 1)));
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("_termsDialogSheetBehavior");
            throw null;
        }
        else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("_termsDialogSheetBehavior");
            throw null;
        }
    }
}

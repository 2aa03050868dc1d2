package app.signup;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.orange.esimfortravelers.presentation.view.activity.HomeActivity;
import com.orange.esimfortravelers.presentation.view.fragment.signup.SignUpFragment;

import java.util.Objects;

import app.idv.mapper.CollectionOps;
import app.viewmodel.BaseViewModel;

public final class TermsClickableSpan extends ClickableSpan {
    public final SignUpFragment fragment;

    public TermsClickableSpan(final SignUpFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        zb.f_2.i(view, "textView");
        final ConstraintLayout rootLayout = SignUpFragment.dataBindingOf(this.fragment).rootLayout;
        zb.f_2.h(rootLayout, "dataBinding.rootLayout");
        CollectionOps.setViewEnabled(rootLayout, false);
        final ConstraintLayout clToolbar = SignUpFragment.dataBindingOf(this.fragment).toolbarLayout.clToolbar;
        zb.f_2.h(clToolbar, "dataBinding.toolbarLayout.clToolbar");
        CollectionOps.setViewEnabled(clToolbar, false);
        final FragmentActivity activity2 = this.fragment.n();
        if (activity2 instanceof HomeActivity) {
            final HomeActivity homeActivity = (HomeActivity)activity2;
        }
        final BottomSheetBehavior<View> termsSheetBehavior = this.fragment._termsDialogSheetBehavior;
        if (termsSheetBehavior != null) {
            termsSheetBehavior.E(3);
            final SignUpFragment fragment = this.fragment;
            final BottomSheetBehavior<View> termsSheetBehavior2 = fragment._termsDialogSheetBehavior;
            if (termsSheetBehavior2 != null) {
                termsSheetBehavior2.I = false;
                final SignUpViewModel viewModel = this.fragment.getViewModel();
                Objects.requireNonNull(viewModel);
                BaseViewModel.setLoading$default(viewModel, true, false, 2, null);
                viewModel.addDisposable(viewModel.authUseCase.withBaseUrl(zb.f_2.b("prod", "dev") ? "https://dev.backend.example/api/" : "https://backend.example/").build().enqueue(new ResponseCallback(viewModel, 1)));
                return;
            }
            zb.f_2.z("_termsDialogSheetBehavior");
            throw null;
        }
        else {
            zb.f_2.z("_termsDialogSheetBehavior");
            throw null;
        }
    }
}

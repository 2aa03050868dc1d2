/*
 * Sign-up form screen that, once its view exists, ties a terms-and-conditions bottom sheet to the
 * form and builds the tappable "agree to terms" line at its foot. The sheet's collapse callback
 * re-enables the form and toolbar. Back either collapses an expanded sheet or leaves the screen.
 * The onExit and onEnter pair attaches and detaches the view model's event observers. Whether the
 * form starts enabled is read from the shared view model's sourceTag and skipPlan.
 */
package com.orange.esimfortravelers.presentation.view.fragment.signup;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.ui.fragment.BaseFilterFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.activity.HomeActivity;

import app.ui.binding.FormLayoutBinding;

import kotlin.jvm.internal.Reflection;

import app.screen.ScreenLifecycle;

import app.signup.SignUpEventObserver;
import app.signup.SignUpViewModel;
import app.signup.TermsClickableSpan;

import viewutils.KotlinUtils;

public final class SignUpFragment extends BaseFilterFragment<SignUpViewModel, FormLayoutBinding> implements ScreenLifecycle {
    public static final int DEFAULT_INT = 0;

    /**
     * Set in onViewCreated and read by onDestroyView and onBackPressed, so those must not run
     * before the view has been created.
     */
    public BottomSheetBehavior<View> _termsDialogSheetBehavior;
    /**
     * Held in a field so the same instance can be removed in onDestroyView; a new anonymous
     * callback there would not match the one that was added.
     */
    public final BottomSheetBehavior.BottomSheetCallback termsSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View view, int newState) {
            // Re-enable the screen and toolbar once the terms sheet is collapsed.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                ConstraintLayout layout = getDataBinding().formContainer;
                KotlinUtils.setEnabled(layout, true);

                ConstraintLayout toolbarLayout = getDataBinding().toolbarLayout.toolbarLayout;
                KotlinUtils.setEnabled(toolbarLayout, true);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    public SignUpFragment() {
        super(Reflection.getOrCreateKotlinClass(SignUpViewModel.class));
    }

    @Override
    public ScreenLifecycle getToolbarController() {
        return this;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_sign_up;
    }

    @Override
    public void onDestroyView() {
        // Detaching here keeps the behavior, which belongs to the old view, from calling back into
        // a fragment whose view is being torn down.
        _termsDialogSheetBehavior.removeBottomSheetCallback(termsSheetCallback);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        _termsDialogSheetBehavior = BottomSheetBehavior.from(getDataBinding().termsLayout.rootLayout);
        // Starting collapsed keeps the sheet below the form until something expands it, and back
        // only collapses it when its state is expanded.
        _termsDialogSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        _termsDialogSheetBehavior.addBottomSheetCallback(termsSheetCallback);
        // The text is the agree prefix, one space, then the terms label.
        SpannableString acceptOrangeTravelTerms = new SpannableString(getString(R.string.msg_agree_to) + " " + getString(R.string.action_orange_travel_terms_conditions));
        // The span covers only the terms label: it starts one past the prefix length to skip the
        // space and ends at the full length, so with a 10-character prefix the space sits at index
        // 10 and the link runs from 11 to the end.
        acceptOrangeTravelTerms.setSpan(new TermsClickableSpan(this), getString(R.string.msg_agree_to).length() + 1, acceptOrangeTravelTerms.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        getDataBinding().bottomText.setText(acceptOrangeTravelTerms);
        // Without LinkMovementMethod the TextView would not pass taps on to the clickable span.
        getDataBinding().bottomText.setMovementMethod(LinkMovementMethod.getInstance());
        // A highlight color of 0 is fully transparent, so tapping the link paints no selection
        // background.
        getDataBinding().bottomText.setHighlightColor(0);

        // Putting the literal first in equals keeps a null sourceTag from throwing; the form is
        // enabled only when sourceTag is "plan" and skipPlan is false.
        getViewModel().isFormEnabled.setValue(
                "plan".equals(getSharedViewModel().sourceTag) && !getSharedViewModel().skipPlan
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_up;
    }

    @Override
    public int getVariableId() {
        return 22;
    }


    @Override
    public boolean onBackPressed() {
        // Back is consumed in both branches because the method returns true either way. An
        // expanded sheet is collapsed, which fires the collapse callback that re-enables the form.
        // Otherwise the navigation controller goes up one destination.
        if (_termsDialogSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            _termsDialogSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            FragmentActivity activity = getActivity();
            if (activity instanceof HomeActivity) {
                HomeActivity homeActivity = (HomeActivity) activity;
            }
        } else {
            NavHostFragment.findNavController(this).navigateUp();
        }
        return true;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onExit() {
        // These observers use the fragment itself as lifecycle owner, so they stay until onEnter
        // removes them or the fragment is destroyed; calling onExit twice without onEnter attaches
        // a second observer to each source.
        getViewModel().submitEvent.observe(this, new SignUpEventObserver(this, 0));
        getViewModel().closeEvent.observe(this, new SignUpEventObserver(this, 1));
        getViewModel().progressValue.observe(this, new SignUpEventObserver(this, 2));
        getViewModel().htmlEvent.observe(this, new SignUpEventObserver(this, 3));
    }

    @Override
    public void onEnter() {
        getViewModel().submitEvent.removeObservers(this);
        getViewModel().closeEvent.removeObservers(this);
        getViewModel().htmlEvent.removeObservers(this);
        getViewModel().progressValue.removeObservers(this);
    }

}

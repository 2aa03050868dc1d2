/*
 * Runs a form screen built on a form view model and on observer classes. onViewCreated wires the
 * email input's editor action, enables continue only for the "plan" source when the plan is not
 * skipped, and relabels the primary button as "done" when the "changeDetails" argument is
 * "password". onExit registers the three form observers and onEnter removes them, so the two lists
 * must stay paired. setLoading writes the shared detailsChanged flag only when the screen was
 * opened from "updateDetails".
 */
package com.orange.esimfortravelers.presentation.view.fragment.forgotpassword;


import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import app.ui.fragment.BaseFilterFragment;

import form.FormEditorActionListener;
import form.FormObserver;
import app.form.FormViewModel;

import kotlin.jvm.internal.Reflection;

import app.screen.ScreenLifecycle;

import app.ui.binding.PaymentFormBinding;


import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordFragment extends BaseFilterFragment<FormViewModel, PaymentFormBinding> implements ScreenLifecycle {
    /**
     * One listener instance is created with the fragment and reused for the email input's IME
     * actions.
     */
    public final TextView.OnEditorActionListener editorActionListener = new FormEditorActionListener(this);

    public ForgotPasswordFragment() {
        super(Reflection.getOrCreateKotlinClass(FormViewModel.class));
    }

    @Override
    public void onDestroyView() {
        // Sets the shared detailsChanged flag to true as the view goes away, but only when the
        // source tag is "updateDetails" (see setLoading).
        setLoading(true);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getDataBinding().emailInput.setOnEditorActionListener(this.editorActionListener);
        // Example: sourceTag "plan" with skipPlan false gives true; any other tag, or skipPlan
        // true, gives false.
        getViewModel().continueEnabled.setValue(Intrinsics.areEqual(getSharedViewModel().sourceTag, "plan") && !getSharedViewModel().skipPlan);
        // Counterpart to onDestroyView: the flag is false while this view is shown.
        setLoading(false);
        String arg;
        Bundle bundle = getArguments();
        if (bundle == null) {
            arg = null;
        } else {
            arg = bundle.getString("changeDetails", "");
        }
        // A missing bundle, a missing key (default "") or a whitespace-only value keeps the
        // default button text.
        if (arg == null || arg.trim().isEmpty()) {
            return;
        }
        Bundle bundle2 = getArguments();
        String arg2;
        if (bundle2 == null) {
            arg2 = null;
        } else {
            arg2 = bundle2.getString("changeDetails", "");
        }
        // areEqual accepts null, so only the exact value "password" changes the label.
        if (Intrinsics.areEqual(arg2, "password")) {
            getDataBinding().primaryButton.setText(getString(com.orange.esimfortravelers.R.string.action_done));
        }
    }

    @Override
    public boolean onBackPressed() {
        // Consumes back by navigating up instead of leaving the press to the host.
        NavHostFragment.findNavController(this).navigateUp();
        return true;
    }

    @Override
    public void onRefresh() {
        // Nothing to refresh on this screen.
    }

    @Override
    public void onEnter() {
        // Removes every observer this fragment owns on the three events that onExit registers.
        getViewModel().submitEvent.removeObservers(this);
        getViewModel().navigateEvent.removeObservers(this);
        getViewModel().resultEvent.removeObservers(this);
    }

    @Override
    public void onExit() {
        // Each event gets its own FormObserver, built with a distinct integer: 0 for navigate, 1
        // for submit, 2 for result.
        getViewModel().navigateEvent.observe(this, new FormObserver(this, 0));
        getViewModel().submitEvent.observe(this, new FormObserver(this, 1));
        getViewModel().resultEvent.observe(this, new FormObserver(this, 2));
    }

    @Override
    public int getVariableId() {
        return 22;
    }

    @Override
    public int getLayoutId() {
        return com.orange.esimfortravelers.R.layout.fragment_forgot_password;
    }

    @Override
    public ScreenLifecycle getToolbarController() {
        return this;
    }

    @Override
    public int getTitleRes() {
        return com.orange.esimfortravelers.R.string.title_forgot_password;
    }

    public final void setLoading(boolean loading) {
        // Only the "updateDetails" source touches the shared flag; from any other source both
        // setLoading calls do nothing.
        if (Intrinsics.areEqual(getSharedViewModel().sourceTag, "updateDetails")) {
            getSharedViewModel().detailsChanged.setValue(loading);
        }
    }
}

package com.orange.esimfortravelers.presentation.view.fragment.forgotpassword;

import text.StringUtils2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.r_2;

import app.ui.fragment.BaseFilterFragment;

import form.FormEditorActionListener;
import form.FormObserver;
import form.FormViewModel;

import jvm.AnalyticsEvents;
import jvm.ClassNameFormatter;

import app.screen.ScreenLifecycle;

import app.ui.binding.PaymentFormBinding;

import utils.ListUtils;

import runtime.Intrinsics;

public final class ForgotPasswordFragment extends BaseFilterFragment<FormViewModel, PaymentFormBinding> implements ScreenLifecycle {
    public final TextView.OnEditorActionListener editorActionListener = new FormEditorActionListener(this);

    public ForgotPasswordFragment() {
        super(ClassNameFormatter.classOf(FormViewModel.class));
    }

    @Override
    public void N() {
        setLoading(true);
        super.N();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getDataBinding().emailInput.setOnEditorActionListener(this.editorActionListener);
        getViewModel().continueEnabled.k(Intrinsics.areEqual(getSharedViewModel().screenKey, "plan") && !getSharedViewModel().fromPlan);
        setLoading(false);
        String arg;
        Bundle bundle = this.f_4;
        if (bundle == null) {
            arg = null;
        } else {
            ListUtils.logEvent(AnalyticsEvents.screenEvent);
            arg = bundle.getString("changeDetails", "");
        }
        if (arg == null || StringUtils2.isBlank(arg)) {
            return;
        }
        Bundle bundle2 = this.f_4;
        String arg2;
        if (bundle2 == null) {
            arg2 = null;
        } else {
            ListUtils.logEvent(AnalyticsEvents.screenEvent);
            arg2 = bundle2.getString("changeDetails", "");
        }
        if (Intrinsics.areEqual(arg2, "password")) {
            getDataBinding().primaryButton.setText(getString(com.orange.esimfortravelers.R.string.action_done));
        }
    }

    @Override
    public boolean onBackPressed() {
        r_2.j(this).n();
        return true;
    }

    @Override
    public void onRefresh() {
        // Nothing to refresh on this screen.
    }

    @Override
    public void onEnter() {
        getViewModel().submitEvent.j(this);
        getViewModel().navigateEvent.j(this);
    }

    @Override
    public void onExit() {
        getViewModel().navigateEvent.e(this, new FormObserver(this, 0));
        getViewModel().submitEvent.e(this, new FormObserver(this, 1));
        getViewModel().resultEvent.e(this, new FormObserver(this, 2));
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
    public int getFilterLayoutId() {
        return com.orange.esimfortravelers.R.string.title_forgot_password;
    }

    public final void setLoading(boolean loading) {
        if (Intrinsics.areEqual(getSharedViewModel().screenKey, "updateDetails")) {
            getSharedViewModel().detailsChanged.k(loading);
        }
    }
}

package com.orange.esimfortravelers.presentation.view.fragment.login;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.r_2;

import app.login.LoginObserver;
import app.login.LoginViewModel;
import app.screen.ScreenLifecycle;
import app.ui.binding.PlanDetailsBinding3;
import app.ui.fragment.BaseFilterFragment;

import com.orange.esimfortravelers.R;

import java.util.Objects;

import kotlin.jvm.internal.Reflection;

public final class LoginFragment extends BaseFilterFragment<LoginViewModel, PlanDetailsBinding3> implements ScreenLifecycle {

    public static final int DEFAULT_VALUE = 0;

    public LoginFragment() {
        super(Reflection.getOrCreateKotlinClass(LoginViewModel.class));
    }

    @Override
    public int getTitleResId() {
        return R.string.title_sign_in;
    }

    @Override
    public ScreenLifecycle getToolbarController() {
        return this;
    }

    @Override
    public int getVariableId() {
        return 22;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        getSharedViewModel().setBackEnabled(false);

        ((LoginViewModel) getViewModel()).loginEnabled.k(Objects.equals(getSharedViewModel().flowType, "plan") && !getSharedViewModel().hasSelectedPlan);

    }

    @Override
    public void onEnter() {

        ((LoginViewModel) getViewModel()).esimLoginEvent.j(this);
        ((LoginViewModel) getViewModel()).esimLoginPendingEvent.j(this);
        ((LoginViewModel) getViewModel()).esimLoginErrorEvent.j(this);

    }

    @Override
    public boolean onBackPressed() {
        getSharedViewModel().setBackEnabled(true);
        r_2.j(this).m();
        return true;
    }

    @Override
    public void onExit() {

        ((LoginViewModel) getViewModel()).esimLoginEvent.e(this, new LoginObserver(this, 0));
        ((LoginViewModel) getViewModel()).uiEvent.e(this, new LoginObserver(this, 1));
        ((LoginViewModel) getViewModel()).esimLoginPendingEvent.e(this, new LoginObserver(this, 2));
        getSharedViewModel().navigationEvent.e(this, new LoginObserver(this, 3));
        ((LoginViewModel) getViewModel()).esimLoginErrorEvent.e(this, new LoginObserver(this, 4));

    }

    @Override
    public void onRefresh() {
        // Nothing to refresh on this screen.
    }

}

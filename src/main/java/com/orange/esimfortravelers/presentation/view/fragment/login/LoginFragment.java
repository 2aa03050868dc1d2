/*
 * Shows the sign-in screen. While it is shown, back navigation is switched off in the shared view
 * model. The login control is enabled only when the user arrived from the plan flow without a
 * chosen plan. onExit attaches a LoginObserver to each of six event streams, each with its own
 * index, and onEnter detaches the same six.
 */
package com.orange.esimfortravelers.presentation.view.fragment.login;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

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
        // Hands the base class the Kotlin class of LoginViewModel, the view model type this screen
        // works with.
        super(Reflection.getOrCreateKotlinClass(LoginViewModel.class));
    }

    @Override
    public int getTitleRes() {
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

        // Back stays off until onBackPressed turns it on again. The login flag set next uses
        // Objects.equals, so a null sourceTag gives false; it is true only for the tag "plan" when
        // no plan has been selected.
        getSharedViewModel().setBackEnabled(false);

        ((LoginViewModel) getViewModel()).loginEnabled.setValue(Objects.equals(getSharedViewModel().sourceTag, "plan") && !getSharedViewModel().hasSelectedPlan);

    }

    @Override
    public void onEnter() {

        ((LoginViewModel) getViewModel()).esimLoginEvent.removeObservers(this);
        ((LoginViewModel) getViewModel()).esimLoginPendingEvent.removeObservers(this);
        ((LoginViewModel) getViewModel()).esimLoginErrorEvent.removeObservers(this);
        ((LoginViewModel) getViewModel()).uiEvent.removeObservers(this);
        // removeObservers with this fragment as owner drops only observers tied to this fragment,
        // so other owners of the shared navigationEvent keep theirs.
        getSharedViewModel().navigationEvent.removeObservers(this);
        ((LoginViewModel) getViewModel()).firstClickEvent.removeObservers(this);

    }

    @Override
    public boolean onBackPressed() {
        // Back is re-enabled before popping, so the disabled state set in onViewCreated does not
        // last past this screen.
        getSharedViewModel().setBackEnabled(true);
        NavHostFragment.findNavController(this).popBackStack();
        // Reports the press as handled in every case.
        return true;
    }

    @Override
    public void onExit() {

        ((LoginViewModel) getViewModel()).esimLoginEvent.observe(this, new LoginObserver(this, 0));
        ((LoginViewModel) getViewModel()).uiEvent.observe(this, new LoginObserver(this, 1));
        ((LoginViewModel) getViewModel()).esimLoginPendingEvent.observe(this, new LoginObserver(this, 2));
        // Each source gets its own index, 0 to 5, in LoginObserver; this one stream comes from the
        // shared view model rather than LoginViewModel.
        getSharedViewModel().navigationEvent.observe(this, new LoginObserver(this, 3));
        ((LoginViewModel) getViewModel()).esimLoginErrorEvent.observe(this, new LoginObserver(this, 4));
        ((LoginViewModel) getViewModel()).firstClickEvent.observe(this, new LoginObserver(this, 5));

    }

    @Override
    public void onRefresh() {
        // Nothing to refresh on this screen.
    }

}

/*
 * Confirmation screen shown after sign-up, whose behavior depends on the shared view model's
 * sourceTag. A lazily computed plan-flow flag drives both the filter switch and the view model's
 * inProgress value. Back routes to payment, account or top-up according to sourceTag and then
 * clears the shared consumedEvent.
 */
package com.orange.esimfortravelers.presentation.view.fragment.signup;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.fragment.BaseFilterFragment;

import com.orange.esimfortravelers.R;

import app.ui.binding.FooterActionsBinding;

import errors.EuiccErrorCodes;


import kotlin.jvm.functions.Function0;


import kotlin.jvm.internal.Reflection;

import app.screen.ScreenLifecycle;

import app.signup.SignUpStateViewModel;
import app.signup.SignUpSuccessObserver;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SignUpSuccessFragment extends BaseFilterFragment<SignUpStateViewModel, FooterActionsBinding> implements ScreenLifecycle {
    public static final int DEFAULT_INT = 0;
    /**
     * Computed once, on first read, so later changes to sourceTag or skipPlan in the shared view
     * model are not seen by this fragment instance; it is true only for sourceTag "plan" with
     * skipPlan false.
     */
    public final Lazy isPlanFlow = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return ("plan".equals(getSharedViewModel().sourceTag) && !getSharedViewModel().skipPlan);
        }
    });

    public SignUpSuccessFragment() {
        super(Reflection.getOrCreateKotlinClass(SignUpStateViewModel.class));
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
    public boolean isFilterEnabled() {
        return (Boolean) isPlanFlow.getValue();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reading the lazy here fixes its value for the rest of this instance's life, both for
        // inProgress and for isFilterEnabled.
        getViewModel().inProgress.setValue(((Boolean) isPlanFlow.getValue()).booleanValue());
        getDataBinding().confirmButton.setVisibility(View.VISIBLE);
        // The cancel button is relabelled with the next-action text.
        getDataBinding().cancelButton.setText(getString(R.string.action_next));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_up_success;
    }

    @Override
    public int getVariableId() {
        return 22;
    }

    @Override
    public boolean onBackPressed() {
        String flow = getSharedViewModel().sourceTag;
        // A switch on a null String throws, so null is mapped to "", which falls through to the
        // default top-up route.
        if (flow == null) {
            flow = "";
        }
        switch (flow) {
            case "plan": {
                Bundle args = new Bundle();
                // The payment destination receives the plan data held in EuiccErrorCodes.planData
                // under the "plansData" key.
                args.putParcelable("plansData", EuiccErrorCodes.planData);
                NavHostFragment.findNavController(this).navigate(R.id.action_sign_up_success_to_payment, args);
                break;
            }
            case "account": {
                NavHostFragment.findNavController(this).navigate(R.id.action_sign_up_success_to_account);
                break;
            }
            default: {
                NavHostFragment.findNavController(this).navigate(R.id.action_sign_up_success_to_top_up);
                break;
            }
        }
        // Runs after navigation in all three cases, resetting the shared consumedEvent to null.
        getSharedViewModel().consumedEvent.setValue(null);
        return false;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onExit() {
        getViewModel().signUpEvent.observe(this, new SignUpSuccessObserver(this, 0));
        getViewModel().successEvent.observe(this, new SignUpSuccessObserver(this, 1));
    }

    @Override
    public void onEnter() {
        getViewModel().signUpEvent.removeObservers(this);
        getViewModel().successEvent.removeObservers(this);
    }
}

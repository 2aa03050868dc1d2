package com.orange.esimfortravelers.presentation.view.fragment.signup;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.r_2;

import app.ui.fragment.BaseFilterFragment;

import com.orange.esimfortravelers.R;

import app.ui.binding.FooterActionsBinding;

import euicc.EuiccErrorCodes;

import extensions.ExtensionsKt;

import function.Function0;

import network.ListItem;

import runtime.ClassNameFormatter;

import app.screen.ScreenLifecycle;

import app.signup.SignUpStateViewModel;
import app.signup.SignUpSuccessObserver;

import util.Lazy;
import util.LazyFactory;

public final class SignUpSuccessFragment extends BaseFilterFragment<SignUpStateViewModel, FooterActionsBinding> implements ScreenLifecycle {
    public final Lazy isPlanFlow = LazyFactory.lazy(new Function0() {
        @Override
        public Object invoke() {
            return ("plan".equals(getSharedViewModel().flow) && !getSharedViewModel().skipPlan);
        }
    });

    public SignUpSuccessFragment() {
        super(ClassNameFormatter.kotlinClassOf(SignUpStateViewModel.class));
    }

    @Override
    public ScreenLifecycle getToolbarController() {
        return this;
    }

    @Override
    public int getFilterLayoutId() {
        return R.string.title_sign_up;
    }

    @Override
    public boolean isFilterEnabled() {
        return (Boolean) isPlanFlow.getValue();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewModel().inProgress.k(((Boolean) isPlanFlow.getValue()).booleanValue());
        ExtensionsKt.show(getDataBinding().btnBackToHome);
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
        ListItem.IS_QA = true;
        String flow = getSharedViewModel().flow;
        if (flow == null) {
            flow = "";
        }
        switch (flow) {
            case "plan": {
                Bundle args = new Bundle();
                args.putParcelable("plansData", EuiccErrorCodes.data);
                r_2.j(this).k(R.id.action_sign_up_success_to_payment, args, null);
                break;
            }
            case "account": {
                r_2.j(this).k(R.id.action_sign_up_success_to_account, null, null);
                break;
            }
            default: {
                r_2.j(this).k(R.id.action_sign_up_success_to_top_up, null, null);
                break;
            }
        }
        getSharedViewModel().consumedEvent.k(null);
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

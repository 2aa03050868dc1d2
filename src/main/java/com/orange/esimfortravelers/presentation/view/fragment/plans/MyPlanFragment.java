/*
 * Shows one chosen plan and routes the user on to payment or login. onViewCreated copies the
 * "plansData" parcelable from the arguments into the view model's state and into the static
 * EuiccErrorCodes.planData. It also copies the country held by the shared model and refills the
 * step list. onExit subscribes to buy and refresh events and onEnter removes them, so whichever of
 * the two ran last decides whether this screen reacts. navigateToPayment reads the static
 * planData, so it relies on onViewCreated having stored it.
 */
package com.orange.esimfortravelers.presentation.view.fragment.plans;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.orange.esimfortravelers.R;

import app.ui.fragment.BaseFragment;
import errors.EuiccErrorCodes;
import app.screen.ScreenLifecycle;
import app.ui.binding.PlanSelectionBinding;
import moreabout.PlanSteps;
import moreabout.Settings2;
import plan.PlanInfo;
import app.ui.EsimPlansViewModel;
import app.ui.MyPlanObserver;
import app.base.ToolbarState;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class MyPlanFragment extends BaseFragment<EsimPlansViewModel, PlanSelectionBinding> implements ScreenLifecycle {

    public static final int UNSET = 0;

    public MyPlanFragment() {
        super(Reflection.getOrCreateKotlinClass(EsimPlansViewModel.class));
    }

    @Override
    public int getVariableId() {
        return 22;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_plan;
    }

    @Override
    public void onResume() {
        super.onResume();
        getSharedViewModel().setScreenActive(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ObservableField<PlanInfo> stateLiveData = ((EsimPlansViewModel) getViewModel()).stateLiveData;
        Bundle arguments = getArguments();
        // Null when the fragment has no arguments, and a missing key also yields null.
        stateLiveData.set(arguments == null ? null : (PlanInfo) arguments.getParcelable("plansData"));
        ((EsimPlansViewModel) getViewModel()).getSelectedCountry().set(getSharedViewModel().selectedCountry);
        Bundle arguments2 = getArguments();
        EuiccErrorCodes.planData = arguments2 != null ? arguments2.getParcelable("plansData") : null;
        ObservableList<PlanSteps> itemsData = ((EsimPlansViewModel) getViewModel()).itemsData;
        // Cleared before refilling so that recreating the view does not duplicate the steps.
        itemsData.clear();
        itemsData.addAll(((EsimPlansViewModel) getViewModel()).getItemList());
    }

    @Override
    public boolean onBackPressed() {
        // Pops this screen and returns true so the back press counts as handled.
        NavHostFragment.findNavController(this).navigateUp();
        return true;
    }

    @Override
    public void onEnter() {
        Intrinsics.checkNotNullParameter(this, "this");
        ((EsimPlansViewModel) getViewModel()).buyEvent.removeObservers(this);
        // Removes the observers that onExit registers with this fragment, not its view, as
        // lifecycle owner.
        getSharedViewModel().refreshEvents.removeObservers(this);
    }

    @Override
    public void onExit() {
        ((EsimPlansViewModel) getViewModel()).buyEvent.observe(this, new MyPlanObserver(this, 0));
        // Both observers use the fragment as owner, so they survive view recreation until onEnter
        // removes them. Calling onExit twice without onEnter in between adds a second pair.
        getSharedViewModel().refreshEvents.observe(this, new MyPlanObserver(this, 1));
    }

    @Override
    public void onRefresh() {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public ScreenLifecycle getToolbarController() {
        return this;
    }

    @Override
    public void observeState(ToolbarState state) {
        super.observeState(state);
        if (state != null) {
            state.primaryVisible.setValue(Boolean.TRUE);
            state.secondaryVisible.setValue(Boolean.FALSE);
            state.message.setValue(getString(R.string.title_my_plan));
        }
    }

    public final void navigateToPayment() {
        // Set before either branch, so the payment and login routes see the same shared state.
        getSharedViewModel().showPlanDetails = false;
        getSharedViewModel().sourceTag = "plan";
        // Signed-in users go to payment with the plan stored by onViewCreated, and everyone else
        // goes to login with no arguments.
        if (Settings2.isSignedIn) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("plansData", EuiccErrorCodes.planData);
            NavHostFragment.findNavController(this).navigate(R.id.action_my_plan_to_payment, bundle, null);
        } else {
            NavHostFragment.findNavController(this).navigate(R.id.action_my_plan_to_login, null, null);
        }
    }
}

package com.orange.esimfortravelers.presentation.view.fragment.plans;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.r_2;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.orange.esimfortravelers.R;

import app.ui.fragment.BaseFragment;
import cache.EuiccErrorCodes;
import app.screen.ScreenLifecycle;
import databinding.PlanListBinding;
import moreabout.PlanSteps;
import model.Settings;
import parcels.PlanInfo;
import app.ui.EsimPlansViewModel;
import app.ui.MyPlanObserver;
import app.base.ToolbarState;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class MyPlanFragment extends BaseFragment<EsimPlansViewModel, PlanListBinding> implements ScreenLifecycle {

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
        stateLiveData.set(arguments == null ? null : (PlanInfo) arguments.getParcelable("plansData"));
        ((EsimPlansViewModel) getViewModel()).selectedCountry.set(getSharedViewModel().selectedCountry);
        Bundle arguments2 = getArguments();
        EuiccErrorCodes.planData = arguments2 != null ? arguments2.getParcelable("plansData") : null;
        ObservableList<PlanSteps> itemsData = ((EsimPlansViewModel) getViewModel()).itemsData;
        itemsData.clear();
        itemsData.addAll(((EsimPlansViewModel) getViewModel()).itemList);
    }

    @Override
    public boolean onBackPressed() {
        r_2.j(this).n();
        return true;
    }

    @Override
    public void onEnter() {
        Intrinsics.checkNotNullParameter(this, "this");
        ((EsimPlansViewModel) getViewModel()).refreshEvent.removeObservers(this);
    }

    @Override
    public void onExit() {
        ((EsimPlansViewModel) getViewModel()).refreshEvent.observe(this, new MyPlanObserver(this, 0));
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
        getSharedViewModel().showPlanDetails = false;
        getSharedViewModel().sourceTag = "plan";
        if (Settings.isLogin) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("plansData", EuiccErrorCodes.planData);
            r_2.j(this).k(R.id.action_my_plan_to_payment, bundle, null);
        } else {
            r_2.j(this).k(R.id.action_my_plan_to_login, null, null);
        }
    }
}

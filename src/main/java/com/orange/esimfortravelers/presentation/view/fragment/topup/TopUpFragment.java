package com.orange.esimfortravelers.presentation.view.fragment.topup;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.r_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.PlansAdapter;

import app.ui.fragment.BaseFragment;

import com.orange.domain.entity.common.PlanAndTopUpEntity;
import com.orange.esimfortravelers.EsimApplication;
import com.orange.esimfortravelers.R;

import app.ui.binding.HomeScreenBinding;

import extensions.ExtensionsKt;

import help.HelpFragment;

import java.util.Collection;

import listener.PlanClickListener;

import moreabout.LanguageSettings;

import plan.PlanInfo;

import runtime.ClassNameFormatter;

import rx.PlansSubscriber;

import app.screen.ScreenLifecycle;

import topup.TopUpObserver;
import topup.TopUpViewModel;

import viewmodel.BaseViewModel;
import viewmodel.NavigationHelper;
import viewmodel.ToolbarState;

public final class TopUpFragment extends BaseFragment<TopUpViewModel, HomeScreenBinding> implements ScreenLifecycle, PlanClickListener {
    public PlansAdapter adapter;

    public TopUpFragment() {
        super(ClassNameFormatter.kotlinClassOf(TopUpViewModel.class));
    }

    @Override
    public ScreenLifecycle getToolbarController() {
        return this;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Collection<?> plans = getViewModel().plans.getValue();
        if (plans == null || plans.isEmpty()) {
            TopUpViewModel viewModel = getViewModel();
            String reference = getSharedViewModel().reference;
            String topUpReference = reference == null ? "" : reference;
            BaseViewModel.setLoading$default(viewModel, true, false, 2, null);
            viewModel.addDisposable(viewModel.planApi.fetchTopUps(LanguageSettings.language, topUpReference).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new PlansSubscriber(viewModel)));
        }
        getViewModel().prefixField.set(getSharedViewModel().prefix == null ? "" : getSharedViewModel().prefix);
        getViewModel().phoneField.set(getSharedViewModel().phone == null ? "" : getSharedViewModel().phone);

        adapter = getActivity() == null ? null : new PlansAdapter(getActivity(), this);
        RecyclerView recyclerView = getDataBinding().itemList;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        FragmentManager fragmentManager = o();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        HelpFragment helpFragment = new HelpFragment();
        Bundle bundle = new Bundle();
        SharedPreferences sharedpreferences = EsimApplication.getAppContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        String language = sharedpreferences.getString("language", null);
        String assets = "esim_top_up_" + (language != null ? language : "en") + ".json";
        bundle.putString("assets", assets);
        helpFragment.setArguments(bundle);
        ft.f(R.id.flHelpSection, helpFragment);
        ft.c();
        getSharedViewModel().topUpVisible = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_top_up;
    }

    @Override
    public int getVariableId() {
        return 22;
    }

    @Override
    public void observeState(@Nullable ToolbarState state) {
        super.observeState(state);
        if (state != null) {
            state.showBack.k(Boolean.TRUE);
            state.showMenu.k(Boolean.FALSE);
            state.title.k(getString(R.string.title_top_up));
        }
    }

    @Override
    public boolean onBackPressed() {
        getSharedViewModel().topUpVisible = false;
        if (getSharedViewModel().getBackStack().size() > 1) {
            NavigationHelper.navigateTo$default(getSharedViewModel(), R.id.top_up, null, null, 6, null);
        } else {
            NavigationHelper.navigateTo$default(getSharedViewModel(), R.id.home, null, null, 6, null);
        }
        return true;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onExit() {
        getViewModel().plans.observe(this, new TopUpObserver(this, 0));
        getViewModel().topUpEvent.observe(this, new TopUpObserver(this, 1));
    }

    @Override
    public void onEnter() {
        getViewModel().plans.removeObservers(this);
        getViewModel().topUpEvent.removeObservers(this);
    }

    @Override
    public void onPlanSelected(@NonNull PlanAndTopUpEntity.PlanAndTopUp plan) {
        Bundle args = new Bundle();
        PlanInfo planInfo = ExtensionsKt.toPlanInfo(plan);
        planInfo.prefix = getSharedViewModel().prefix;
        planInfo.phone = getSharedViewModel().phone;
        args.putParcelable("plansData", planInfo);
        r_2.j(this).k(R.id.action_top_up_to_details, args, null);
    }

}

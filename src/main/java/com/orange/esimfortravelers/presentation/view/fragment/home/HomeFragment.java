package com.orange.esimfortravelers.presentation.view.fragment.home;

import androidx.appcompat.widget.r_2;
import androidx.lifecycle.w_2;

import core.Pair;

import app.ui.fragment.BaseFragment;

import ui.HomeEventHandler;
import ui.HomeViewModel;

import jvm.ClassNameFormatter;

import app.screen.ScreenLifecycle;

import app.ui.binding.HomeLayoutBinding;

import viewmodel.NavigationHelper;
import viewmodel.ToolbarState;

import bundle.BundleUtils;

public final class HomeFragment extends BaseFragment<HomeViewModel, HomeLayoutBinding> implements ScreenLifecycle {

    @Override
    public void onEnter() {
        getViewModel().refreshEvent.j(this);
        getViewModel().allPlansEvent.j(this);
        getViewModel().topUpEvent.j(this);
        getViewModel().orangeEvent.j(this);
        getViewModel().helpEvent.j(this);
        getViewModel().contactEvent.j(this);
    }

    @Override
    public void onExit() {
        getViewModel().refreshEvent.e(this, new HomeEventHandler(this, 0));
        getViewModel().allPlansEvent.e(this, new HomeEventHandler(this, 1));
        getViewModel().dataPlansEvent.e(this, new HomeEventHandler(this, 2));
        getViewModel().esimEvent.e(this, new HomeEventHandler(this, 3));
        getViewModel().topUpEvent.e(this, new HomeEventHandler(this, 4));
        getViewModel().orangeEvent.e(this, new HomeEventHandler(this, 5));
        getViewModel().helpEvent.e(this, new HomeEventHandler(this, 6));
        getViewModel().contactEvent.e(this, new HomeEventHandler(this, 7));
    }

    @Override
    public int getVariableId() {
        return 22;
    }

    public HomeFragment() {
        super(ClassNameFormatter.classOf(HomeViewModel.class));
    }

    @Override
    public void onRefresh() {
        // Nothing to refresh on this screen.
    }

    @Override
    public void W() {
        R = true;
        getSharedViewModel().setBottomBarVisible(true);
    }

    @Override
    public int getLayoutId() {
        return com.orange.esimfortravelers.R.layout.fragment_home;
    }

    @Override
    public ScreenLifecycle getToolbarController() {
        return this;
    }

    @Override
    public void observeState(ToolbarState state) {
        super.observeState(state);
        if (state != null) {
            w_2<Boolean> showBack = state.showBack;
            Boolean falseValue = Boolean.FALSE;
            showBack.k(falseValue);
            state.showMenu.k(falseValue);
            state.title.k(getString(com.orange.esimfortravelers.R.string.title_my_travel_esim));
        }
    }

    public final void navigateToPlan(String plan) {
        NavigationHelper.navigate$default(
                getSharedViewModel(),
                com.orange.esimfortravelers.R.id.plan,
                null,
                BundleUtils.bundleOf(
                        new Pair<String, Object>("type", plan),
                        new Pair<String, Object>("from", "home")),
                2,
                null);
    }

    public final void navigateToMoreInfo(String moreInfo) {
        r_2.j(this).k(com.orange.esimfortravelers.R.id.action_home_to_moreInfo, BundleUtils.bundleOf(
                new Pair<String, Object>("type", moreInfo)), null);
    }
}

package com.orange.esimfortravelers.presentation.view.fragment.moreinfo;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.r_2;

import app.account.FragmentEventObserver;
import app.base.BaseViewModel;
import app.base.ToolbarState;
import app.moreabout2.FetchMoreAboutCoroutine;
import app.moreabout2.MoreAboutViewModel;
import app.screen.ScreenLifecycle;
import app.ui.binding.TabsViewPagerBinding;
import app.ui.fragment.BaseFragment;

import b0.g_2;

import com.orange.esimfortravelers.R;

import java.util.Objects;

import k3.a_2;

import kotlin.jvm.internal.Reflection;

import qd.g1_2;

public final class MoreInfoFragment extends BaseFragment<MoreAboutViewModel, TabsViewPagerBinding> implements ScreenLifecycle {

    public static final int DEFAULT_VALUE = 0;

    public String infoType;

    public MoreInfoFragment() {
        super(Reflection.getOrCreateKotlinClass(MoreAboutViewModel.class));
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
        return R.layout.fragment_more_info;
    }

    @Override
    public void N() {
        getSharedViewModel().setBackEnabled(true);
        super.N();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        Bundle bundle2 = this.f_4;

        infoType = bundle2 == null ? null : bundle2.getString("type");

        MoreAboutViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        BaseViewModel.setLoading$default(viewModel, true, false, 2, null);
        g1_2.q(a_2.d(viewModel), null, 0, new FetchMoreAboutCoroutine(viewModel, null), 3, null);

    }

    @Override
    public boolean onBackPressed() {
        r_2.j(this).n();
        return true;
    }

    @Override
    public void observeState(ToolbarState toolbarState) {

        super.observeState(toolbarState);

        if (toolbarState != null) {

            toolbarState.primaryVisible.k(Boolean.TRUE);
            toolbarState.secondaryVisible.k(Boolean.FALSE);
            toolbarState.message.k(getString(R.string.more_about));

        }

    }

    @Override
    public void onEnter() {
        ((MoreAboutViewModel) getViewModel()).entity.j(this);
    }

    @Override
    public void onExit() {
        ((MoreAboutViewModel) getViewModel()).entity.e(this, new FragmentEventObserver(this));
    }

    @Override
    public void onRefresh() {
        // Nothing to refresh on this screen.
    }

    public final void scrollDelayed(int i) {

        ((TabsViewPagerBinding) getDataBinding()).viewPager.postDelayed(new g_2(this, i), 100L);

    }

}

/*
 * Shows the more-about content in a view pager and starts fetching that content as soon as the
 * view is created. The optional "type" argument is kept in infoType. The toolbar shows its primary
 * control and the more-about title, and hides the secondary one. onExit attaches a
 * FragmentEventObserver to the view model's entity and onEnter removes it. When the view is
 * destroyed, back navigation in the shared view model is switched on again.
 */
package com.orange.esimfortravelers.presentation.view.fragment.moreinfo;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.account.FragmentEventObserver;
import app.base.BaseViewModel;
import app.base.ToolbarState;
import app.moreabout2.FetchMoreAboutCoroutineKt;
import app.moreabout2.MoreAboutViewModel;
import app.screen.ScreenLifecycle;
import app.ui.binding.TabsViewPagerBinding;
import app.ui.fragment.BaseFragment;


import com.orange.esimfortravelers.R;

import java.util.Objects;


import kotlin.jvm.internal.Reflection;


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
    public void onDestroyView() {
        // Re-enabling happens before super, so the flag is restored however the view is torn down.
        getSharedViewModel().setBackEnabled(true);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        Bundle bundle2 = getArguments();

        // infoType is null when there is no arguments bundle or no "type" key in it.
        infoType = bundle2 == null ? null : bundle2.getString("type");

        MoreAboutViewModel viewModel = getViewModel();
        // Throws NullPointerException if no view model is available, which stops the loading state
        // and the fetch from starting.
        Objects.requireNonNull(viewModel);
        // The loading state is set before the fetch is launched, so the spinner is already showing
        // when the fetch begins.
        BaseViewModel.setLoading(viewModel, true, false, 2, null);
        FetchMoreAboutCoroutineKt.launchFetchMoreAbout(viewModel);

    }

    @Override
    public boolean onBackPressed() {
        NavHostFragment.findNavController(this).navigateUp();
        return true;
    }

    @Override
    public void observeState(ToolbarState toolbarState) {

        // The base toolbar setup runs first; these values are then applied on top, and a null
        // state is skipped.
        super.observeState(toolbarState);

        if (toolbarState != null) {

            toolbarState.primaryVisible.setValue(Boolean.TRUE);
            toolbarState.secondaryVisible.setValue(Boolean.FALSE);
            toolbarState.message.setValue(getString(R.string.more_about));

        }

    }

    @Override
    public void onEnter() {
        ((MoreAboutViewModel) getViewModel()).entity.removeObservers(this);
    }

    @Override
    public void onExit() {
        ((MoreAboutViewModel) getViewModel()).entity.observe(this, new FragmentEventObserver(this));
    }

    @Override
    public void onRefresh() {
        // Nothing to refresh on this screen.
    }

    /**
     * Posts the page change to the pager's message queue to run 100 ms later. getDataBinding is
     * read again when the runnable runs, not when it is posted. ViewPager indexes pages from zero,
     * so i = 2 selects the third page after the delay.
     */
    public final void scrollDelayed(int i) {

        ((TabsViewPagerBinding) getDataBinding()).viewPager.postDelayed(() -> ((TabsViewPagerBinding) getDataBinding()).viewPager.setCurrentItem(i), 100L);

    }

}

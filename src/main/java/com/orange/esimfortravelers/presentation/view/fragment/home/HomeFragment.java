/*
 * Shows the home screen and routes its eight view-model events to HomeEventHandler instances, each
 * built with its own index from 0 to 7. onExit registers those observers and onEnter removes them
 * from the same events, so a new event must be added to both lists. On start the shared bottom bar
 * is shown. observeState hides the back and menu toolbar buttons and sets the home title.
 * navigateToPlan goes through the shared navigation helper, while navigateToMoreInfo uses this
 * fragment's own nav controller.
 */
package com.orange.esimfortravelers.presentation.view.fragment.home;

import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;

import app.ui.fragment.BaseFragment;

import ui.HomeEventHandler;
import ui.HomeViewModel;

import kotlin.jvm.internal.Reflection;

import app.screen.ScreenLifecycle;

import app.ui.binding.HomeLayoutBinding;

import app.base.NavigationHelper;
import app.base.ToolbarState;

import androidx.core.os.BundleKt;

public final class HomeFragment extends BaseFragment<HomeViewModel, HomeLayoutBinding> implements ScreenLifecycle {

    @Override
    public void onEnter() {
        // Removes all observers this fragment owns on each event, mirroring the list in onExit.
        getViewModel().refreshEvent.removeObservers(this);
        getViewModel().allPlansEvent.removeObservers(this);
        getViewModel().dataPlansEvent.removeObservers(this);
        getViewModel().esimEvent.removeObservers(this);
        getViewModel().topUpEvent.removeObservers(this);
        getViewModel().orangeEvent.removeObservers(this);
        getViewModel().helpEvent.removeObservers(this);
        getViewModel().contactEvent.removeObservers(this);
    }

    @Override
    public void onExit() {
        // The handler indexes follow the order of the events here. Reordering the lines would pair
        // an event with a different index.
        getViewModel().refreshEvent.observe(this, new HomeEventHandler(this, 0));
        getViewModel().allPlansEvent.observe(this, new HomeEventHandler(this, 1));
        getViewModel().dataPlansEvent.observe(this, new HomeEventHandler(this, 2));
        getViewModel().esimEvent.observe(this, new HomeEventHandler(this, 3));
        getViewModel().topUpEvent.observe(this, new HomeEventHandler(this, 4));
        getViewModel().orangeEvent.observe(this, new HomeEventHandler(this, 5));
        getViewModel().helpEvent.observe(this, new HomeEventHandler(this, 6));
        getViewModel().contactEvent.observe(this, new HomeEventHandler(this, 7));
    }

    @Override
    public int getVariableId() {
        return 22;
    }

    public HomeFragment() {
        super(Reflection.getOrCreateKotlinClass(HomeViewModel.class));
    }

    @Override
    public void onRefresh() {
        // Nothing to refresh on this screen.
    }

    @Override
    public void onStart() {
        super.onStart();
        // Other screens in this document set the bottom bar to false, so home sets it again on
        // every start.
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
        // A null state is still passed to super but is skipped here.
        if (state != null) {
            MutableLiveData<Boolean> showBack = state.showBack;
            // The same Boolean.FALSE value is written to both back and menu visibility.
            Boolean falseValue = Boolean.FALSE;
            showBack.setValue(falseValue);
            state.showMenu.setValue(falseValue);
            state.title.setValue(getString(com.orange.esimfortravelers.R.string.title_my_travel_esim));
        }
    }

    public final void navigateToPlan(String plan) {
        // Navigates to the plan destination through the shared view model's helper, with "type"
        // set to the given plan and "from" always "home".
        NavigationHelper.navigate$default(
                getSharedViewModel(),
                com.orange.esimfortravelers.R.id.plan,
                null,
                BundleKt.bundleOf(
                        new Pair<String, Object>("type", plan),
                        new Pair<String, Object>("from", "home")),
                2,
                null);
    }

    public final void navigateToMoreInfo(String moreInfo) {
        // Uses a named action leaving home and passes only "type"; no navigation options are
        // given.
        NavHostFragment.findNavController(this).navigate(com.orange.esimfortravelers.R.id.action_home_to_moreInfo, BundleKt.bundleOf(
                new Pair<String, Object>("type", moreInfo)), null);
    }
}

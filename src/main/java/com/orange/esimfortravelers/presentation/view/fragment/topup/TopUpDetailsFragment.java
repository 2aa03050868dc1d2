/*
 * Top-up plan details screen. It takes its PlanInfo from the "plansData" argument that
 * TopUpFragment.onPlanSelected sets, and its plan label from the shared view model. It also embeds
 * a help fragment whose asset file follows the saved app language, sets the toolbar to show back
 * without the menu, and goes up one destination on back. Observers for detailsStatus and
 * helpStatus are attached in onExit and removed in onEnter.
 */
package com.orange.esimfortravelers.presentation.view.fragment.topup;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.fragment.BaseFragment;

import com.orange.esimfortravelers.EsimApplication;
import com.orange.esimfortravelers.R;

import app.ui.binding.PlanStepBinding;

import help.HelpFragment;

import plan.PlanInfo;

import kotlin.jvm.internal.Reflection;

import app.screen.ScreenLifecycle;

import topup.TopUpDetailsObserver;
import topup.TopUpViewModel;

import app.base.ToolbarState;

public final class TopUpDetailsFragment extends BaseFragment<TopUpViewModel, PlanStepBinding> implements ScreenLifecycle {

    public TopUpDetailsFragment() {
        super(Reflection.getOrCreateKotlinClass(TopUpViewModel.class));
    }

    @Override
    public ScreenLifecycle getToolbarController() {
        return this;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedBundle) {
        super.onViewCreated(view, savedBundle);

        // With no arguments, or no "plansData" entry, planInfo is set to null.
        getViewModel().planInfo.set(getArguments() == null ? null : (PlanInfo) getArguments().getParcelable("plansData"));
        getViewModel().planLabel.set(getSharedViewModel().selectedPlan);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        HelpFragment helpFragment = new HelpFragment();
        Bundle bundle = new Bundle();
        // The same asset choice as in TopUpFragment: the saved "language" preference picks the
        // file and an unset one falls back to "en", so "fr" gives esim_top_up_fr.json.
        SharedPreferences sharedpreferences = EsimApplication.getAppContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        String language = sharedpreferences.getString("language", null);
        String assets = "esim_top_up_" + (language != null ? language : "en") + ".json";
        bundle.putString("assets", assets);
        helpFragment.setArguments(bundle);
        // Using replace rather than add means a recreated view swaps out the previous help
        // fragment in the container instead of stacking another one.
        ft.replace(R.id.flHelpSection, helpFragment);
        // commit is asynchronous, so the help fragment is attached after this method returns.
        ft.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_topup_detail;
    }

    @Override
    public int getVariableId() {
        return 22;
    }

    @Override
    public void observeState(@Nullable ToolbarState state) {
        super.observeState(state);
        if (state != null) {
            state.showBack.setValue(Boolean.TRUE);
            state.showMenu.setValue(Boolean.FALSE);
            state.title.setValue(getString(R.string.title_topup_details));
        }
    }

    @Override
    public boolean onBackPressed() {
        NavHostFragment.findNavController(this).navigateUp();
        // Returning true marks back as handled here after going up one destination.
        return true;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onExit() {
        getViewModel().detailsStatus.observe(this, new TopUpDetailsObserver(this, 0));
        getViewModel().helpStatus.observe(this, new TopUpDetailsObserver(this, 1));
    }

    @Override
    public void onEnter() {
        getViewModel().detailsStatus.removeObservers(this);
        getViewModel().helpStatus.removeObservers(this);
    }

}

/*
 * Shows the identity-verification intro at step 2 of the step indicator. The bottom bar is hidden
 * from creation, and portrait is locked again on resume if the device is in landscape. The
 * navigation event is observed through FragmentEventObserver from onExit and detached in onEnter.
 * Back pops this screen off the back stack.
 */
package com.orange.esimfortravelers.presentation.view.fragment.kyc;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.account.FragmentEventObserver;

import app.kyc.TourViewModel;

import app.ui.binding.PlanListBinding2;

import app.ui.fragment.BaseFilterFragment;

import app.screen.ScreenLifecycle;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentCaptureIntroFragment extends BaseFilterFragment<TourViewModel, PlanListBinding2> implements ScreenLifecycle {

    public DocumentCaptureIntroFragment() {
        super(Reflection.getOrCreateKotlinClass(TourViewModel.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hidden in onCreate, before any view exists, so the bar is already gone when the layout
        // appears.
        getSharedViewModel().setBottomBarVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLandscape()) {
            // Checked on every resume, so returning in landscape locks portrait again.
            lockPortrait();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Moves the step indicator to step 2, the same step the other kyc screens here use.
        getDataBinding().planSection.stepView.go(2, true);
    }

    @Override
    public void onRefresh() {
        // Nothing to refresh on this screen.
    }

    @Override
    public int getVariableId() {
        return 22;
    }

    @Override
    public int getLayoutId() {
        return com.orange.esimfortravelers.R.layout.document_capture_intro_fragment;
    }

    @Override
    public ScreenLifecycle getToolbarController() {
        return this;
    }

    @Override
    public int getTitleRes() {
        return com.orange.esimfortravelers.R.string.title_verify_identity;
    }

    @Override
    public void onEnter() {
        // Removes this fragment's observers from the event that onExit observes.
        getViewModel().navigationEvent.removeObservers(this);
    }

    @Override
    public void onExit() {
        getViewModel().navigationEvent.observe(this, new FragmentEventObserver(this));
    }

    @Override
    public boolean onBackPressed() {
        // popBackStack returns to the previous entry, and returning true marks the press as
        // handled.
        NavHostFragment.findNavController(this).popBackStack();
        return true;
    }
}

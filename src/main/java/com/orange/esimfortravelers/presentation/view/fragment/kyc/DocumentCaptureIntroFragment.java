package com.orange.esimfortravelers.presentation.view.fragment.kyc;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.r_2;

import app.account.FragmentEventObserver;

import app.kyc.TourViewModel;

import databinding.PlanListBinding;

import app.ui.fragment.BaseFilterFragment;

import app.screen.ScreenLifecycle;

import jvm.ClassNameFormatter;

import runtime.Intrinsics;

public final class DocumentCaptureIntroFragment extends BaseFilterFragment<TourViewModel, PlanListBinding> implements ScreenLifecycle {

    public DocumentCaptureIntroFragment() {
        super(ClassNameFormatter.classOf(TourViewModel.class));
    }

    @Override
    public void J(Bundle savedInstanceState) {
        super.J(savedInstanceState);
        getSharedViewModel().setBottomBarVisible(false);
    }

    @Override
    public void U() {
        super.U();
        if (isLandscape()) {
            lockPortrait();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getDataBinding().planSection.button.setState(2, true);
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
    public int getFilterLayoutId() {
        return com.orange.esimfortravelers.R.string.title_verify_identity;
    }

    @Override
    public void onEnter() {
        getViewModel().navigationEvent.j(this);
    }

    @Override
    public void onExit() {
        getViewModel().navigationEvent.e(this, new FragmentEventObserver(this));
    }

    @Override
    public boolean onBackPressed() {
        r_2.j(this).m();
        return true;
    }
}

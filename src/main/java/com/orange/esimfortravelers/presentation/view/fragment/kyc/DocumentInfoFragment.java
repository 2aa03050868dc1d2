package com.orange.esimfortravelers.presentation.view.fragment.kyc;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.r_2;

import app.account.FragmentEventObserver;

import app.kyc.DocumentIntroViewModel;

import document.PassportInfo;

import jvm.ClassNameFormatter;

import app.screen.ScreenLifecycle;

import app.ui.binding.ScreenBindingBase;

import app.ui.fragment.BaseFilterFragment;

import runtime.Intrinsics;

public final class DocumentInfoFragment extends BaseFilterFragment<DocumentIntroViewModel, ScreenBindingBase> implements ScreenLifecycle {

    public DocumentInfoFragment() {
        super(ClassNameFormatter.classOf(DocumentIntroViewModel.class));
    }

    @Override
    public void J(Bundle savedInstanceState) {
        super.J(savedInstanceState);
        lockPortrait();
        Bundle bundle = this.f_4;
        PassportInfo data = bundle == null ? null : bundle.getParcelable("data");
        if (data != null) {
            getViewModel().scanItems.d(data);
        }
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
        getSharedViewModel().setBottomBarVisible(false);
        getDataBinding().stepperInclude.button.setState(2, true);
    }

    @Override
    public void onRefresh() {
        // Nothing to refresh on this screen.
    }

    @Override
    public void onEnter() {
        getViewModel().finishEvent.j(this);
    }

    @Override
    public void onExit() {
        getViewModel().finishEvent.e(this, new FragmentEventObserver(this));
    }

    @Override
    public int getFilterLayoutId() {
        return com.orange.esimfortravelers.R.string.kyc_document_info_title;
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public int getVariableId() {
        return 22;
    }

    @Override
    public int getLayoutId() {
        return com.orange.esimfortravelers.R.layout.document_info_fragment;
    }

    @Override
    public ScreenLifecycle getToolbarController() {
        return this;
    }

    @Override
    public boolean isFilterEnabled() {
        return false;
    }

    @Override
    public void onInitialize() {
        r_2.j(this).k(com.orange.esimfortravelers.R.id.action_document_info_to_document_intro, null, null);
    }
}

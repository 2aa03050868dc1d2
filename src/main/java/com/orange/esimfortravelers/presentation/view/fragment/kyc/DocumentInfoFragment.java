/*
 * Shows the scanned document's details at step 2 of the kyc flow, with portrait locked and the
 * bottom bar hidden. On create it copies the Parcelable "data" argument into the view model's
 * scanItems when it is present. Back is consumed without navigating, and onInitialize sends the
 * user to the document intro screen. The finish event is observed from onExit and detached in
 * onEnter.
 */
package com.orange.esimfortravelers.presentation.view.fragment.kyc;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.account.FragmentEventObserver;

import app.kyc.DocumentIntroViewModel;

import document.PassportInfo;

import kotlin.jvm.internal.Reflection;

import app.screen.ScreenLifecycle;

import app.ui.binding.ScreenBindingBase;

import app.ui.fragment.BaseFilterFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentInfoFragment extends BaseFilterFragment<DocumentIntroViewModel, ScreenBindingBase> implements ScreenLifecycle {

    public DocumentInfoFragment() {
        super(Reflection.getOrCreateKotlinClass(DocumentIntroViewModel.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked unconditionally at creation and locked again on resume when in
        // landscape.
        lockPortrait();
        Bundle bundle = getArguments();
        // If there are no arguments or no "data" entry, scanItems is left unchanged.
        PassportInfo data = bundle == null ? null : bundle.getParcelable("data");
        if (data != null) {
            getViewModel().scanItems.set(data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLandscape()) {
            lockPortrait();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getSharedViewModel().setBottomBarVisible(false);
        // Moves the step indicator to step 2, matching the other kyc screens here.
        getDataBinding().stepView.stepView.go(2, true);
    }

    @Override
    public void onRefresh() {
        // Nothing to refresh on this screen.
    }

    @Override
    public void onEnter() {
        // Removes this fragment's observers from finishEvent, the only event onExit registers.
        getViewModel().finishEvent.removeObservers(this);
    }

    @Override
    public void onExit() {
        getViewModel().finishEvent.observe(this, new FragmentEventObserver(this));
    }

    @Override
    public int getTitleRes() {
        return com.orange.esimfortravelers.R.string.kyc_document_info_title;
    }

    @Override
    public boolean onBackPressed() {
        // Returns true without navigating, so back does nothing on this screen.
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
        // Turns the base class's filter off for this screen.
        return false;
    }

    @Override
    public void onInitialize() {
        // Navigates along the action to the document intro screen with no arguments and no
        // options.
        NavHostFragment.findNavController(this).navigate(com.orange.esimfortravelers.R.id.action_document_info_to_document_intro, null, null);
    }
}

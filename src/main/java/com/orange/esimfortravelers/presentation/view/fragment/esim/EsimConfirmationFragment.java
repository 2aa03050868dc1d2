/*
 * Final confirmation step of the eSIM flow. It marks installation complete on the shared view
 * model, moves the step indicator to position 5 and fills the title, subtitle and date from a
 * PlanDetail passed under "esimDetail". The image status and hide-support events are observed
 * through EsimConfirmationObserver between the exit and enter hooks. Back closes the flow when the
 * source is "plan" and navigates to the eSIM detail screen when it is "account".
 */
package com.orange.esimfortravelers.presentation.view.fragment.esim;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.ui.fragment.BaseFilterFragment;

import app.ui.binding.PlanLayoutBinding;

import com.orange.esimfortravelers.R;
import com.shuhart.stepview.StepView;

import app.esim.observer.EsimConfirmationObserver;
import app.esim.observer.LanguageViewModel;

import extensions.ListUtils;

import java.util.Objects;

import model.PlanDetail;

import kotlin.jvm.internal.Reflection;

import app.screen.ScreenLifecycle;

import app.ui2.DeviceInfo;

public final class EsimConfirmationFragment
        extends BaseFilterFragment<LanguageViewModel, PlanLayoutBinding>
        implements ScreenLifecycle {


    public static final int EMPTY = 0;

    /**
     * Instantiates a new EsimConfirmationFragment.
     */
    public EsimConfirmationFragment() {
        super(Reflection.getOrCreateKotlinClass(LanguageViewModel.class));
    }

    // region [BaseFilterFragment Interface]
    @Override
    public int getTitleRes() {
        return R.string.title_confirmation;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_esim_confirmation;
    }

    @Override
    public int getVariableId() {
        return 22;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pairs with the pincode step, which sets this flag to false when its view is created.
        getSharedViewModel().setInstallationComplete(true);

        getDataBinding().stepIndicator.stepView.go(5, true);
        StepView stepView = getDataBinding().stepIndicator.stepView;
        ListUtils.setupStepView(stepView, getSharedViewModel().stepViewInitialized);
        // The flag is raised only after setupStepView has received the old value, so this screen
        // sees false on the first pass and later screens see true.
        if (!getSharedViewModel().stepViewInitialized) {
            getSharedViewModel().stepViewInitialized = true;
        }

        final Bundle bundle = getArguments();

        if (bundle != null) {
            // The parcelable may be missing, so each field read falls back to "" or 0L when the
            // plan detail or that field is null.
            final PlanDetail receivedPlanDetail = bundle.getParcelable("esimDetail");
            getDataBinding().titleText.setText(
                    getString(R.string.msg_msisdn, receivedPlanDetail == null ? "" : (receivedPlanDetail.prefix == null ? "" : receivedPlanDetail.prefix),
                            DeviceInfo.formatMsisdn(receivedPlanDetail == null ? "" : (receivedPlanDetail.msisdn == null ? "" : receivedPlanDetail.msisdn)))
            );
            getDataBinding().subtitleText.setText(receivedPlanDetail == null ? "" : (receivedPlanDetail.planName == null ? "" : receivedPlanDetail.planName));
            // expirationDate is parsed as a long, so "123" becomes 123L and a non-numeric string
            // throws NumberFormatException; null gives 0L.
            getViewModel().secondaryMessageTrackingNotifier.set(DeviceInfo.formatDate(receivedPlanDetail == null ? 0L : (receivedPlanDetail.expirationDate == null ? 0L : Long.parseLong(receivedPlanDetail.expirationDate))));
        }

    }
    // endregion

    // region [ByScreenLifecycle Interface]

    @Override
    public ScreenLifecycle getToolbarController() {
        return this;
    }

    @Override
    public void onEnter() {

        getViewModel().imageStatus.removeObservers(this);
        getViewModel().hideSupportTrackingNotifier.removeObservers(this);
    }

    @Override
    public void onExit() {
        final LanguageViewModel viewModel = getViewModel();

        viewModel.imageStatus.observe(this, new EsimConfirmationObserver(this, 0));
        viewModel.hideSupportTrackingNotifier.observe(this, new EsimConfirmationObserver(this, 1));
    }

    @Override
    public void onRefresh() {
        // no-op
    }

    @Override
    public boolean onBackPressed() {
        final String comingFrom = getSharedViewModel().sourceTag;

        // Any other sourceTag, null included, does nothing but still reports the back press as
        // handled.
        if (Objects.equals(comingFrom, "plan")) {
            getSharedViewModel().closeFlow(false);
        } else if (Objects.equals(comingFrom, "account")) {
            NavHostFragment.findNavController(this).navigate(R.id.action_esimConfirmation_to_esimDetail, null, null);
        }
        return true;
    }
    // endregion

}

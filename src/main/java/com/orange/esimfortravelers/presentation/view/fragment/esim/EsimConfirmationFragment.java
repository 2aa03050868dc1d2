package com.orange.esimfortravelers.presentation.view.fragment.esim;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.r_2;

import app.ui.fragment.BaseFilterFragment;

import app.ui.binding.PlanLayoutBinding;

import com.orange.esimfortravelers.R;
import com.shuhart.stepview.StepView;

import app.esim.observer.EsimConfirmationObserver;
import app.esim.observer.LanguageViewModel;

import extensions.ListUtils;

import java.util.Objects;

import model.PlanDetail;

import ob.y_2;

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
        super(y_2.a(LanguageViewModel.class));
    }

    // region [BaseFilterFragment Interface]
    @Override
    public int getFilterLayoutId() {
        return R.string.title_confirmation;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_esim_confirmation;
    }

    @Override
    public int getBindingVariableId() {
        return 22;
    }

    @Override
    public void Y(View view, Bundle savedInstanceState) {
        super.Y(view, savedInstanceState);
        getSharedViewModel().setInstallationComplete(true);

        getDataBinding().stepViewLayout.stepView.e(5, true);
        StepView stepView = getDataBinding().stepViewLayout.stepView;
        ListUtils.setupStepView(stepView, getSharedViewModel().stepViewInitialized);
        if (!getSharedViewModel().stepViewInitialized) {
            getSharedViewModel().stepViewInitialized = true;
        }

        final Bundle bundle = this.f_4;

        if (bundle != null) {
            final PlanDetail receivedPlanDetail = bundle.getParcelable("esimDetail");
            getDataBinding().titleText.setText(
                    z(R.string.msg_msisdn, receivedPlanDetail == null ? "" : (receivedPlanDetail.prefix == null ? "" : receivedPlanDetail.prefix),
                            DeviceInfo.formatMsisdn(receivedPlanDetail == null ? "" : (receivedPlanDetail.msisdn == null ? "" : receivedPlanDetail.msisdn)))
            );
            getDataBinding().subtitleText.setText(receivedPlanDetail == null ? "" : (receivedPlanDetail.description == null ? "" : receivedPlanDetail.description));
            getViewModel().secondaryMessageTrackingNotifier.d(DeviceInfo.formatDate(receivedPlanDetail == null ? 0L : (receivedPlanDetail.expirationDate == null ? 0L : Long.parseLong(receivedPlanDetail.expirationDate))));
        }

    }
    // endregion

    // region [ByScreenLifecycle Interface]

    @Override
    public ScreenLifecycle getNavigator() {
        return this;
    }

    @Override
    public void onEnter() {

        getViewModel().imageStatus.j(this);
        getViewModel().hideSupportTrackingNotifier.j(this);
    }

    @Override
    public void onExit() {
        final LanguageViewModel viewModel = getViewModel();

        viewModel.imageStatus.e(this, new EsimConfirmationObserver(this, 0));
        viewModel.hideSupportTrackingNotifier.e(this, new EsimConfirmationObserver(this, 1));
    }

    @Override
    public void onRefresh() {
        // no-op
    }

    @Override
    public boolean onBackPressed() {
        final String comingFrom = getSharedViewModel().navigationSource;

        if (Objects.equals(comingFrom, "plan")) {
            getSharedViewModel().closeFlow(false);
        } else if (Objects.equals(comingFrom, "account")) {
            r_2.j(this).k(R.id.action_esimConfirmation_to_esimDetail, null, null);
        }
        return true;
    }
    // endregion

}

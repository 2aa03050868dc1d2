package com.orange.esimfortravelers.presentation.view.fragment.esim;

import ae.k_2;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.os.Bundle;
import android.telephony.euicc.EuiccManager;
import android.view.View;

import androidx.appcompat.widget.r_2;
import androidx.lifecycle.w_2;

import api.EsimApi;

import app.ui.fragment.BaseFilterFragment;

import bb.m_2;

import app.ui.binding.CheckoutBinding;

import com.orange.domain.entity.esim.ESimBinaryEntity;
import com.orange.esimfortravelers.R;
import com.shuhart.stepview.StepView;

import config.AppConfig;
import config.Session;

import app.esim.observer.EsimPincodeObserver;
import app.esim.observer.LanguageViewModel;

import esim.euicc.SubscriptionDownloadReceiver;

import extensions.ListUtils;

import handler.EsimBinaryHandler;

import model.PlanDetail;

import ob.i_2;
import ob.y_2;

import app.screen.ScreenLifecycle;

import app.base.BaseViewModel;

public final class EsimPincodeFragment
        extends BaseFilterFragment<LanguageViewModel, CheckoutBinding>
        implements ScreenLifecycle, SubscriptionDownloadReceiver.EuiccDownloadListener {

    public static int retryCount = 1;
    public final SubscriptionDownloadReceiver downloadReceiver;
    public final nb.a_2<m_2> backCallback;

    /**
     * Instantiates a new EsimPincodeFragment.
     */
    public EsimPincodeFragment() {
        super(y_2.a(LanguageViewModel.class));
        downloadReceiver = new SubscriptionDownloadReceiver(this);
        backCallback = new CancelTransferAction();
    }

    // region [Fragment Interface]
    @Override
    public void N() {
        final Context context = p();
        if (context != null) {
            context.unregisterReceiver(downloadReceiver);
        }
        super.N();
    }
    // endregion

    // region [BaseFilterFragment Interface]
    @Override
    public int getFilterLayoutId() {
        return R.string.title_pincode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pincode;
    }

    @Override
    public int getBindingVariableId() {
        return 22;
    }

    @Override
    public void Y(View view, Bundle savedInstanceState) {
        super.Y(view, savedInstanceState);

        getSharedViewModel().setInstallationComplete(false);
        final LanguageViewModel viewModel = getViewModel();

        // request the eSIM binary and its pincode
        final Bundle bundle = this.f_4;
        final String orderId = bundle == null ? "" : bundle.getString("orderId", "");
        final String requestedOrderId = orderId == null ? "" : orderId;
        BaseViewModel.showLoading$default(viewModel, true, false, 2, null);
        final EsimApi api = viewModel.api;
        final String token = Session.token;
        viewModel.addDisposable(api.getEsimBinary(token == null ? "" : token, AppConfig.clientId, requestedOrderId, "csv")
                .e().a(new EsimBinaryHandler(viewModel)));

        //register for esim download
        final Context context = p();
        if (context != null) {
            context.registerReceiver(downloadReceiver, new IntentFilter("download_subscription"),
                    Context.RECEIVER_NOT_EXPORTED);
        }

        final String planName = bundle == null ? null : bundle.getString("planName", "");
        getViewModel().planName.d(planName == null ? "" : planName);
        final String planValidity = bundle == null ? null : bundle.getString("planValidity", "");
        getViewModel().planValidity.d(planValidity == null ? "" : planValidity);
        getDataBinding().stepViewLayout.stepView.e(3, true);
        StepView stepView = getDataBinding().stepViewLayout.stepView;
        ListUtils.setupStepView(stepView, getSharedViewModel().stepViewInitialized);
    }
    // endregion

    // region [ByScreenLifecycle Interface]
    @Override
    public ScreenLifecycle getNavigator() {
        return this;
    }

    @Override
    public void onEnter() {
        getViewModel().secondaryMessageNotifier.j(this);
        getViewModel().esimInstallationDetailLive.j(this);
    }

    @Override
    public void onExit() {
        final LanguageViewModel viewModel = getViewModel();

        viewModel.secondaryMessageNotifier.e(this, new EsimPincodeObserver(this, 0));
        viewModel.esimInstallationDetailLive.e(this, new EsimPincodeObserver(this, 1));
    }

    @Override
    public void onRefresh() {
        // no-op
    }

    @Override
    public boolean onBackPressed() {

        getViewModel().setProgressVisible(false);

        if (!getSharedViewModel().stepViewInitialized) {
            getSharedViewModel().stepViewInitialized = true;
        }

        r_2.j(this).n();
        return true;
    }
    // endregion

    // region [SubscriptionDownloadReceiver.EuiccDownloadListener Interface]
    @Override
    public void onDownloadSucceeded() {
        getViewModel().setProgressVisible(false);

        final LanguageViewModel viewModel = getViewModel();
        final w_2 planDetailLive = viewModel.esimInstallationDetailLive;
        String msisdn;
        String prefix;
        String activationCode;
        String puk;
        String nsce;
        String smdpplus;
        String expirationDate;
        String id;
        String binary;
        String mimetype;
        String pincode;
        final ESimBinaryEntity.ESimBinaryDetail esimBinaryDetail = viewModel.esimBinaryDetail;
        msisdn = (msisdn = (esimBinaryDetail == null ? null : esimBinaryDetail.getMsisdn())) == null ? "" : msisdn;
        prefix = (prefix = (esimBinaryDetail == null ? null : esimBinaryDetail.getPrefix())) == null ? "" : prefix;
        activationCode = (activationCode = (esimBinaryDetail == null ? null : esimBinaryDetail.getActivationCode())) == null ? "" : activationCode;
        puk = (puk = (esimBinaryDetail == null ? null : esimBinaryDetail.getPuk())) == null ? "" : puk;
        nsce = (nsce = (esimBinaryDetail == null ? null : esimBinaryDetail.getNsce())) == null ? "" : nsce;
        smdpplus = (smdpplus = (esimBinaryDetail == null ? null : esimBinaryDetail.getSmdpplus())) == null ? "" : smdpplus;
        expirationDate = (expirationDate = (esimBinaryDetail == null ? null : esimBinaryDetail.getExpirationDate())) == null ? "" : expirationDate;
        id = (id = (esimBinaryDetail == null ? null : esimBinaryDetail.getId())) == null ? "" : id;
        binary = (binary = (esimBinaryDetail == null ? null : esimBinaryDetail.getBinary())) == null ? "" : binary;
        mimetype = (mimetype = (esimBinaryDetail == null ? null : esimBinaryDetail.getMimetype())) == null ? "" : mimetype;
        pincode = (pincode = (esimBinaryDetail == null ? null : esimBinaryDetail.getPincode())) == null ? "" : pincode;
        final PlanDetail planDetail = new PlanDetail(msisdn, prefix, activationCode, puk, nsce, smdpplus, expirationDate, id,
                binary, mimetype, pincode, null, null);
        planDetailLive.l(planDetail);
    }

    @Override
    public void onDownloadFailed(final int errorCode, final String message) {
        getViewModel().setProgressVisible(false);
        String errorCodeHex = Integer.toString(errorCode, 16);
        String errorMessage = k_2.f0(message) ? y(R.string.error_esim_fail_generic) : message;

        if (errorCode == 10000) {
            BaseViewModel.showPrompt$default(
                    getViewModel(),
                    u(),
                    y(R.string.err_oops),
                    y(R.string.err_device_simlocked),
                    y(R.string.action_back_to_home),
                    y(R.string.action_cancel),
                    backCallback,
                    null,
                    64,
                    null);
        } else {
            getViewModel().errorMessage.k(z(R.string.error_esim_install_fail, errorMessage, errorCodeHex));
        }

    }


    @Override
    public void onResolutionRequired(final PendingIntent pendingIntent, final Intent fillIntent) {
        try {
            Activity activity = n();

            if (activity != null) {
                activity.getSystemService(EuiccManager.class).startResolutionActivity(activity, 0, fillIntent, pendingIntent);
            }

        } catch (IntentSender.SendIntentException e) {
            if (retryCount == 0) {
                onBackPressed();
                getViewModel().errorMessage.k(y(R.string.error_unexpected));
            } else {
                retryCount--;
                pendingIntent.cancel();
                getViewModel().retryDownload();
            }
            e.printStackTrace();
        }
    }
    // endregion

    private final class CancelTransferAction extends i_2 implements nb.a_2<m_2> {

        CancelTransferAction() {
            super(0);
        }

        @Override
        public m_2 invoke() {
            getSharedViewModel().closeFlow(false);
            return m_2.a;
        }

    }
}

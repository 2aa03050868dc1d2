/*
 * Pincode step of the eSIM flow. It requests the eSIM binary for the "orderId" argument and
 * listens for eSIM download results through a broadcast receiver. The receiver is created in the
 * constructor, registered for "download_subscription" in onViewCreated and unregistered in
 * onDestroyView. Success turns the view model's esimBinaryDetail into a PlanDetail posted to
 * esimInstallationDetailLive. Failure shows either a SIM-lock prompt or an error message, and a
 * required resolution launches the EuiccManager resolution activity under a static retry budget.
 * The secondary message and installation detail events are observed through EsimPincodeObserver
 * between the exit and enter hooks.
 */
package com.orange.esimfortravelers.presentation.view.fragment.esim;

import kotlin.text.StringsKt;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.os.Bundle;
import android.telephony.euicc.EuiccManager;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.MutableLiveData;

import app.usecase.esim.EsimUseCase;

import app.ui.fragment.BaseFilterFragment;

import kotlin.Unit;

import app.ui.binding.CheckoutBinding;

import com.orange.domain.entity.esim.ESimBinaryEntity;
import com.orange.esimfortravelers.R;
import com.shuhart.stepview.StepView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import moreabout.LanguageSettings;
import moreabout.Settings2;

import app.esim.observer.EsimPincodeObserver;
import app.esim.observer.LanguageViewModel;

import esim.euicc.SubscriptionDownloadReceiver;

import extensions.ListUtils;

import handler.EsimBinaryHandler;

import model.PlanDetail;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.screen.ScreenLifecycle;

import app.base.BaseViewModel;

public final class EsimPincodeFragment
        extends BaseFilterFragment<LanguageViewModel, CheckoutBinding>
        implements ScreenLifecycle, SubscriptionDownloadReceiver.EuiccDownloadListener {

    /**
     * Static, so the retry budget is shared across all instances and is not restored when a new
     * fragment is created; starting at 1 allows one retry.
     */
    public static int retryCount = 1;
    /**
     * The receiver calls back into this fragment through the EuiccDownloadListener methods below.
     */
    public final SubscriptionDownloadReceiver downloadReceiver;
    /**
     * Passed to the SIM-lock prompt; invoking it closes the flow.
     */
    public final kotlin.jvm.functions.Function0<Unit> backCallback;

    /**
     * Instantiates a new EsimPincodeFragment.
     */
    public EsimPincodeFragment() {
        super(Reflection.getOrCreateKotlinClass(LanguageViewModel.class));
        downloadReceiver = new SubscriptionDownloadReceiver(this);
        backCallback = new CancelTransferAction();
    }

    // region [Fragment Interface]
    @Override
    public void onDestroyView() {
        final Context context = getContext();
        if (context != null) {
            // Pairs with the registration in onViewCreated.
            context.unregisterReceiver(downloadReceiver);
        }
        super.onDestroyView();
    }
    // endregion

    // region [BaseFilterFragment Interface]
    @Override
    public int getTitleRes() {
        return R.string.title_pincode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pincode;
    }

    @Override
    public int getVariableId() {
        return 22;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reset here and set back to true by the confirmation step.
        getSharedViewModel().setInstallationComplete(false);
        final LanguageViewModel viewModel = getViewModel();

        // request the eSIM binary and its pincode
        final Bundle bundle = getArguments();
        // A missing bundle or key yields an empty order id, which is still sent with the request.
        final String orderId = bundle == null ? "" : bundle.getString("orderId", "");
        final String requestedOrderId = orderId == null ? "" : orderId;
        // Mask 2 makes the second argument take its declared default, as in QrCodeFragment.
        BaseViewModel.showLoading$default(viewModel, true, false, 2, null);
        final EsimUseCase api = viewModel.api;
        final String token = Settings2.userId;
        // The static user id (or "" when null), the current language, the order id and the "csv"
        // format go to getEsimBinary. Results are delivered on the main thread to
        // EsimBinaryHandler, and the subscription is registered with the view model through
        // addDisposable.
        viewModel.addDisposable(api.getEsimBinary(token == null ? "" : token, LanguageSettings.language, requestedOrderId, "csv")
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new EsimBinaryHandler(viewModel)));

        //register for esim download
        final Context context = getContext();
        if (context != null) {
            // RECEIVER_NOT_EXPORTED keeps other apps from delivering this broadcast to the
            // receiver.
            context.registerReceiver(downloadReceiver, new IntentFilter("download_subscription"),
                    Context.RECEIVER_NOT_EXPORTED);
        }

        final String planName = bundle == null ? null : bundle.getString("planName", "");
        getViewModel().planName.set(planName == null ? "" : planName);
        final String planValidity = bundle == null ? null : bundle.getString("planValidity", "");
        getViewModel().planValidity.set(planValidity == null ? "" : planValidity);
        // Step index 3, before activation (4) and confirmation (5).
        getDataBinding().planStagesLayout.stepView.go(3, true);
        StepView stepView = getDataBinding().planStagesLayout.stepView;
        ListUtils.setupStepView(stepView, getSharedViewModel().stepViewInitialized);
    }
    // endregion

    // region [ByScreenLifecycle Interface]
    @Override
    public ScreenLifecycle getToolbarController() {
        return this;
    }

    @Override
    public void onEnter() {
        getViewModel().secondaryMessageNotifier.removeObservers(this);
        getViewModel().esimInstallationDetailLive.removeObservers(this);
    }

    @Override
    public void onExit() {
        final LanguageViewModel viewModel = getViewModel();

        viewModel.secondaryMessageNotifier.observe(this, new EsimPincodeObserver(this, 0));
        viewModel.esimInstallationDetailLive.observe(this, new EsimPincodeObserver(this, 1));
    }

    @Override
    public void onRefresh() {
        // no-op
    }

    @Override
    public boolean onBackPressed() {

        getViewModel().setProgressVisible(false);

        // The flag is raised before leaving so earlier steps set up their indicator with true.
        if (!getSharedViewModel().stepViewInitialized) {
            getSharedViewModel().stepViewInitialized = true;
        }

        NavHostFragment.findNavController(this).navigateUp();
        return true;
    }
    // endregion

    // region [SubscriptionDownloadReceiver.EuiccDownloadListener Interface]
    @Override
    public void onDownloadSucceeded() {
        getViewModel().setProgressVisible(false);

        // Reads the detail the binary request stored on the view model; if it is still null, every
        // field below becomes "".
        final LanguageViewModel viewModel = getViewModel();
        final MutableLiveData planDetailLive = viewModel.esimInstallationDetailLive;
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
        // Each field falls back to "" when either the detail or that field is null.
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
        // The last two constructor arguments are left null.
        final PlanDetail planDetail = new PlanDetail(msisdn, prefix, activationCode, puk, nsce, smdpplus, expirationDate, id,
                binary, mimetype, pincode, null, null);
        planDetailLive.setValue(planDetail);
    }

    @Override
    public void onDownloadFailed(final int errorCode, final String message) {
        getViewModel().setProgressVisible(false);
        // The code is formatted in base 16, so 255 becomes "ff" and -255 becomes "-ff".
        String errorCodeHex = Integer.toString(errorCode, 16);
        // A message that is empty or only whitespace is replaced by the generic failure text.
        String errorMessage = StringsKt.isBlank(message) ? getString(R.string.error_esim_fail_generic) : message;

        // Only code 10000 shows the SIM-lock prompt, whose back-to-home action runs backCallback;
        // every other code shows the formatted install error.
        if (errorCode == 10000) {
            BaseViewModel.showPromptWithDefaults(
                    getViewModel(),
                    getParentFragmentManager(),
                    getString(R.string.err_oops),
                    getString(R.string.err_device_simlocked),
                    getString(R.string.action_back_to_home),
                    getString(R.string.action_cancel),
                    backCallback,
                    null,
                    64,
                    null);
        } else {
            getViewModel().errorMessage.setValue(getString(R.string.error_esim_install_fail, errorMessage, errorCodeHex));
        }

    }


    @Override
    public void onResolutionRequired(final PendingIntent pendingIntent, final Intent fillIntent) {
        try {
            Activity activity = getActivity();

            if (activity != null) {
                // Launches the system resolution flow with request code 0, handing over the fill
                // intent and the pending intent from the broadcast.
                activity.getSystemService(EuiccManager.class).startResolutionActivity(activity, 0, fillIntent, pendingIntent);
            }

        } catch (IntentSender.SendIntentException e) {
            // Trace: with retryCount at 1, the first failure drops it to 0, cancels the pending
            // intent and retries the download. The next failure sees 0, so it leaves the screen
            // and shows the unexpected-error message.
            if (retryCount == 0) {
                onBackPressed();
                getViewModel().errorMessage.setValue(getString(R.string.error_unexpected));
            } else {
                retryCount--;
                pendingIntent.cancel();
                getViewModel().retryDownload();
            }
            e.printStackTrace();
        }
    }
    // endregion

    private final class CancelTransferAction extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {

        CancelTransferAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            getSharedViewModel().closeFlow(false);
            return Unit.INSTANCE;
        }

    }
}

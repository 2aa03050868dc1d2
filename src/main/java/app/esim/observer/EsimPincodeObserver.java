/*
 * Observer callback bound to the eSIM PIN-code fragment, where the int given at construction picks
 * the action. Action 0 starts an eUICC subscription download when the view model's download state
 * is true and a context exists; any other action takes the emitted PlanDetail, fills its name and
 * validity from the fragment arguments and navigates to the activation screen.
 */
package app.esim.observer;

import android.content.Context;
import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.Observer;

import com.orange.domain.entity.esim.ESimBinaryEntity;
import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.esim.EsimPincodeFragment;

import esim.euicc.EuiccSubscriptionDownloader;
import kotlin.jvm.internal.Intrinsics;
import log.Log2;
import model.PlanDetail;

public final class EsimPincodeObserver implements Observer {
    public final int action;
    public final EsimPincodeFragment fragment;

    public EsimPincodeObserver(EsimPincodeFragment esimPincodeFragment, int i) {
        this.action = i;
        this.fragment = esimPincodeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String str;
        switch (this.action) {
            case 0:
                EsimPincodeFragment esimPincodeFragment = this.fragment;
                Void value = (Void) obj;
                Intrinsics.checkNotNullParameter(esimPincodeFragment, "this$0");
                Context context;
                // Both conditions must hold: a download state of null or false, or a fragment with
                // no context, makes the event a no-op.
                if (Intrinsics.areEqual(((LanguageViewModel) esimPincodeFragment.getViewModel()).downloadState.getValue(), Boolean.TRUE) && (context = esimPincodeFragment.getContext()) != null) {
                    esimPincodeFragment.getViewModel().setLoading(true, true);
                    try {
                        EuiccSubscriptionDownloader euiccSubscriptionDownloader = EuiccSubscriptionDownloader.instance;
                        ESimBinaryEntity.ESimBinaryDetail detail = ((LanguageViewModel) esimPincodeFragment.getViewModel()).esimDetail;
                        String activationCode = detail != null ? detail.getActivationCode() : null;
                        // A missing detail and a missing activation code both become an empty
                        // string, so downloadSubscription is still called.
                        if (activationCode == null) {
                            activationCode = "";
                        }
                        euiccSubscriptionDownloader.downloadSubscription(context, activationCode);
                        return;
                    } catch (Exception e) {
                        // Any exception from the download call is logged and shown as the generic
                        // unexpected-error message through errorMessage, instead of leaving
                        // onChanged.
                        Log2.logThrowable(e);
                        ((LanguageViewModel) esimPincodeFragment.getViewModel()).errorMessage.setValue(esimPincodeFragment.getString(R.string.error_unexpected));
                        return;
                    }
                }
                return;
            default:
                EsimPincodeFragment esimPincodeFragment2 = this.fragment;
                PlanDetail planDetail = (PlanDetail) obj;
                Intrinsics.checkNotNullParameter(esimPincodeFragment2, "this$0");
                Bundle bundle = new Bundle();
                // Throws if the emitted PlanDetail is null, before any argument is read.
                Intrinsics.checkNotNullExpressionValue(planDetail, "it");
                Bundle bundle2 = esimPincodeFragment2.getArguments();
                if (bundle2 == null) {
                    str = null;
                } else {
                    str = bundle2.getString("planName");
                }
                // A missing arguments bundle or a missing planName key both yield an empty name;
                // planValidity follows the same rule.
                if (str == null) {
                    str = "";
                }
                Bundle bundle3 = esimPincodeFragment2.getArguments();
                String string = bundle3 == null ? null : bundle3.getString("planValidity");
                if (string == null) {
                    string = "";
                }
                // The emitted PlanDetail instance itself is changed, so any other holder of it
                // sees the new name and validity.
                planDetail.planName = str;
                planDetail.planValidity = string;
                // Stored under the esimDetail key as a Parcelable and passed as the arguments of
                // the activation navigation action.
                bundle.putParcelable("esimDetail", planDetail);
                NavHostFragment.findNavController(esimPincodeFragment2).navigate(R.id.action_esimPincode_to_esimActivation, bundle, null);
                return;
        }
    }
}

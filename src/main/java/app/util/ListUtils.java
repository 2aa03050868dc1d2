package app.util;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import config.ApiConfig;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

// Helpers shared by the app's layers.
public final class ListUtils {
    private ListUtils() {
    }

    /** A repository call runs on the IO scheduler; the view models observe it on the main thread. */
    public static <T> Observable<T> applySchedulers(Observable<T> observable) {
        // This sets only where the work runs. The thread the results arrive on is the caller's
        // choice, through observeOn.
        return observable.subscribeOn(Schedulers.io());
    }

    /**
     * Same as applySchedulers.
     */
    public static <T> Observable<T> wrap(Observable<T> observable) {
        return applySchedulers(observable);
    }

    /**
     * Same as applySchedulers.
     */
    public static <T> Observable<T> toObservable(Observable<T> observable) {
        return applySchedulers(observable);
    }

    /** A list of the one value (an error's code is read as the first of such a list). */
    public static <T> List<T> listOf(T value) {
        // The list is immutable: add or remove throws UnsupportedOperationException.
        return Collections.singletonList(value);
    }

    /**
     * The plan or top-up as the plan screens hand it on ("plansData") and as its list row shows it.
     * The payment sends the plan's reference, then its number's prefix and number (offerId, productId).
     */
    public static plan.PlanInfo toPlanInfo(com.orange.domain.entity.common.PlanAndTopUpEntity.PlanAndTopUp plan) {
        plan.PlanInfo info = new plan.PlanInfo();
        info.title = plan.getName();
        // Both summary and data carry the plan's data amount.
        info.summary = plan.getData();
        info.description = plan.getDescription();
        info.price = plan.getPrice();
        info.currency = plan.getCurrencySymbol();
        info.data = plan.getData();
        info.calls = plan.getCall();
        info.sms = plan.getSms();
        info.validity = plan.getValidity();
        info.details = plan.getMentions();
        info.isPlan = plan.isPlan();
        info.isDataOnly = plan.isDataOnly();
        info.documentRequired = plan.getKycNeeded();
        info.phone = plan.getMsisdn();
        info.prefix = plan.getPrefix();
        info.backgroundColor = plan.getBackgroundColor();
        info.textColor = plan.getTextColor();
        info.titleColor = plan.getDataTextColor();
        info.planId = plan.getReference();
        // offerId and productId repeat prefix and phone, so each pair holds the same values.
        info.offerId = plan.getPrefix();
        info.productId = plan.getMsisdn();
        return info;
    }

    /** Opens the mail app on a message to the support address (from the device registration). */
    public static void sendEmail(Fragment fragment, String subject, String body) {
        // A mailto: URI with no address limits the choice to mail apps. The recipient goes in
        // EXTRA_EMAIL instead.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        // The address is read at call time, so it is the one from the latest successful
        // registration.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{ApiConfig.contactUsEmail});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        fragment.startActivity(Intent.createChooser(intent, subject));
    }
}

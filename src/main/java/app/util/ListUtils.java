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
        return observable.subscribeOn(Schedulers.io());
    }

    public static <T> Observable<T> wrap(Observable<T> observable) {
        return applySchedulers(observable);
    }

    public static <T> Observable<T> toObservable(Observable<T> observable) {
        return applySchedulers(observable);
    }

    /** A list of the one value (an error's code is read as the first of such a list). */
    public static <T> List<T> listOf(T value) {
        return Collections.singletonList(value);
    }

    /** Opens the mail app on a message to the support address (from the device registration). */
    public static void sendEmail(Fragment fragment, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{ApiConfig.contactUsEmail});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        fragment.startActivity(Intent.createChooser(intent, subject));
    }
}

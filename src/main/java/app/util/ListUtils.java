package app.util;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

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
}

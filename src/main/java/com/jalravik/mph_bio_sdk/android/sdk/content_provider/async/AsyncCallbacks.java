/*
 * Defines the callback contract for async content-provider work: a hook before the work runs, then
 * either a typed result or an exception. A companion offers factories that adapt MSC and database
 * callback types to this contract. Each adapter forwards calls straight to the wrapped object.
 * Only the MSC adapter changes errors: it converts MSCException to the capture error type and
 * rethrows anything else from onError itself.
 */
package com.jalravik.mph_bio_sdk.android.sdk.content_provider.async;

import com.dramevik.capturesdk.CaptureSdkHelpersKt;
import com.jalravik.mph_bio_sdk.android.sdk.msc.async.MscAsyncCallbacks;
import com.jalravik.mph_bio_sdk.android.sdk.msc.error.exceptions.MSCException;

import org.jetbrains.annotations.NotNull;

public interface AsyncCallbacks<A> {
    @NotNull
    AsyncCallbacks.Companion COMPANION = AsyncCallbacks.Companion.INSTANCE;

    void onPreExecute();

    void onSuccess(A result);

    void onError(@NotNull Exception e);


    public static final class Companion {

        public static final Companion INSTANCE = new Companion();

        @NotNull
        public static <A> AsyncCallbacks<A> fromMscAsyncCallbacks(@NotNull MscAsyncCallbacks<A> callbacks) {
            return new AsyncCallbacks<A>() {
                @Override
                public void onPreExecute() {
                    callbacks.onPreExecute();
                }

                @Override
                public void onSuccess(A result) {
                    callbacks.onSuccess(result);
                }

                @Override
                public void onError(@NotNull Exception e) {
                    // A non-MSC exception never reaches the wrapped callbacks; it propagates out
                    // of onError to whoever reported the error.
                    if (e instanceof MSCException) {
                        callbacks.onError(CaptureSdkHelpersKt.toCaptureError((MSCException) e));
                    } else {
                        throw sneakyThrow(e);
                    }

                }
            };
        }

        @NotNull
        public static <A> AsyncCallbacks<A> from(@NotNull DataBaseAsyncCallbacks<A> callbacks) {
            return new AsyncCallbacks<A>() {
                @Override
                public void onPreExecute() {
                    callbacks.onPreExecute();
                }

                @Override
                public void onSuccess(A result) {
                    callbacks.onSuccess(result);
                }

                @Override
                public void onError(@NotNull Exception e) {
                    callbacks.onError(e);
                }
            };
        }

        // Rethrows the given exception unchanged, bypassing checked-exception declarations
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast is erased at runtime, so the original throwable is thrown as is; the
            // RuntimeException return type only lets callers write throw sneakyThrow(e).
            throw (T) thrown;
        }
    }
}

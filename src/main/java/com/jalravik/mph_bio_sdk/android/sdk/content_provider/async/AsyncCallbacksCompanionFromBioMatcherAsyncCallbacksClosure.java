/*
 * Adapts a BioMatcherAsyncCallbacks to AsyncCallbacks<Object>, forwarding the pre-execute, success
 * and error calls unchanged to the wrapped callbacks, with results passed as plain Object and
 * errors as plain Exception.
 */
package com.jalravik.mph_bio_sdk.android.sdk.content_provider.async;

import com.jalravik.mph_bio_sdk.android.sdk.morpholite.async.BioMatcherAsyncCallbacks;

import org.jetbrains.annotations.NotNull;

public final class AsyncCallbacksCompanionFromBioMatcherAsyncCallbacksClosure implements AsyncCallbacks<Object> {

    @NotNull
    public final BioMatcherAsyncCallbacks callbacks;

    @Override
    public void onPreExecute() {
        this.callbacks.onPreExecute();
    }

    @Override
    public void onSuccess(Object result) {
        this.callbacks.onSuccess(result);
    }

    @Override
    public void onError(@NotNull Exception e) {
        this.callbacks.onError(e);
    }

    public AsyncCallbacksCompanionFromBioMatcherAsyncCallbacksClosure(@NotNull BioMatcherAsyncCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}

/*
 * Relays finger capture outcomes, a failure or a success with its images, to every listener in
 * list order. addListeners appends to the same list object the caller supplied at construction.
 */
package com.dramevik.capturesdk;

import android.os.Bundle;

import com.dramevik.smartsdk.capture.FingerCaptureResult;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.IBiometricInfo;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.MorphoImage;
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.FingerCaptureResultListener;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FingerCaptureDispatcher {

    public final List<FingerCaptureResultListener> listeners;

    public FingerCaptureDispatcher(List<? extends FingerCaptureResultListener> listeners) {
        super();

        Intrinsics.checkNotNullParameter(listeners, "listeners");

        // The list is kept rather than copied, so addListeners works only if it supports add; an
        // unmodifiable list throws UnsupportedOperationException.
        this.listeners = (List<FingerCaptureResultListener>) listeners;
    }

    public final void addListeners(FingerCaptureResultListener listener) {
        // If the list accepts null, a null listener added here makes the next notification throw
        // NullPointerException.
        this.listeners.add(listener);
    }

    public final void notifyCaptureFailure(CaptureError error,
                                           IBiometricInfo biometricInfo,
                                           Bundle extras) {
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            FingerCaptureResultListener listener = (FingerCaptureResultListener) iterator.next();
            listener.onCaptureFailure(error, biometricInfo, extras);
        }
    }

    public final void notifyCaptureSuccess(List<MorphoImage> images,
                                           FingerCaptureResult fingerCaptureResult) {
        // Every listener receives the same images list and result object, so a listener that
        // changes them affects those after it.
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            FingerCaptureResultListener listener = (FingerCaptureResultListener) iterator.next();
            listener.onCaptureSuccess(images, fingerCaptureResult);
        }
    }
}

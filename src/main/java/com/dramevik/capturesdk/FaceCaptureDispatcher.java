/*
 * Sends a face capture failure to each listener in list order. The list is held by reference, so
 * listeners its owner adds or removes later are included in the next notification.
 */
package com.dramevik.capturesdk;

import android.os.Bundle;

import com.jalravik.mph_bio_sdk.android.sdk.morpholite.IBiometricInfo;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError;
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.FaceCaptureResultListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FaceCaptureDispatcher {

    public final List<FaceCaptureResultListener> listeners;

    public FaceCaptureDispatcher() {
        // Passing mask 1 selects the empty-list branch, so this form starts with a new ArrayList.
        this(null, 1);
    }

    public FaceCaptureDispatcher(List<? extends FaceCaptureResultListener> listeners) {
        super();

        Intrinsics.checkNotNullParameter(listeners, "listeners");

        this.listeners = (List<FaceCaptureResultListener>) listeners;
    }

    // Bit 0 of mask set: use an empty listener list instead of the given one.
    public FaceCaptureDispatcher(List listeners, int mask) {

        // Other mask bits are ignored; with bit 0 clear, a null list fails the non-null check in
        // the constructor called here.
        this((mask & 1) != 0 ? (List) (new ArrayList<>()) : listeners);
    }


    public final void notifyCaptureFailure(CaptureError error,
                                           IBiometricInfo biometricInfo,
                                           Bundle extras) {
        // A listener that throws ends the loop, so the listeners after it are not called.
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            FaceCaptureResultListener listener = (FaceCaptureResultListener) iterator.next();
            listener.onCaptureFailure(error, biometricInfo, extras);
        }
    }

}

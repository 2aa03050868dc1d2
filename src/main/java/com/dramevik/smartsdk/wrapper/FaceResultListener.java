/*
 * Adapts the SDK's face capture result callbacks to two function values. A successful capture
 * passes the FaceImage straight to onSuccess. A failure is turned into a CaptureFailure, built
 * from the SDK error and the "delayTimeLeft" string in the extras bundle, and then passed to
 * onFailure. Both functions are fixed at construction and cannot be replaced later.
 */
package com.dramevik.smartsdk.wrapper;

import android.os.Bundle;

import kotlin.Unit;

import com.dramevik.smartsdk.wrapper.capture.CaptureFailure;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.IBiometricInfo;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.FaceImage;
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.FaceCaptureResultListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FaceResultListener implements FaceCaptureResultListener {
    private final Function1<FaceImage, Unit> onSuccess;
    private final Function1<CaptureFailure, Unit> onFailure;

    public FaceResultListener(Function1<? super FaceImage, Unit> onSuccess,
                              Function1<? super CaptureFailure, Unit> onFailure) {
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onFailure, "onFailure");
        // The casts only narrow the declared type: a function that accepts a supertype of
        // FaceImage can take any FaceImage, so the stored object is the one passed in.
        this.onSuccess = (Function1<FaceImage, Unit>) onSuccess;
        this.onFailure = (Function1<CaptureFailure, Unit>) onFailure;
    }

    public final Function1<CaptureFailure, Unit> getOnFailure() {
        return this.onFailure;
    }

    public final Function1<FaceImage, Unit> getOnSuccess() {
        return this.onSuccess;
    }

    @Override
    public void onCaptureFailure(CaptureError captureError,
                                 IBiometricInfo biometricInfo,
                                 Bundle extras) {
        Intrinsics.checkNotNullParameter(captureError, "captureError");
        Intrinsics.checkNotNullParameter(biometricInfo, "biometricInfo");
        Intrinsics.checkNotNullParameter(extras, "extras");
        // When the extras have no "delayTimeLeft" entry, the default empty string is used, so
        // CaptureFailure always receives a non-null message.
        String message = extras.getString("delayTimeLeft", "");
        Intrinsics.checkNotNullExpressionValue(message, "message");
        this.onFailure.invoke(new CaptureFailure(captureError, message));
    }

    @Override
    public void onCaptureSuccess(FaceImage image) {
        Intrinsics.checkNotNullParameter(image, "image");
        this.onSuccess.invoke(image);
    }
}

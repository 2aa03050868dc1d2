/*
 * Adds biometric result callbacks to the generic capture builder: a failure handler that receives
 * a CaptureFailure and a success handler that receives the captured MorphoImage.
 */
package com.dramevik.smartsdk.wrapper;

import com.dramevik.smartsdk.wrapper.capture.CaptureFailure;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.MorphoImage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface BioCaptureProcess {

    public interface Builder<T, R> extends CaptureProcess.Builder<T, R> {
        T onFailure(Function1<? super CaptureFailure, Unit> onFailure);

        T onSuccess(Function1<? super MorphoImage, Unit> onSuccess);
    }
}

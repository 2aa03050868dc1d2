/*
 * Runs a capture handler action so that its expected failures reach a callback instead of the
 * caller. MSCException and IllegalStateException are logged under one tag and turned into a
 * CaptureFailure with the UNKNOWN error and a text naming the exception class. Any other exception
 * propagates from the call unchanged.
 */
package com.dramevik.smartsdk.wrapper;

import android.util.Log;

import com.dramevik.smartsdk.wrapper.capture.CaptureFailure;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError;
import com.jalravik.mph_bio_sdk.android.sdk.msc.error.exceptions.MSCException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ExceptionToCallbackKt {
    private static final String TAG = "ExceptionToCallback";

    /**
     * Logs the class and the message, producing for example "CaptureHandler exception, class
     * java.lang.IllegalStateException closed".
     */
    private static final void logException(Exception exc) {
        StringBuilder builder = new StringBuilder();
        builder.append("CaptureHandler exception, ");
        builder.append(exc.getClass());
        builder.append(' ');
        builder.append(exc.getMessage());
        Log.e(TAG, builder.toString());
    }

    public static final void runHandlerWithExceptionsHandledInCallback(Function1<? super CaptureFailure, Unit> onFailure, Function0<Unit> action) {
        try {
            // Lets the try block declare MSCException so that it can be caught below.
            if (false) {
                throw (MSCException) null;
            }
            action.invoke();
        } catch (MSCException e) {
            logException(e);
            // This text appends the exception's toString, which by default repeats the class name,
            // while the branch below appends only the message.
            onFailure.invoke(new CaptureFailure(CaptureError.UNKNOWN, e.getClass().getSimpleName() + ' ' + e));
        } catch (IllegalStateException e) {
            logException(e);
            CaptureError captureError = CaptureError.UNKNOWN;
            onFailure.invoke(new CaptureFailure(captureError, e.getClass().getSimpleName() + ": " + e.getMessage()));
        }
    }
}

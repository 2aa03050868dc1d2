/*
 * Declares the adjudication operations as Kotlin suspending calls, each ending in a Continuation.
 * One submits a CaptureResult with its AdjudicationItems and resumes with a FailureState. Two
 * upload raw bytes under a string argument and resume with a CaptureState2.
 */
package com.dramevik.capture.document.wrapper.a.c.a;

import com.dramevik.capture.document.wrapper.model.CaptureResult;
import com.dramevik.capture.document.wrapper.model.CaptureState2;
import com.dramevik.capture.document.wrapper.model.FailureState;

import kotlin.coroutines.Continuation;

public interface AdjudicationApi {

    /**
     * Returns Object because a suspending call's return value is either the FailureState result or
     * the coroutine suspension marker. The same holds for both upload methods.
     */
    Object submitAdjudication(CaptureResult adjudicationStatus, AdjudicationItems adjudicationItems, Continuation<? super FailureState> continuation);

    Object uploadMedia(String str, byte[] bArr, Continuation<? super CaptureState2> continuation);

    Object uploadVideo(String str, byte[] bArr, Continuation<? super CaptureState2> continuation);
}

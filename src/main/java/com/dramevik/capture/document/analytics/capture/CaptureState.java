/*
 * Times one capture and turns its outcome into a CaptureStateFeedback. captureStarted must be
 * called first, documentDetected optionally, then feedbackOnFinish or feedbackOnTimeout, which
 * measure both spans against a single current time and carry the mode fixed at construction.
 */
package com.dramevik.capture.document.analytics.capture;

import com.dramevik.capture.document.analytics.event.Result;
import com.dramevik.capture.document.api.CaptureUseCase;
import com.dramevik.capture.document.api.RemoteUseCase;
import com.dramevik.capture.document.api.model.FailureType;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class CaptureState {
    /**
     * Null until captureStarted; both feedback methods throw IllegalStateException while it is
     * null.
     */
    private Long captureStartTime;
    private Long documentDetectedTime;
    private final String mode;

    public CaptureState(CaptureUseCase captureUseCase) {
        String useCaseMode;
        Intrinsics.checkNotNullParameter(captureUseCase, "useCase");
        // Only RemoteUseCase is accepted; any other use case throws NoWhenBranchMatchedException.
        if (captureUseCase instanceof RemoteUseCase) {
            useCaseMode = "CAPTURE_SDK_REMOTE_DOCUMENT";
        } else {
            throw new NoWhenBranchMatchedException();
        }
        this.mode = useCaseMode;
    }

    /**
     * Returns null if documentDetected was never called, so feedback can omit the scanning time.
     */
    private final Long getDocumentScanningTime(long now) {
        Long detectedTime = this.documentDetectedTime;
        Long boxedNow = now;
        if (detectedTime == null || boxedNow == null) {
            return null;
        }
        return Long.valueOf(boxedNow.longValue() - detectedTime.longValue());
    }

    private final Long getDuration(long now) {
        Long startTime = this.captureStartTime;
        Long boxedNow = now;
        if (startTime == null || boxedNow == null) {
            return null;
        }
        return Long.valueOf(boxedNow.longValue() - startTime.longValue());
    }

    public final void captureStarted() {
        this.captureStartTime = System.currentTimeMillis();
    }

    public final void documentDetected() {
        this.documentDetectedTime = System.currentTimeMillis();
    }

    /**
     * Example: start at 1000 ms, document at 4000, finish at 9000 gives duration 8000 and scanning
     * time 5000; without documentDetected the scanning time is null.
     */
    public final CaptureStateFeedback feedbackOnFinish(Result result) {
        FailureType failureType;
        Intrinsics.checkNotNullParameter(result, "result");
        // One timestamp is used for both spans so they end at the same instant.
        long currentTimeMillis = System.currentTimeMillis();
        Long duration = getDuration(currentTimeMillis);
        if (duration != null) {
            long longValue = duration.longValue();
            Long documentScanningTime = getDocumentScanningTime(currentTimeMillis);
            String mode = this.mode;
            // Ordinal 0 carries no failure type, ordinal 1 gets FailureType.UNKNOWN, and any
            // further Result constant throws.
            int ordinal = result.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    failureType = FailureType.UNKNOWN;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                failureType = null;
            }
            return new CaptureStateFeedback(longValue, documentScanningTime, mode, result,
                    failureType);
        }
        throw new IllegalStateException("Cannot finish capture before stating it");
    }

    /**
     * Always reports FAILURE with FailureType.TIMEOUT, whatever happened before.
     */
    public final CaptureStateFeedback feedbackOnTimeout() {
        long currentTimeMillis = System.currentTimeMillis();
        Long duration = getDuration(currentTimeMillis);
        if (duration != null) {
            return new CaptureStateFeedback(duration.longValue(),
                    getDocumentScanningTime(currentTimeMillis),
                    this.mode, Result.FAILURE, FailureType.TIMEOUT);
        }
        throw new IllegalStateException("Cannot finish capture before stating it");
    }
}

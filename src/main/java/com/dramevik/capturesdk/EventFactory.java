/*
 * Turns capture and identification results into analytics event objects. The static methods wrap a
 * payload in an AnalyticsEvent tagged with an EventType. The shared EventBuilder returns bare
 * payloads for finger, cross-matching and face captures, picking the success or failure class from
 * the ordinal of the Result passed in. Finger and face data arrive bundled in FingerCaptureData
 * and FaceCaptureData, whose fields are copied one-to-one into the payload constructors. The
 * capture-mode label for face and generic failure events comes from CaptureModeNames.
 */
package com.dramevik.capturesdk;

import com.dramevik.smartsdk.analytics.EventType;
import com.dramevik.smartsdk.analytics.Result;
import com.dramevik.smartsdk.analytics.event.Authentication;
import com.dramevik.smartsdk.analytics.event.CaptureFailure;
import com.dramevik.smartsdk.analytics.event.FaceCaptureError;
import com.dramevik.smartsdk.analytics.event.FaceCaptureFailure;
import com.dramevik.smartsdk.analytics.event.FaceCaptureSuccess;
import com.dramevik.smartsdk.analytics.event.FingerCapture;
import com.dramevik.smartsdk.analytics.event.FingerCaptureFailure;
import com.dramevik.smartsdk.analytics.event.FingerCrossMatchingCapture;
import com.dramevik.smartsdk.analytics.event.FingerCrossMatchingCaptureFailure;
import com.dramevik.smartsdk.analytics.event.Identification;
import com.dramevik.smartsdk.analytics.event.OvalSize;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.results.IIdentificationCandidate;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.FaceCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.ICaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.FaceLiveness;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class EventFactory {

    /**
     * Holds no state of its own; each builder method reads only its arguments.
     */
    public static final EventBuilder builder = new EventBuilder();

    /**
     * Passes the caller's Authentication payload through unchanged under EventType.AUTHENTICATION.
     */
    public static final AnalyticsEvent authenticationEvent(Authentication authentication) {
        return new AnalyticsEvent(EventType.AUTHENTICATION, authentication);
    }

    /**
     * Argument order must match the Identification constructor. Nothing is checked here, so null
     * or empty lists go straight into the payload.
     */
    public static final AnalyticsEvent identificationEvent(
            List<? extends IIdentificationCandidate> identificationCandidates,
            Result identificationStatus,
            long identificationDuration,
            BiometricModality modality,
            List<String> datFiles) {
        return new AnalyticsEvent(
                EventType.IDENTIFICATION,
                new Identification(
                        identificationCandidates,
                        identificationStatus,
                        identificationDuration,
                        modality,
                        datFiles));
    }

    /**
     * Always reports Result.FAILURE and stores the error as its enum name string, so a null
     * errorReason throws NullPointerException before any event is built.
     */
    public static final AnalyticsEvent captureFailureEvent(
            ICaptureOptions captureOptions,
            long captureDuration,
            CaptureError errorReason,
            String attemptGroupUuid,
            int attemptNumber,
            List<String> datFiles) {
        // Face options get the richer FaceCaptureError, which adds the face liveness security
        // level. Every other ICaptureOptions type falls through to the generic CaptureFailure.
        if (captureOptions instanceof FaceCaptureOptions) {
            return new AnalyticsEvent(
                    EventType.CAPTURE,
                    new FaceCaptureError(
                            CaptureModeNames.INSTANCE.getCaptureModeName(captureOptions),
                            ((FaceCaptureOptions) captureOptions).getFaceLivenessSecurityLevel(),
                            errorReason.name(),
                            Result.FAILURE,
                            captureDuration,
                            attemptGroupUuid,
                            attemptNumber,
                            datFiles));
        }
        return new AnalyticsEvent(
                EventType.CAPTURE,
                new CaptureFailure(
                        CaptureModeNames.INSTANCE.getCaptureModeName(captureOptions),
                        errorReason.name(),
                        Result.FAILURE,
                        captureDuration,
                        attemptGroupUuid,
                        attemptNumber,
                        datFiles));
    }

    /**
     * Methods return Object because each can yield one of two unrelated payload types, or an empty
     * string for the finger methods, so callers must check the runtime type.
     */
    public static final class EventBuilder {

        // Ordinal 0 is a successful capture, ordinal 1 a failed one; any other status yields an empty string
        public final Object fingerCaptureEvent(
                Result captureStatus,
                CaptureError errorReason,
                FingerCaptureData captureData) {
            // Branching on ordinal() ties the mapping to the declaration order of Result, so
            // reordering its constants would silently swap success and failure here.
            switch (captureStatus.ordinal()) {
                case 0:
                    // The finger count is the size of locationToQuality, so a map with four
                    // entries reports 4. The success payload carries no error reason.
                    return new FingerCapture(
                            captureData.mode,
                            captureData.locationToQuality.size(),
                            captureStatus,
                            captureData.captureDuration,
                            captureData.locationToQuality,
                            EventType.CAPTURE,
                            captureData.livenessInfoMapping,
                            captureData.attemptGroupUuid,
                            captureData.attemptNumber,
                            captureData.maxNumberOfCaptures,
                            captureData.datFiles);
                case 1:
                    // Carries the same fields as the success case plus the caller's errorReason,
                    // passed as the enum itself rather than its name.
                    return new FingerCaptureFailure(
                            captureData.mode,
                            errorReason,
                            captureData.locationToQuality.size(),
                            captureStatus,
                            captureData.captureDuration,
                            captureData.locationToQuality,
                            EventType.CAPTURE,
                            captureData.livenessInfoMapping,
                            captureData.attemptGroupUuid,
                            captureData.attemptNumber,
                            captureData.maxNumberOfCaptures,
                            captureData.datFiles);
                default:
                    return "";
            }
        }

        /**
         * Builds cross-matching finger events, which add the crossmatching threshold and
         * authScoreDuration to the finger fields. The ordinal mapping matches fingerCaptureEvent,
         * and any other status also yields an empty string.
         */
        public final Object fingerCrossMatchingEvent(
                Result captureStatus,
                FingerCaptureData captureData,
                long authScoreDuration) {
            switch (captureStatus.ordinal()) {
                case 0:
                    return new FingerCrossMatchingCapture(
                            captureData.mode,
                            captureData.locationToQuality.size(),
                            captureStatus,
                            captureData.captureDuration,
                            captureData.locationToQuality,
                            EventType.CAPTURE,
                            captureData.livenessInfoMapping,
                            captureData.attemptGroupUuid,
                            captureData.attemptNumber,
                            captureData.datFiles,
                            captureData.crossmatchingThreshold,
                            captureData.maxNumberOfCaptures,
                            authScoreDuration);
                case 1:
                    // The failure reason is fixed to CROSSMATCHING_AUTHENTICATION. This method
                    // takes no error argument, so every failed cross match is reported as that
                    // error.
                    return new FingerCrossMatchingCaptureFailure(
                            captureData.mode,
                            CaptureError.CROSSMATCHING_AUTHENTICATION,
                            captureData.locationToQuality.size(),
                            captureStatus,
                            captureData.captureDuration,
                            captureData.locationToQuality,
                            EventType.CAPTURE,
                            captureData.livenessInfoMapping,
                            captureData.attemptGroupUuid,
                            captureData.attemptNumber,
                            captureData.datFiles,
                            captureData.crossmatchingThreshold,
                            captureData.maxNumberOfCaptures,
                            authScoreDuration);
                default:
                    return "";
            }
        }

        // Ordinals 0 and 2 are successful captures, ordinal 1 a failed one
        public final Object faceCaptureEvent(
                Result captureStatus,
                CaptureError errorReason,
                FaceCaptureData captureData,
                boolean appUsedServerProcessing) {
            // Unlike the finger methods, an unmapped status throws NoWhenBranchMatchedException
            // instead of returning a placeholder.
            switch (captureStatus.ordinal()) {
                case 0:
                case 2:
                    break;
                case 1:
                    // The failure payload fixes Result.FAILURE and carries no image count or oval
                    // size.
                    return new FaceCaptureFailure(
                            CaptureModeNames.INSTANCE.getCaptureModeName(captureData.captureOptions),
                            captureData.mfacs,
                            errorReason,
                            Result.FAILURE,
                            captureData.captureDuration,
                            captureData.phoneMovements,
                            captureData.noFaceMovements,
                            captureData.ambientLighting,
                            captureData.attemptGroupUuid,
                            captureData.attemptNumber,
                            captureData.captureOptions.getFaceLivenessSecurityLevel().name(),
                            captureData.datFiles,
                            appUsedServerProcessing);
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Oval size is reported only when liveness is non-null and its ordinal is 4; for any
            // other liveness, or none, ovalSize stays null. With ordinal 4, d1 = 200.0 and d2 =
            // 260.0, the payload gets OvalSize(200.0, 260.0).
            FaceLiveness liveness = captureData.captureOptions.getLiveness();
            OvalSize ovalSize = liveness == null || liveness.ordinal() != 4
                    ? null
                    : new OvalSize(captureData.d1, captureData.d2);

            // The reported status depends only on appUsedServerProcessing: SERVER_ANALYSIS if
            // true, SUCCESS otherwise, so whichever success ordinal was passed is not copied. The
            // security level is stored by enum name, so a null level throws NullPointerException.
            return new FaceCaptureSuccess(
                    CaptureModeNames.INSTANCE.getCaptureModeName(captureData.captureOptions),
                    appUsedServerProcessing ? Result.SERVER_ANALYSIS : Result.SUCCESS,
                    captureData.mfacs,
                    captureData.captureDuration,
                    captureData.imageCount,
                    captureData.phoneMovements,
                    captureData.noFaceMovements,
                    captureData.ambientLighting,
                    captureData.attemptGroupUuid,
                    captureData.attemptNumber,
                    captureData.captureOptions.getFaceLivenessSecurityLevel().name(),
                    captureData.datFiles,
                    appUsedServerProcessing,
                    ovalSize);
        }
    }
}

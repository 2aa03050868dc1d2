/*
 * Turns capture feedback values from the biometric SDK into short on-screen instructions, with one
 * mapping for each capture mode: JTP, SLAM, passive and passive video. Each mode mapping first
 * handles the few values that have mode-specific wording, then passes everything else to the
 * shared fallback. Because of this, a value such as FACE_INFO_TOO_FAST reads "Moving too fast" in
 * every mode. Values that neither level recognises become an empty string, not null. The mappings
 * hold no state and are exposed as shared instances through getters.
 */
package com.dramevik.biometricsdkuiextensions.utils;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureInfo;

import kotlin.jvm.functions.Function1;

public final class FeedbackMapperKt {
    private static final String CENTER_FACE = "Center your face in camera view";
    private static final String MOVE_YOUR_HEAD = "Turn head right or left";
    private static final String TURN_HEAD_LEFT_OR_RIGHT = "Turn head right or left";
    private static final String MOVE_FORWARDS = "Move your face forward";
    private static final String MOVE_BACKWARDS = "Move your face backward";
    private static final String STAND_STILL = "Stand still for a moment";
    private static final String TOO_FAST = "Moving too fast";
    private static final String CONNECT_DOTS = "Connect the dots";
    private static final String FACE_IN_GOOD_POSITION = "Face is in good position";
    private static final String FACE_IN_GOOD_POSITION_PASSIVE_VIDEO = "Great! Stay within the oval";
    private static final String MOVE_HEAD_TO_CONNECT_DOTS = "Move your head to connect the dots";
    private static final String EMPTY_STRING = "";
    private static final String DO_NOT_MOVE_PHONE = "Don't move your phone";
    private static final String COME_BACK = "Come back in the camera field";

    // Shared fallback used by every capture-mode specific mapping below.
    static final Function1<BioCaptureInfo, String> commonMapping = new Function1<BioCaptureInfo, String>() {
        @Override
        public final String invoke(BioCaptureInfo it) {
            String feedback;
            // A null argument throws NullPointerException here, because a Java switch on an enum
            // dereferences it. The six CENTER_* turn, rotate and tilt values all collapse to the
            // same centring hint.
            switch (it) {
                case FACE_INFO_COME_BACK_FIELD:
                    feedback = "Come back in the camera field";
                    break;
                case FACE_INFO_CENTER_TURN_LEFT:
                case FACE_INFO_CENTER_TURN_RIGHT:
                case FACE_INFO_CENTER_ROTATE_DOWN:
                case FACE_INFO_CENTER_ROTATE_UP:
                case FACE_INFO_CENTER_TILT_LEFT:
                case FACE_INFO_CENTER_TILT_RIGHT:
                    feedback = "Center your face in camera view";
                    break;
                case FACE_INFO_CENTER_MOVE_FORWARDS:
                    feedback = "Move your face forward";
                    break;
                case FACE_INFO_CENTER_MOVE_BACKWARDS:
                    feedback = "Move your face backward";
                    break;
                case FACE_INFO_TOO_FAST:
                    feedback = "Moving too fast";
                    break;
                case FACE_INFO_STAND_STILL:
                    feedback = "Stand still for a moment";
                    break;
                case DEVICE_MOVEMENT_ROTATION:
                    feedback = "Don't move your phone";
                    break;
                default:
                    // Any unlisted value yields "", including mode-specific values that reach this
                    // fallback from another mode. For example, FACE_CENTER_GOOD passed to the JTP
                    // mapping ends here as "".
                    feedback = "";
            }

            return feedback;
        }
    };
    private static final Function1<BioCaptureInfo, String> defaultJtpFeedbackMapping = new Function1<BioCaptureInfo, String>() {
        @Override
        public final String invoke(BioCaptureInfo it) {
            String feedback;
            // Cases are checked before delegation, so a value listed here overrides whatever
            // commonMapping would return for it.
            switch (it) {
                case FACE_INFO_NOT_MOVING:
                    feedback = "Move your head to connect the dots";
                    break;
                case FACE_INFO_CHALLANGE_2D:
                    feedback = "Connect the dots";
                    break;
                default:
                    feedback = FeedbackMapperKt.commonMapping.invoke(it);
            }

            return feedback;
        }
    };
    /**
     * SLAM words FACE_INFO_NOT_MOVING as a head turn, while JTP asks the user to connect the dots
     * for the same value. FACE_INFO_TURN_LEFT shares this text.
     */
    private static final Function1<BioCaptureInfo, String> defaultSlamFeedbackMapping = new Function1<BioCaptureInfo, String>() {
        @Override
        public final String invoke(BioCaptureInfo it) {
            String feedback;
            switch (it) {
                case FACE_INFO_TURN_LEFT:
                case FACE_INFO_NOT_MOVING:
                    feedback = "Turn head right or left";
                    break;
                default:
                    feedback = FeedbackMapperKt.commonMapping.invoke(it);
            }

            return feedback;
        }
    };
    /**
     * Only FACE_CENTER_GOOD is specific to this mode. For example, FACE_INFO_CENTER_MOVE_FORWARDS
     * resolves through commonMapping to "Move your face forward".
     */
    private static final Function1<BioCaptureInfo, String> defaultPassiveFeedbackMapping = new Function1<BioCaptureInfo, String>() {
        @Override
        public final String invoke(BioCaptureInfo it) {
            String feedback;
            switch (it) {
                case FACE_CENTER_GOOD:
                    feedback = "Face is in good position";
                    break;
                default:
                    feedback = FeedbackMapperKt.commonMapping.invoke(it);
            }

            return feedback;
        }
    };
    /**
     * Same shape as the passive mapping; only the FACE_CENTER_GOOD text differs.
     */
    private static final Function1<BioCaptureInfo, String> defaultPassiveVideoFeedbackMapping = new Function1<BioCaptureInfo, String>() {
        @Override
        public final String invoke(BioCaptureInfo it) {
            String feedback;
            switch (it) {
                case FACE_CENTER_GOOD:
                    feedback = "Great! Stay within the oval";
                    break;
                default:
                    feedback = FeedbackMapperKt.commonMapping.invoke(it);
            }

            return feedback;
        }
    };

    /**
     * Each getter returns the same shared instance on every call.
     */
    public static final Function1<BioCaptureInfo, String> getDefaultJtpFeedbackMapping() {
        return defaultJtpFeedbackMapping;
    }

    public static final Function1<BioCaptureInfo, String> getDefaultSlamFeedbackMapping() {
        return defaultSlamFeedbackMapping;
    }

    public static final Function1<BioCaptureInfo, String> getDefaultPassiveFeedbackMapping() {
        return defaultPassiveFeedbackMapping;
    }

    public static final Function1<BioCaptureInfo, String> getDefaultPassiveVideoFeedbackMapping() {
        return defaultPassiveVideoFeedbackMapping;
    }
}

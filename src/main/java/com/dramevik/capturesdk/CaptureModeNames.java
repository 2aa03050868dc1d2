/*
 * Turns capture settings into fixed mode name strings. getCaptureModeName picks a branch by the
 * runtime type of the options: face options map by liveness, finger options map by capture mode,
 * and document options are passed to getDocumentModeName, which maps each supported document mode
 * to its own name. Any type or value outside these lists throws instead of returning a default.
 */
package com.dramevik.capturesdk;

import com.dramevik.plugin.core.features.configuration.document.DocumentMode;
import com.jalravik.mph_bio_sdk.android.sdk.msc.IFaceCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.IFingerCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureMode;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.ICaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.FaceLiveness;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.IDocumentCaptureOptions;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class CaptureModeNames {
    public static final CaptureModeNames INSTANCE = new CaptureModeNames();


    public static final CaptureModeNames instance = new CaptureModeNames();

    public final String getCaptureModeName(ICaptureOptions captureSettings) {
        Intrinsics.checkNotNullParameter(captureSettings, "captureSettings");

        String name;
        // The instanceof checks run in order, so options that implement more than one of these
        // interfaces get the face name first, then the document name, then the finger name.
        if (captureSettings instanceof IFaceCaptureOptions) {
            FaceLiveness liveness = ((IFaceCaptureOptions) captureSettings).getLiveness();
            Intrinsics.checkNotNullExpressionValue(liveness, "captureSettings.liveness");
            // The switch uses the enum's ordinal, so the names follow the declaration order of
            // FaceLiveness. The first constant gives FACE_NO_LIVENESS and the fifth gives
            // FACE_LIVENESS_PASSIVE_VIDEO. Any constant past the fifth throws
            // NoWhenBranchMatchedException, and reordering the enum changes which name each value
            // gets.
            switch (liveness.ordinal()) {
                case 0:
                    name = "FACE_NO_LIVENESS";
                    break;
                case 1:
                    name = "FACE_LIVENESS_MEDIUM";
                    break;
                case 2:
                    name = "FACE_LIVENESS_HIGH";
                    break;
                case 3:
                    name = "FACE_LIVENESS_PASSIVE";
                    break;
                case 4:
                    name = "FACE_LIVENESS_PASSIVE_VIDEO";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else if (captureSettings instanceof IDocumentCaptureOptions) {
            DocumentMode documentCaptureMode = ((IDocumentCaptureOptions) captureSettings).getDocumentCaptureMode();
            Intrinsics.checkNotNullExpressionValue(documentCaptureMode, "captureSettings.documentCaptureMode");
            name = getDocumentModeName(documentCaptureMode);
        } else if (captureSettings instanceof IFingerCaptureOptions) {
            BioCaptureMode bioCaptureMode = ((IFingerCaptureOptions) captureSettings).getBioCaptureMode();
            Intrinsics.checkNotNullExpressionValue(bioCaptureMode, "captureSettings.bioCaptureMode");
            // The same ordinal rule applies here: the first three BioCaptureMode constants map to
            // FINGERS, THUMB and AUTHENTICATION, and any later constant throws.
            switch (bioCaptureMode.ordinal()) {
                case 0:
                    name = "FINGERS";
                    break;
                case 1:
                    name = "THUMB";
                    break;
                case 2:
                    name = "AUTHENTICATION";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            // Any options type other than face, document or finger reaches this line; the message
            // mentions liveness even for those types.
            throw new IllegalArgumentException(captureSettings + " liveness is not a valid value");
        }
        return name;
    }

    public final String getDocumentModeName(DocumentMode captureMode) {
        Intrinsics.checkNotNullParameter(captureMode, "captureMode");
        String name;
        // Unlike the ordinal switches above, this switch matches constants by name, so only the
        // eight modes listed here have a name. Any other DocumentMode throws
        // NoWhenBranchMatchedException.
        switch (captureMode) {
            case QR_CODE:
                name = "BARCODE";
                break;
            case QR_CODE_PDF_417:
                name = "BARCODE_PDF417";
                break;
            case CAPTURE_DOCUMENT_IMAGE_BARCODE_VERY_LOW_ID1:
                name = "BARCODE_VERYLOW_ID1";
                break;
            case CAPTURE_DOCUMENT_IMAGE_MRZ_MEDIUM_VERYLOW_ID:
                name = "MRZ_MEDIUM_VERYLOW_ID";
                break;
            case READ_MRZ:
                name = "MRZ";
                break;
            case READ_MRZ_DOCUMENT_IMAGE_MEDIUM:
                name = "MRZ_IMAGE_MEDIUM";
                break;
            case CAPTURE_DOCUMENT_IMAGE_VERY_LOW_ID:
                name = "VERYLOW_ID";
                break;
            case CAPTURE_DOCUMENT_IMAGE_VERY_LOW_ID1:
                name = "VERYLOW_ID1";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return name;
    }
}

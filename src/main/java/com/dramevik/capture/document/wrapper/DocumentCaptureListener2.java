package com.dramevik.capture.document.wrapper;

import ae.o_2;

import bb.g_2;

import cb.q_2;

import com.dramevik.capture.document.analytics.event.ImageQuality;
import com.dramevik.capture.document.api.model.CaptureFeedback;
import com.dramevik.capture.document.api.model.FailureType;
import com.dramevik.capture.document.api.model.Point;
import com.dramevik.capture.document.wrapper.msc.CaptureFeedback2;
import com.dramevik.capture.document.wrapper.capture.model.CodedMode;
import com.dramevik.capture.document.wrapper.msc.DocumentImage2;
import com.dramevik.capture.document.wrapper.capture.model.QualityCheckResult;
import com.dramevik.capture.document.wrapper.capture.model.QualityLevel;
import com.dramevik.capture.document.wrapper.error.MscErrorCode;
import com.dramevik.capture.document.wrapper.errors.MscException;
import com.dramevik.capture.document.wrapper.codes.RecognitionMode;
import com.dramevik.capture.document.wrapper.remote.model.CaptureSettings;
import com.dramevik.capture.document.wrapper.remote.model.ConnectionException;
import com.dramevik.capture.document.wrapper.model.DocumentImageOptions;
import com.dramevik.capture.document.wrapper.model.ImageConversionException;
import com.dramevik.capture.document.wrapper.model.InvalidInputException2;
import com.dramevik.capture.document.wrapper.model.NetworkException2;
import com.dramevik.capture.document.wrapper.model.PreSignedUrls;
import com.dramevik.capture.document.wrapper.model.ProcessingException;
import com.dramevik.capture.document.wrapper.model.RecordingOptions;
import com.dramevik.capture.document.wrapper.remote.model.RequestException;
import com.dramevik.capture.document.wrapper.remote.model.ResponseException;
import com.dramevik.capture.document.wrapper.remote.model.UnknownProcessingException;
import com.dramevik.capture.document.wrapper.model.UnsupportedDocumentException;
import com.dramevik.capture.document.wrapper.model.UploadException;
import com.dramevik.capture.document.wrapper.adjudication.remote.settings.dto.AdjudicationSettingsDto;
import com.dramevik.capture.document.wrapper.session.config.DataSavingMode;
import com.dramevik.capture.document.wrapper.session.config.DebugDataSettings;
import com.dramevik.capture.document.wrapper.session.config.SessionConfig;
import com.dramevik.capture.document.wrapper.session.config.SessionSettings;
import com.dramevik.capture.document.wrapper.util.cropping.CroppingPoints;
import com.dramevik.mrz.types.MrzDate;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import morpho.rt.imageconvert.ColorSpace;
import morpho.rt.imageconvert.Image;
import morpho.rt.imageconvert.MorphoImageConvert;
import morpho.urt.msc.models.RTBuffer;
import morpho.urt.msc.models.RTImage;

import zb.f_2;

/**
 * Interface with Document Capture Events.
 */
public interface DocumentCaptureListener2 extends CaptureReadyObserver {

    void onCaptureStarted();

    /**
     * Called with a captured document image.
     *
     * @param docImage contains image data and quality metrics
     */
    void onImageCaptured(DocumentImage2 docImage);

    /**
     * Called when image quality is checked on the Preview.
     *
     * @param result        the quality check result
     * @param topLeftPoint  a top left point of the document in the container
     * @param topRightPoint a top right point of the document in the container
     * @param botRightPoint a bottom right point of the document in the container
     * @param botLeftPoint  a bottom left point of the document in the container
     */
    void onQualityChecked(QualityCheckResult result, Point topLeftPoint,
                          Point topRightPoint, Point botRightPoint, Point botLeftPoint);

    void onFeedback2(CaptureFeedback2 feedback2);

    /**
     * Called when there is cropping points.
     *
     * @param cropsPoints the cropping points
     */
    void onResult(CroppingPoints cropsPoints);

    /**
     * Called when fail.
     *
     * @param errorMessage the error string
     * @param errorCode    digit represent type of fail
     */
    void onErrorCode(String errorMessage, int errorCode);

    /**
     * Called to provide a compressed jpeg stored as array of byte.
     *
     * @param imageData the image as jpeg compressed data
     * @param id        image Id
     */
    void onImageData(byte[] imageData, String id);

    /**
     * Called when capture is stopped
     */
    void onCaptureStopped();

    /**
     * Called when capture times out.
     */
    void onTimeout();

    final class DocumentCaptureConverters {
        public static final MscException errorFromCode(int resultCode) {
            MscException ex;

            switch (resultCode) {
                case -20:
                    ex = new MscException(MscErrorCode.INCOMPATIBLE_COTS_VERSION,
                            "One of the cots_version is incompatible, application must be recompiled");
                    break;
                case -19:
                    ex = new MscException(MscErrorCode.PARAMETER_NOT_SET, "Parameter is not set in current scope");
                    break;
                case -18:
                    ex = new MscException(MscErrorCode.WRONG_TYPE, "Parameter of the wrong type");
                    break;
                case -17:
                    ex = new MscException(MscErrorCode.CAMERA, "Camera error encountered");
                    break;
                case -16:
                    ex = new MscException(MscErrorCode.INCOMPATIBLE_API, "The API version is incompatible, application must be recompiled");
                    break;
                case -15:
                    ex = new MscException(MscErrorCode.INVALID_OPERATION, "Operation is invalid");
                    break;
                case -14:
                    ex = new MscException(MscErrorCode.UNKNOWN_ERROR, "Unknown error");
                    break;
                case -13:
                    ex = new MscException(MscErrorCode.SUBPROFILE_NOT_AVAILABLE, "Sub-profile not available");
                    break;
                case -12:
                    ex = new MscException(MscErrorCode.PROFILE_NOT_AVAILABLE, "Profile not available");
                    break;
                case -11:
                    ex = new MscException(MscErrorCode.APP_NOT_AVAILABLE, "Application not available");
                    break;
                case -10:
                    ex = new MscException(MscErrorCode.LICENSE, "License related error");
                    break;
                case -9:
                    ex = new MscException(MscErrorCode.INVALID_HANDLE, "Invalid handle");
                    break;
                case -8:
                    ex = new MscException(MscErrorCode.TYPE_MISMATCH, "Parameter type mismatch");
                    break;
                case -7:
                    ex = new MscException(MscErrorCode.PARAMETER_SIZE, "Parameter exceeds allocated size");
                    break;
                case -6:
                    ex = new MscException(MscErrorCode.PARAMETER_NOT_FOUND, "Parameter not found");
                    break;
                case -5:
                    ex = new MscException(MscErrorCode.GRAPH_INITIALIZATION, "Internal graph initialization error");
                    break;
                case -4:
                    ex = new MscException(MscErrorCode.INITIALIZATION, "Initialization failure");
                    break;
                case -3:
                    ex = new MscException(MscErrorCode.MEMORY_ALLOCATION, "Memory allocation error");
                    break;
                case -2:
                    ex = new MscException(MscErrorCode.UNKNOWN_PARAMETER, "Unknown parameter");
                    break;
                case -1:
                    ex = new MscException(MscErrorCode.INVALID_PARAMETERS, "Invalid parameters");
                    break;
                case -1000:
                    ex = new MscException(MscErrorCode.NOT_EXECUTED, "Called function did not success because of invalid state");
                    break;
                case -1001:
                    ex = new MscException(MscErrorCode.LIBS_NOT_FOUND, "External libs not found ");
                    break;
                case -1002:
                    ex = new MscException(MscErrorCode.NO_CONTEXT_SET, "No context set for preview texture mode");
                    break;
                default:
                    ex = new MscException(MscErrorCode.UNKNOWN, "Unknown error");
                    break;
            }

            return ex;
        }

        public static final Image toImage(RTImage rtImage) {
            f_2.i(rtImage, "rtImage");

            ColorSpace colorSpace;

            switch (rtImage.getColorSpace()) {
                case 0:
                    colorSpace = ColorSpace.Y8;
                    break;
                case 1:
                    colorSpace = ColorSpace.Y16LE;
                    break;
                case 2:
                case 3:
                    colorSpace = ColorSpace.RGB24;
                    break;
                case 4:
                    colorSpace = ColorSpace.RGBA32;
                    break;
                case 5:
                    colorSpace = ColorSpace.NV12;
                    break;
                case 6:
                    colorSpace = ColorSpace.NV21;
                    break;
                case 7:
                    colorSpace = ColorSpace.YUV444;
                    break;
                case 8:
                    colorSpace = ColorSpace.AYUV444;
                    break;
                default:
                    colorSpace = ColorSpace.A8Y8;
                    break;
            }

            Image image = new Image(colorSpace,
                    rtImage.getWidth(),
                    rtImage.getHeight(),
                    rtImage.getResolutionDPI(),
                    rtImage.getStride());
            RTBuffer data = rtImage.getData();
            f_2.h(data, "rtImage.data");
            image.setBuffer(data.getData());
            return image;
        }

        // Bit 2 of defaultsMask selects the default quality of 95.
        public static byte[] rawToJpeg(RTImage rawImage, int quality, int defaultsMask) {
            if ((defaultsMask & 2) != 0) {
                quality = 95;
            }

            f_2.i(rawImage, "rawImage");

            Image image = toImage(rawImage);
            byte[] jpeg = MorphoImageConvert.RAWToJPG(image, quality);
            f_2.h(jpeg, "MorphoImageConvert.RAWTo…e(rawImage), compression)");
            return jpeg;
        }

        public static final CaptureSettings toCaptureSettings(AdjudicationSettingsDto dto) {
            f_2.i(dto, "dto");

            g_2<Integer, Integer> imageSize = DocumentCaptureConverters.parseResolution(dto.getImageOptions().getResolution());
            g_2<Integer, Integer> videoSize =
                    DocumentCaptureConverters.parseResolution(dto.getRecordingOptions().getResolution());

            return new CaptureSettings(dto.getCaptureOptions().getTimeout(),
                    dto.getCaptureOptions().getMode(),
                    new DocumentImageOptions(dto.getImageOptions().getCompression(),
                            (int) imageSize.a,
                            (int) imageSize.b),
                    new RecordingOptions(dto.getRecordingOptions().isEnabled(),
                            dto.getRecordingOptions().getFrameRate(),
                            (int) videoSize.a,
                            (int) videoSize.b),
                    new PreSignedUrls(dto.getUrls().getImageUrl(),
                            dto.getUrls().getVideoUrl(),
                            dto.getUrls().getMetadataUrl()));
        }

        public static final g_2<Integer, Integer> parseResolution(String resolutionString) {
            f_2.i(resolutionString, "resolutionString");

            List resolution = o_2.I0(resolutionString,
                    new String[]{"x"},
                    false,
                    0,
                    6);
            return new g_2(Integer.parseInt((String) resolution.get(0)),
                    Integer.parseInt((String) resolution.get(1)));
        }

        public static final SessionConfig createDefaultSession(RecognitionMode mode) {
            f_2.i(mode, "subpreset");

            DebugDataSettings settings = new DebugDataSettings(DataSavingMode.DISABLE,
                    null,
                    null,
                    6);
            return new SessionConfig(new SessionSettings(settings.getDataDirectoryPath(),
                    settings.getStoringType(),
                    mode),
                    settings.getLog());
        }

        public static final ImageQuality toImageQuality(DocumentImage2 image, String side) {
            f_2.i(image, "image");
            f_2.i(side, "side");

            return new ImageQuality(image.getReflection(),
                    image.getLighting(),
                    image.getSharpness(),
                    image.getIntegrity(),
                    side);
        }

        public static final FailureType toFailureType(ProcessingException failure) {
            f_2.i(failure, "$this$toFailureType");

            FailureType failureType;
            if (failure instanceof InvalidInputException2) {
                failureType = FailureType.INVALID_SESSION;
            } else if (failure instanceof ImageConversionException) {
                failureType = FailureType.AUTHENTICATION;
            } else if (!(failure instanceof UnsupportedDocumentException || failure instanceof ConnectionException || failure instanceof NetworkException2 || failure instanceof RequestException || failure instanceof ResponseException || failure instanceof UploadException)) {
                if (!(failure instanceof UnknownProcessingException)) {
                    throw new NoWhenBranchMatchedException();
                }

                failureType = FailureType.UNKNOWN;
            } else {
                failureType = FailureType.CONNECTION_ISSUE;
            }

            return failureType;
        }

        public static final String mrzDateToString(MrzDate mrzDate) {
            f_2.i(mrzDate, "mrzDate");
            String mrz = mrzDate.toMrz();
            f_2.h(mrz, "mrzDate.toMrz()");
            int startIndex = 2;
            String shortDate = mrz.substring(startIndex);
            f_2.h(shortDate, "(this as java.lang.String).substring(startIndex)");
            return shortDate;
        }

        public static final String joinLines(List<String> lines) {
            f_2.i(lines, "lines");
            return q_2.v0(lines,
                    "\n",
                    null,
                    null,
                    0,
                    null,
                    null,
                    62);
        }

        public static boolean isUsefulFeedback(CaptureFeedback2 feedback) {
            f_2.i(feedback, "feedback");
            boolean useful;
            if (feedback != CaptureFeedback2.UNKNOWN && feedback != CaptureFeedback2.START_STILL && feedback != CaptureFeedback2.END_STILL) {
                useful = true;
            } else {
                useful = false;
            }

            return useful;
        }

        public static final CaptureFeedback toCaptureFeedback(CaptureFeedback2 feedback) {
            f_2.i(feedback, "feedback");
            CaptureFeedback captureFeedback;
            switch (feedback.ordinal()) {
                case 0:
                    captureFeedback = CaptureFeedback.BLUR;
                    break;
                case 1:
                case 4:
                case 5:
                case 7:
                    captureFeedback = CaptureFeedback.BAD_CAMERA_ANGLE;
                    break;
                case 6:
                    captureFeedback = CaptureFeedback.GLARE;
                    break;
                case 8:
                    captureFeedback = CaptureFeedback.DOCUMENT_TOO_FAR;
                    break;
                case 9:
                    captureFeedback = CaptureFeedback.DOCUMENT_TOO_CLOSE;
                    break;
                case 10:
                    captureFeedback = CaptureFeedback.LOW_LIGHT;
                    break;
                default:
                    captureFeedback = CaptureFeedback.OK;
            }

            return captureFeedback;
        }

        public static final CodedMode toCodedMode(int mode) {
            CodedMode codedMode;
            switch (mode) {
                case 1:
                    codedMode = CodedMode.CODED_MODE_NOMINAL;
                    break;
                case 2:
                    codedMode = CodedMode.CODED_MODE_TIMEOUT;
                    break;
                case 3:
                    codedMode = CodedMode.CODED_MODE_FORCE;
                    break;
                default:
                    codedMode = CodedMode.UNKNOWN;
            }

            return codedMode;
        }

        public static final QualityLevel toQualityLevel(int level) {
            QualityLevel qualityLevel;
            switch (level) {
                case 1:
                    qualityLevel = QualityLevel.LOW;
                    break;
                case 2:
                    qualityLevel = QualityLevel.MEDIUM;
                    break;
                case 3:
                    qualityLevel = QualityLevel.HIGH;
                    break;
                case 4:
                    qualityLevel = QualityLevel.VERYLOW;
                    break;
                default:
                    qualityLevel = QualityLevel.UNKNOWN;
            }

            return qualityLevel;
        }
    }
}

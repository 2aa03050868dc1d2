/*
 * Declares the callbacks a document capture session delivers to its listener, plus a nested holder
 * of static converters that turn native result codes, engine images, settings DTOs, feedback
 * values and exceptions into the wrapper's and analytics' own types. The listener methods share no
 * state, and the converters keep none between calls; each reads only its arguments. Most
 * converters map an unrecognised code to a fallback constant rather than failing. The exceptions
 * are toFailureType, which throws for an unhandled exception subtype, and parseResolution, which
 * throws on malformed text and so also makes toSettings fail.
 */
package com.dramevik.capture.document.wrapper;

import kotlin.text.StringsKt;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import com.dramevik.capture.document.analytics.event.ImageQuality;
import com.dramevik.capture.document.api.model.CaptureFeedback;
import com.dramevik.capture.document.api.model.FailureType;
import com.dramevik.capture.document.api.model.Point;
import com.dramevik.capture.document.wrapper.msc.CaptureFeedback2;
import com.dramevik.capture.document.wrapper.msc.CodedMode;
import com.dramevik.capture.document.wrapper.msc.DocumentImage2;
import com.dramevik.capture.document.wrapper.msc.DocumentLocation;
import com.dramevik.capture.document.wrapper.msc.DocumentLevel;
import com.dramevik.capture.document.wrapper.error.MscErrorCode;
import com.dramevik.capture.document.wrapper.errors.MscException;
import com.dramevik.capture.document.wrapper.codes.RecognitionMode;
import com.dramevik.capture.document.wrapper.model.AdjudicationSettings;
import com.dramevik.capture.document.wrapper.model.DocumentProcessingException;
import com.dramevik.capture.document.wrapper.model.DocumentImageOptions;
import com.dramevik.capture.document.wrapper.model.ImageConversionException;
import com.dramevik.capture.document.wrapper.model.InvalidInputException2;
import com.dramevik.capture.document.wrapper.model.NetworkException2;
import com.dramevik.capture.document.wrapper.model.PreSignedUrls;
import com.dramevik.capture.document.wrapper.model.ProcessingException;
import com.dramevik.capture.document.wrapper.model.RecordingOptions;
import com.dramevik.capture.document.wrapper.model.SessionException;
import com.dramevik.capture.document.wrapper.model.ServerException;
import com.dramevik.capture.document.wrapper.model.StorageException;
import com.dramevik.capture.document.wrapper.model.UnsupportedDocumentException;
import com.dramevik.capture.document.wrapper.model.UploadException;
import com.dramevik.capture.document.wrapper.adjudication.remote.settings.dto.AdjudicationSettingsDto;
import com.dramevik.capture.document.wrapper.util.diagnostic.LogState;
import com.dramevik.capture.document.wrapper.util.diagnostic.DebugDataSettings;
import com.dramevik.capture.document.wrapper.util.diagnostic.LowLevelLogger;
import com.dramevik.capture.document.wrapper.util.diagnostic.LogFileSaver;
import com.dramevik.capture.document.wrapper.util.cropping.CroppingPoints;
import com.dramevik.mrz.types.MrzDate;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import morpho.rt.imageconvert.ColorSpace;
import morpho.rt.imageconvert.Image;
import morpho.rt.imageconvert.MorphoImageConvert;
import morpho.urt.msc.models.RTBuffer;
import morpho.urt.msc.models.RTImage;

import kotlin.jvm.internal.Intrinsics;

/**
 * Interface with Document Capture Events.
 */
public interface DocumentCaptureListener2 extends CaptureReadyObserver {

    void onCaptureReset();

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
    void onQualityChecked(DocumentLocation result, Point topLeftPoint,
                          Point topRightPoint, Point botRightPoint, Point botLeftPoint);

    /**
     * Receives raw engine feedback; isUsefulFeedback and toCaptureFeedback in the converter class
     * below filter such values and map them to the public CaptureFeedback set.
     */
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

    /**
     * Holds only static helpers and no fields, so it has no state shared between calls.
     */
    final class DocumentCaptureConverters {
        /**
         * Builds, but does not throw, an MscException for a native result code, leaving the
         * decision to throw to the caller. The recognised codes are -1 through -20 and -1000
         * through -1002; zero, positive values and any other negative code fall to the default
         * branch.
         */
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
                // -14 yields UNKNOWN_ERROR, a different constant from the UNKNOWN used by the
                // default branch, even though both carry the message "Unknown error".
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
                // This second block of codes is not contiguous with -1 to -20, so a code such as
                // -21 or -999 lands in the default branch.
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

        /**
         * Describes the native image to the converter library: colour space, width, height, DPI
         * and stride are taken from the RTImage, and the bytes come from its RTBuffer. The pixel
         * layout of the result is therefore exactly the one the engine reported.
         */
        public static final Image toImage(RTImage rtImage) {
            Intrinsics.checkNotNullParameter(rtImage, "rtImage");

            ColorSpace colorSpace;

            // Native colour-space codes 2 and 3 both become RGB24. Any code outside 0 to 8 becomes
            // A8Y8 instead of raising an error.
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
            // A null buffer is rejected here with the "rtImage.data" message, before setBuffer is
            // reached.
            RTBuffer data = rtImage.getData();
            Intrinsics.checkNotNullExpressionValue(data, "rtImage.data");
            image.setBuffer(data.getData());
            return image;
        }

        // Bit 2 of defaultsMask selects the default quality of 95.
        public static byte[] rawToJpeg(RTImage rawImage, int quality, int defaultsMask) {
            // Example: a defaultsMask of 3 has the 2 bit set, so a passed quality of 40 is
            // replaced by 95. A defaultsMask of 1 leaves 40 as given.
            if ((defaultsMask & 2) != 0) {
                quality = 95;
            }

            // The quality override does not touch rawImage, so running this null check after it
            // changes no outcome.
            Intrinsics.checkNotNullParameter(rawImage, "rawImage");

            Image image = toImage(rawImage);
            // The image goes through toImage first, so its colour-space fallback also decides how
            // the JPEG encoder reads the bytes; a null result from the encoder is rejected by the
            // next check.
            byte[] jpeg = MorphoImageConvert.RAWToJPG(image, quality);
            Intrinsics.checkNotNullExpressionValue(jpeg, "MorphoImageConvert.RAWTo…e(rawImage), compression)");
            return jpeg;
        }

        /**
         * Flattens the nested DTO into one AdjudicationSettings object. It holds the side timeout
         * and change-side delay, the image options (compression plus width and height), the
         * recording options (bit rate, fps, width and height) and the front, back and video
         * pre-signed URLs.
         */
        public static final AdjudicationSettings toSettings(AdjudicationSettingsDto dto) {
            Intrinsics.checkNotNullParameter(dto, "dto");

            // Both resolution strings are parsed before any options object is built, so a
            // malformed value in either one aborts the whole conversion with the parse exception.
            Pair<Integer, Integer> imageSize = DocumentCaptureConverters.parseResolution(dto.getImageOptions().getResolution());
            Pair<Integer, Integer> videoSize =
                    DocumentCaptureConverters.parseResolution(dto.getRecordingOptions().getResolution());

            return new AdjudicationSettings(dto.getCaptureOptions().getSideCaptureTimeout(),
                    dto.getCaptureOptions().getChangeSideDelay(),
                    new DocumentImageOptions(dto.getImageOptions().getCompressionRate(),
                            imageSize.getFirst(),
                            imageSize.getSecond()),
                    new RecordingOptions(dto.getRecordingOptions().getBitsPerSecond(),
                            dto.getRecordingOptions().getFps(),
                            videoSize.getFirst(),
                            videoSize.getSecond()),
                    new PreSignedUrls(dto.getUrls().getFront(),
                            dto.getUrls().getBack(),
                            dto.getUrls().getVideoRecord()));
        }

        /**
         * Splits on lowercase "x" (case-sensitive, no limit) and parses the first two pieces:
         * "1920x1080" gives Pair(1920, 1080). Extra pieces, as in "1x2x3", are ignored.
         * "1920X1080" yields a single piece and throws IndexOutOfBoundsException. Padded or
         * non-numeric pieces such as " 1080" throw NumberFormatException.
         */
        public static final Pair<Integer, Integer> parseResolution(String resolutionString) {
            Intrinsics.checkNotNullParameter(resolutionString, "resolutionString");

            List resolution = StringsKt.split(resolutionString,
                    new String[]{"x"},
                    false,
                    0);
            return new Pair(Integer.parseInt((String) resolution.get(0)),
                    Integer.parseInt((String) resolution.get(1)));
        }

        /**
         * Creates a logger for the given recognition mode with logging set to DISABLE. The saver's
         * directory and storing type are read back from the DebugDataSettings built here, so any
         * defaults for the values passed as null come from that class.
         */
        public static final LowLevelLogger createDefaultSession(RecognitionMode mode) {
            Intrinsics.checkNotNullParameter(mode, "subpreset");

            DebugDataSettings settings = new DebugDataSettings(LogState.DISABLE,
                    null,
                    null,
                    6);
            return new LowLevelLogger(new LogFileSaver(settings.getDataDirectoryPath(),
                    settings.getStoringType(),
                    mode),
                    settings.getLog());
        }

        /**
         * Copies the reflection, lighting, integrity and sharpness scores of a captured image into
         * an analytics record tagged with the given side label; both arguments must be non-null.
         */
        public static final ImageQuality toImageQuality(DocumentImage2 image, String side) {
            Intrinsics.checkNotNullParameter(image, "image");
            Intrinsics.checkNotNullParameter(side, "side");

            return new ImageQuality(image.getReflection(),
                    image.getLighting(),
                    image.getIntegrity(),
                    image.getSharpness(),
                    side);
        }

        /**
         * InvalidInputException2 becomes INVALID_SESSION and ImageConversionException becomes
         * AUTHENTICATION. The six document, network, session, server, upload and
         * unsupported-document types become CONNECTION_ISSUE, and StorageException becomes
         * UNKNOWN. Any other subtype throws NoWhenBranchMatchedException, so a new
         * ProcessingException subtype needs its own branch here.
         */
        public static final FailureType toFailureType(ProcessingException failure) {
            Intrinsics.checkNotNullParameter(failure, "$this$toFailureType");

            FailureType failureType;
            if (failure instanceof InvalidInputException2) {
                failureType = FailureType.INVALID_SESSION;
            } else if (failure instanceof ImageConversionException) {
                failureType = FailureType.AUTHENTICATION;
            } else if (!(failure instanceof UnsupportedDocumentException || failure instanceof DocumentProcessingException || failure instanceof NetworkException2 || failure instanceof SessionException || failure instanceof ServerException || failure instanceof UploadException)) {
                if (!(failure instanceof StorageException)) {
                    throw new NoWhenBranchMatchedException();
                }

                failureType = FailureType.UNKNOWN;
            } else {
                failureType = FailureType.CONNECTION_ISSUE;
            }

            return failureType;
        }

        /**
         * Returns the MRZ text of the date without its first two characters, e.g. a ten-character
         * MRZ string gives its last eight. MRZ text shorter than two characters makes substring
         * throw StringIndexOutOfBoundsException.
         */
        public static final String mrzDateToString(MrzDate mrzDate) {
            Intrinsics.checkNotNullParameter(mrzDate, "mrzDate");
            String mrz = mrzDate.toMrz();
            Intrinsics.checkNotNullExpressionValue(mrz, "mrzDate.toMrz()");
            int startIndex = 2;
            String shortDate = mrz.substring(startIndex);
            Intrinsics.checkNotNullExpressionValue(shortDate, "(this as java.lang.String).substring(startIndex)");
            return shortDate;
        }

        /**
         * Joins with "\n" and no prefix or postfix. A limit of -1 disables truncation, so the
         * "..." marker never appears, and the null transform appends each string unchanged. An
         * empty list gives an empty string and a one-element list gives that element.
         */
        public static final String joinLines(List<String> lines) {
            Intrinsics.checkNotNullParameter(lines, "lines");
            return CollectionsKt.joinToString(lines,
                    "\n",
                    "",
                    "",
                    -1,
                    "...",
                    null);
        }

        /**
         * True for every value except UNKNOWN, START_STILL and END_STILL, so callers can drop
         * those three before reporting feedback.
         */
        public static boolean isUsefulFeedback(CaptureFeedback2 feedback) {
            Intrinsics.checkNotNullParameter(feedback, "feedback");
            boolean useful;
            if (feedback != CaptureFeedback2.UNKNOWN && feedback != CaptureFeedback2.START_STILL && feedback != CaptureFeedback2.END_STILL) {
                useful = true;
            } else {
                useful = false;
            }

            return useful;
        }

        /**
         * Switches on ordinal() rather than on the constants, so the result depends on the
         * declaration order of CaptureFeedback2: reordering or inserting constants there silently
         * changes this mapping. Ordinals 1, 4, 5 and 7 all become BAD_CAMERA_ANGLE, while 2, 3 and
         * anything above 10 fall to OK.
         */
        public static final CaptureFeedback toCaptureFeedback(CaptureFeedback2 feedback) {
            Intrinsics.checkNotNullParameter(feedback, "feedback");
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

        /**
         * Native codes 1, 2 and 3 select the nominal, timeout and force modes; 0, negative values
         * and anything above 3 become UNKNOWN.
         */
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

        /**
         * The mapping is not ordered by severity: 4 maps to VERYLOW, which comes after HIGH at 3,
         * so comparing raw level numbers does not rank quality. Anything outside 1 to 4 becomes
         * UNKNOWN.
         */
        public static final DocumentLevel toQualityLevel(int level) {
            DocumentLevel qualityLevel;
            switch (level) {
                case 1:
                    qualityLevel = DocumentLevel.LOW;
                    break;
                case 2:
                    qualityLevel = DocumentLevel.MEDIUM;
                    break;
                case 3:
                    qualityLevel = DocumentLevel.HIGH;
                    break;
                case 4:
                    qualityLevel = DocumentLevel.VERYLOW;
                    break;
                default:
                    qualityLevel = DocumentLevel.UNKNOWN;
            }

            return qualityLevel;
        }
    }
}

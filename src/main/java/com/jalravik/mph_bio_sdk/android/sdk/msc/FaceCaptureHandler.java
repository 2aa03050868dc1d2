/*
 * Runs a face capture session on top of the MSCEngine singleton. It registers engine callbacks
 * that read images, liveness status, coaching info, target-point data, passive-video progress and
 * analytics, then turns them into FaceImage results and listener calls posted to androidHandler.
 * Two callbacks work as a pair: the first stores a grayscale image with its quality and liveness,
 * and the second stores the color image and, when both are present, merges them into the delivered
 * result. faceCaptureState collects per-attempt figures for analytics events and the maker note,
 * while captureDelayManager counts attempts and can refuse to start a capture.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.JobKt;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.Bundle;

import kotlin.Pair;
import kotlin.Unit;

import com.dramevik.capturesdk.AmbientLightingCalculator;
import com.dramevik.capturesdk.AnalyticsEvent;
import com.dramevik.capturesdk.Base64Decoder;
import com.dramevik.capturesdk.CR2DPointDispatcher;
import com.dramevik.capturesdk.CaptureDelayTracker;
import com.dramevik.capturesdk.DeviceInfo;
import com.dramevik.capturesdk.EventFactory;
import com.dramevik.capturesdk.EventSink;
import com.dramevik.capturesdk.FaceCaptureData;
import com.dramevik.capturesdk.FaceCaptureDataBuilder;
import com.dramevik.capturesdk.FaceCaptureDispatcher;
import com.dramevik.capturesdk.FaceMakerNote;
import com.dramevik.capturesdk.ImageFactory;
import com.dramevik.capturesdk.AnalyticsData;
import com.dramevik.capturesdk.MfacsResult;
import com.dramevik.capturesdk.MovementDetector;
import com.dramevik.capturesdk.PassiveVideoConfig;
import com.dramevik.capturesdk.TargetPointTracker;
import com.dramevik.capturesdk.ThrottledEventSink;
import com.dramevik.plugin.core.features.validators.PluginVariant;
import com.dramevik.smartsdk.analytics.EventType;
import com.dramevik.smartsdk.analytics.LoggingManager;
import com.dramevik.smartsdk.analytics.Result;
import com.dramevik.smartsdk.capture.FaceLivenessResult;
import com.dramevik.smartsdk.capture.PreviewStatusListener;
import com.dramevik.smartsdk.capture.msc.data.face.OvalOverlay;
import com.dramevik.smartsdk.sensors.SoftwareRotationProvider;
import com.dramevik.smartsdk.sensors.tools.movement.device.DeviceMovementDetectorStartClosure;
import com.dramevik.smartsdk.sensors.tools.movement.face.FaceMovementDetectorCheckFaceMovementClosure;
import com.jalravik.mph_bio_sdk.android.sdk.common.LogLevel;
import com.jalravik.mph_bio_sdk.android.sdk.common.image.ColorSpace;
import com.jalravik.mph_bio_sdk.android.sdk.common.image.Image;
import com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug.URTDataCollectorStoreFaceAnalyticsClosure;
import com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug.URTDataCollectorStoreMetadataClosure;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.IBiometricInfo;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureInfo;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Cr2dConfiguration;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Cr2dCurrentPoint;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Cr2dPoint;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.ICaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.FaceLiveness;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.BiometricInfo;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.FaceImage;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.FaceTracking;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.ImageSource;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.Metadata;
import com.jalravik.mph_bio_sdk.android.sdk.msc.error.exceptions.MSCException;
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.BioCaptureFeedbackListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.FaceCaptureResultListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.FaceCaptureTrackingListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.FaceVideoPassiveListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.VideoRecordingReadyForGenerationListener;
import com.jalravik.mph_bio_sdk.android.sdk.utils.image.ImageUtils;

import kotlinx.coroutines.channels.ReceiveChannel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import morpho.urt.msc.models.MSCCallback;
import morpho.urt.msc.models.RTBuffer;
import morpho.urt.msc.models.RTImage;
import morpho.urt.msc.mscengine.MSCEngine;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public class FaceCaptureHandler extends BioCaptureHandler implements IFaceCaptureHandler {

    private static final String TAG = FaceCaptureHandler.class.getSimpleName();
    /**
     * Three seconds in milliseconds (3000), narrowed to int; written to the engine only by
     * setChallengePreparationTime in passive video mode.
     */
    private static final int CHALLENGE_PREPARATION_TIME = (int) TimeUnit.SECONDS.toMillis(3);
    /**
     * Holds the result listeners; successes iterate notifier.listeners directly, while failures,
     * delays and timeouts go through notifyCaptureFailure.
     */
    private FaceCaptureDispatcher notifier = new FaceCaptureDispatcher();
    private FaceCaptureTrackingListener faceCaptureTrackingListener;
    /**
     * Caches the last current point, target point, module count and connection state so
     * onCr2dDataCallback posts only changes; its target point list is cleared in
     * resetCaptureStatus when the handler reports stopped.
     */
    private TargetPointTracker cr2DCallbackDataHelper = new TargetPointTracker();
    /**
     * Mutable per-session accumulator: counters such as noFaceMovements and phoneMovements are
     * incremented in place from callbacks, and build() takes the snapshot used for analytics
     * events and the maker note.
     */
    private FaceCaptureDataBuilder faceCaptureState;
    /**
     * Caches the last overlay key and progress so passive video listener calls fire only on
     * change; reset to an empty key and -1 when capture stops.
     */
    private PassiveVideoConfig passiveVideoDataHandler = new PassiveVideoConfig();
    /**
     * Passed to every analytics event built here; when true, a liveness status of 0 does not end
     * the capture even with capture delay enabled.
     */
    private final boolean isRemoteHandler;

    /**
     * Set by the color callback and merged with blackWhiteFaceImage in retrieveValidFaceCapture;
     * both fields are set back to null at the end of that callback whether or not a result was
     * delivered.
     */
    private FaceImage colorFaceImage;
    private FaceImage blackWhiteFaceImage;
    /**
     * Null until setBioCaptureFeedbackListener creates it; its lastPosition and lastMovementTime
     * are written by the target point callback and by the device movement callback.
     */
    private ThrottledEventSink faceMovementDetector;
    /**
     * Also created in setBioCaptureFeedbackListener; startMovementDetector and
     * stopMovementDetector touch it only behind a non-null feedback listener check.
     */
    private MovementDetector movementDetector;
    private FaceVideoPassiveListener faceVideoPassiveListener;
    /**
     * Records attempts with "S" or "F" markers and reports remaining attempts and pending delay;
     * configured from the options in the constructor and read back by captureAttemptsLeft and
     * timeToUnlock.
     */
    private CaptureDelayTracker captureDelayManager;
    /**
     * Fixed to frontal face location and face modality; sent with the failures raised by
     * stopCaptureWithFailure and onCaptureDelay.
     */
    public final IBiometricInfo morphoBiometrics = new BiometricInfo();
    /**
     * Target of the ThrottledEventSink; each event forwards FACE_INFO_NOT_MOVING and counts it in
     * noFaceMovements, but only while a feedback listener is set.
     */
    private EventSink faceMovements = new EventSink() {
        @Override
        public void onEvent() {
            if (bioCaptureFeedbackListener != null) {
                bioCaptureFeedbackListener.onCaptureInfo(BioCaptureInfo.FACE_INFO_NOT_MOVING, android.os.Bundle.EMPTY);
                faceCaptureState.noFaceMovements++;
            }
        }
    };

    /**
     * Delegates with isRemoteHandler false, so options asking for PASSIVE_VIDEO liveness make this
     * constructor throw.
     */
    public FaceCaptureHandler(Context context, IFaceCaptureOptions options) {
        this(context, options, false);
    }

    public FaceCaptureHandler(Context context, IFaceCaptureOptions options, boolean isRemoteHandler) {
        super(context, options, PluginVariant.FACE);

        // Checked first so an unsupported passive video setup fails before the engine parameters
        // below are written.
        canBeUsedLocally(isRemoteHandler);

        faceCaptureState = new FaceCaptureDataBuilder();
        faceCaptureState.setCaptureOptions(options);
        captureOptionsIdentifier = options.hashCode();
        holder.setLiveness(options.getLiveness());
        faceCaptureState.setDatFiles(datFiles);
        captureDelayManager = new CaptureDelayTracker(context);
        // Attempts allowed before a delay and the delay durations come straight from the options.
        captureDelayManager.setAttemptCount(options.getMaxCapturesBeforeDelay());
        captureDelayManager.setTimeCaptureDelays(options.getTimeCaptureDelayArray());
        morphoBiometrics.setBiometricLocation(BiometricLocation.FACE_FRONTAL);
        morphoBiometrics.setBiometricModality(BiometricModality.FACE);
        mscSetInt32Parameter(208966, 1);
        this.isRemoteHandler = isRemoteHandler;

        // Needs the options already in place, since isPassiveVideoMode reads the liveness through
        // getCaptureOptions.
        setChallengePreparationTime();
    }

    /**
     * Throws IllegalStateException for a local handler in passive video mode; a remote handler
     * passes with any liveness setting.
     */
    private void canBeUsedLocally(boolean isRemoteHandler) {
        if (!isRemoteHandler && isPassiveVideoMode()) {
            throw new IllegalStateException("You can not use PASSIVE_VIDEO with FaceCaptureHandler. If you want use this mode change to RemoteFaceCaptureHandler");
        }
    }

    /**
     * Registers engine callbacks by id. Each one returns early unless the handler is started and
     * the engine instance still exists, and work that reaches listeners is posted to
     * androidHandler rather than run on the engine's calling thread.
     */
    @Override
    public void addCallbacks() {

        // Liveness check and grayscale image callback
        MSCEngine.getInstance().RegisterCallback(274433, new MSCCallback() {
            @Override
            public void Callback() {
                if (!isStarted()) {
                    return;
                }
                if (MSCEngine.getInstance() == null) {
                    return;
                }
                // Both image callbacks stop the timer and store the elapsed time, so the duration
                // kept is the one from whichever callback ran last.
                durationCounter.stop();
                faceCaptureState.captureDuration = durationCounter.getElapsedMillis();
                if (MSCEngine.getInstance().GetInt32Parameter(197892) != 8193) {
                    return; // We only support Face
                }
                // Image, liveness status and metadata are read inside the callback before anything
                // is posted, so they belong to this event.
                RTImage image = MSCEngine.getInstance().GetImageParameter(197894);
                int livenessStatus = MSCEngine.getInstance().GetInt32Parameter(197899);
                RTBuffer metadata = MSCEngine.getInstance().GetBufferParameter(208949);

                // Metadata goes to the data collector before any branch, so failed attempts are
                // recorded too when the log level is not DISABLE.
                storeMetadataToUrt(metadata);

                // With capture delay enabled, a status of 0 on a local handler counts a failed
                // attempt and ends the capture instead of keeping the image; with delay disabled
                // or on a remote handler the image is kept and marked FAKE below.
                if (mscOptions.isCaptureDelayEnabled() && livenessStatus == 0 && !isRemoteHandler) {
                    captureDelayManager.recordAttempt("F");
                    stopCaptureWithFailure("Capture error", CaptureError.LIVENESS_CHECK);
                } else if (image != null) {
                    int stride = image.getStride();
                    int typeColorSpace = image.getColorSpace();
                    ColorSpace colorSpace = ImageUtils.getColorSpace(typeColorSpace);

                    int imageQuality = MSCEngine.getInstance().GetInt32Parameter(197895);

                    Image rawImage;
                    try {
                        // Tries the conversion first; if it throws, builds an Image from the same
                        // color space, size, stride and DPI and sets the raw bytes directly.
                        rawImage = ImageUtils.RAWToRAW(image.getData().getData(), typeColorSpace, image.getWidth(), image.getHeight(), stride, image.getResolutionDPI());
                    } catch (Exception e) {
                        rawImage = ImageFactory.createImage(colorSpace, image.getWidth(), image.getHeight(), stride, image.getResolutionDPI());
                        rawImage.setBuffer(image.getData().getData());
                    }

                    // Missing metadata becomes an empty byte array, so Metadata never receives
                    // null from here.
                    Metadata rawMetadata = new Metadata((metadata != null) ? metadata.getData() : new byte[0], new Base64Decoder());
                    blackWhiteFaceImage = new FaceImage(BiometricLocation.FACE_FRONTAL, BiometricModality.FACE, rawImage, rawMetadata);

                    blackWhiteFaceImage.setImageQuality(imageQuality);

                    FaceLivenessResult livenessResult;
                    // Maps 1 to LIVE, 0 to FAKE, -1 to UNKNOWN and 2 to NO_DECISION; any other
                    // value throws IllegalArgumentException out of the engine callback, leaving
                    // blackWhiteFaceImage set without a liveness result.
                    switch (livenessStatus) {
                        case 1:
                            livenessResult = FaceLivenessResult.LIVE;
                            break;
                        case 0:
                            livenessResult = FaceLivenessResult.FAKE;
                            break;
                        case -1:
                            livenessResult = FaceLivenessResult.UNKNOWN;
                            break;
                        case 2:
                            livenessResult = FaceLivenessResult.NO_DECISION;
                            break;
                        default:
                            throw new IllegalArgumentException(livenessStatus + " MSC liveness is not supported");
                    }

                    blackWhiteFaceImage.setLivenessResult(livenessResult);

                    blackWhiteFaceImage.setSource(ImageSource.CAMERA);

                } else {
                    // No image at all ends the capture as BAD_CAPTURE_FACE, with the stop and
                    // notification posted to the handler thread.
                    stopCaptureWithFailure("Failed to stop capture", CaptureError.BAD_CAPTURE_FACE);
                }
            }
        });

        // Face capture succeeded callback
        MSCEngine.getInstance().RegisterCallback(274434, new MSCCallback() {
            @Override
            public void Callback() {
                if (!isStarted()) {
                    return;
                }

                if (MSCEngine.getInstance() == null) {
                    return;
                }

                durationCounter.stop();

                faceCaptureState.captureDuration = durationCounter.getElapsedMillis();

                RTImage image = MSCEngine.getInstance().GetImageParameter(197894);
                // Returning here skips the reset at the end of the callback, so a grayscale image
                // stored earlier stays in place.
                if (image == null) {
                    return;
                }

                int imageType = image.getColorSpace();
                ColorSpace colorSpace = ImageUtils.getColorSpace(imageType);
                RTBuffer metadata = MSCEngine.getInstance().GetBufferParameter(208949);

                Image rawImage;
                try {
                    rawImage = ImageUtils.RAWToRAW(image.getData().getData(), imageType, image.getWidth(), image.getHeight(), image.getStride(), image.getResolutionDPI());
                } catch (Exception e) {
                    rawImage = ImageFactory.createImage(colorSpace, image.getWidth(), image.getHeight(), image.getStride(), image.getResolutionDPI());
                    rawImage.setBuffer(image.getData().getData());
                }

                Metadata rawMetadata = new Metadata((metadata != null) ? metadata.getData() : new byte[0], new Base64Decoder());
                colorFaceImage = new FaceImage(BiometricLocation.FACE_FRONTAL, BiometricModality.FACE, rawImage, rawMetadata);
                colorFaceImage.setSource(ImageSource.CAMERA);

                // Null unless the grayscale callback has already stored an image in Y8 or Y16LE;
                // in that case nothing is delivered and both images are dropped below.
                final FaceImage validCapture = retrieveValidFaceCapture();

                if (validCapture != null) {
                    // Only a delivered result sets imageCount, which then goes into the analytics
                    // event and maker note.
                    faceCaptureState.imageCount = 1;
                    // validCapture is a final local because both image fields are cleared right
                    // after posting, before the Runnable runs.
                    androidHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mscOptions.isCaptureDelayEnabled()) {
                                captureDelayManager.recordAttempt("S");
                            }

                            onCaptureSuccess(validCapture);
                        }
                    });
                }
                // Clearing both fields means each delivered result needs a fresh grayscale
                // callback before the next color callback.
                colorFaceImage = null;
                blackWhiteFaceImage = null;
            }
        });

        MSCEngine.getInstance().RegisterCallback(274441, new MSCCallback() {
            @Override
            public void Callback() {
                if (!isStarted()) {
                    return;
                }

                if (MSCEngine.getInstance() == null) {
                    return;
                }


                // Read on the engine thread and converted on the handler thread; a value that does
                // not map to a BioCaptureInfo throws inside the try and is dropped without
                // notifying anyone.
                final int infoRT = MSCEngine.getInstance().GetInt32Parameter(208903);
                androidHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            handleBioCaptureInfo(BioCaptureInfo.valueOf(BioCaptureInfo.getEnum(infoRT)));
                        } catch (Exception errorReference) {
                        }
                    }
                });
            }
        });

        MSCEngine.getInstance().RegisterCallback(274443, new MSCCallback() {
            @Override
            public void Callback() {
                if (!isStarted()) {
                    return;
                }

                if (MSCEngine.getInstance() == null) {
                    return;
                }
                // onCr2dDataCallback does nothing unless the options carry a Cr2dConfiguration.
                onCr2dDataCallback();
            }
        });

        MSCEngine.getInstance().RegisterCallback(274446, new MSCCallback() {
            @Override
            public void Callback() {
                if (!isStarted()) {
                    return;
                }

                if (MSCEngine.getInstance() == null) {
                    return;
                }

                onPassiveVideoCallback();
            }
        });

        //Get Face Analytics
        MSCEngine.getInstance().RegisterCallback(274442, new MSCCallback() {
            @Override
            public void Callback() {
                if (!isStarted()) {
                    return;
                }

                if (MSCEngine.getInstance() == null) {
                    return;
                }

                // The analytics buffer is parsed once; ambient lighting is computed from three
                // parsed fields and stored with the parsed result, and the raw bytes go to the
                // data collector when logging is enabled.
                RTBuffer analyticsData = MSCEngine.getInstance().GetBufferParameter(208909);
                if (analyticsData != null) {
                    byte[] faceAnalyticsData = analyticsData.getData();
                    MfacsResult mfacs = AnalyticsData.parser.parse(faceAnalyticsData);
                    faceCaptureState.ambientLighting = AmbientLightingCalculator.calculate(mfacs.res209, mfacs.res210, mfacs.res211);
                    faceCaptureState.mfacs = mfacs;
                    dataCollector.runIfEnabled(dataCollector.settings.getLogLevel() != LogLevel.DISABLE,
                            new URTDataCollectorStoreFaceAnalyticsClosure(dataCollector, faceAnalyticsData));
                }
            }
        });

        // The passive video preparation callback is registered last and only in passive video
        // mode.
        handleVideoPassiveCallbacks();
    }

    /**
     * Flushes the logging manager only when logging is enabled; otherwise nothing happens.
     */
    @Override
    public void initializeAnalytics() {
        if (LoggingManager.enabled) {
            LoggingManager.instance.send();
        }
    }

    private void handleVideoPassiveCallbacks() {
        if (isPassiveVideoMode()) {
            handleVideoPassivePreparationCallback();
        }
    }

    /**
     * Needs both images and a grayscale image in Y8 or Y16LE. It copies quality and liveness from
     * the grayscale image onto the color image object itself, stores that image through the data
     * collector and returns it.
     */
    private FaceImage retrieveValidFaceCapture() {
        boolean hasValidCaptures = colorFaceImage != null && blackWhiteFaceImage != null &&
                (blackWhiteFaceImage.getColorSpace() == ColorSpace.Y8 || blackWhiteFaceImage.getColorSpace() == ColorSpace.Y16LE);
        if (!hasValidCaptures) {
            return null;
        }

        FaceImage faceImage = colorFaceImage;
        faceImage.setImageQuality(blackWhiteFaceImage.getImageQuality());
        faceImage.setLivenessResult(blackWhiteFaceImage.getLivenessResult());
        dataCollector.storeImages(faceImage);
        return faceImage;
    }

    /**
     * Reads the liveness mode from the current capture options each time rather than caching it.
     */
    private boolean isPassiveVideoMode() {
        return ((IFaceCaptureOptions) getCaptureOptions()).getLiveness() == FaceLiveness.PASSIVE_VIDEO;
    }

    /**
     * Engine values are read inside the posted Runnable, so isStarted is checked again on the
     * handler thread.
     */
    private void onPassiveVideoCallback() {
        androidHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isStarted()) {
                    if (MSCEngine.getInstance() == null) {
                        return;
                    }

                    MSCEngine mscEngine = MSCEngine.getInstance();
                    int progress = mscEngine.GetInt32Parameter(208971);
                    int ovalSize = mscEngine.GetInt32Parameter(208970);
                    int ovalCenterX = mscEngine.GetInt32Parameter(208968);
                    int ovalCenterY = mscEngine.GetInt32Parameter(208969);

                    // Oval size scales by 1.8 for width and 2.2 for height; for example an
                    // ovalSize of 100 gives 180 by 220, also stored in faceCaptureState.
                    float width = faceCaptureState.ovalWidth = 1.8f * ovalSize;
                    float height = faceCaptureState.ovalHeight = ovalSize * 2.2f;

                    // Notify the overlay only when its size or center changed
                    String overlayKey = ovalSize + ":" + ovalCenterX + ":" + ovalCenterY;
                    // A key built here always contains colons, so after resetCaptureStatus empties
                    // the stored key the next callback always notifies; the key is stored even
                    // without a listener, so a listener set later hears only the next change.
                    boolean overlayUnchanged = overlayKey.equals(passiveVideoDataHandler.overlayKey);
                    passiveVideoDataHandler.overlayKey = overlayKey;
                    if (!overlayUnchanged && passiveVideoDataHandler.listener != null) {
                        passiveVideoDataHandler.listener.overlayUpdated(new OvalOverlay(width, height, ovalCenterX, ovalCenterY));
                    }

                    // After a reset to -1 the first progress read is reported unless the engine
                    // itself returns -1; normalizeProgress's result is divided by 100, so a
                    // normalized 50 becomes 0.5.
                    boolean progressChanged = progress != passiveVideoDataHandler.lastProgress;
                    passiveVideoDataHandler.lastProgress = progress;
                    if (progressChanged && passiveVideoDataHandler.listener != null) {
                        passiveVideoDataHandler.listener.progressUpdated(passiveVideoDataHandler.normalizeProgress(progress) / 100.0F);
                    }
                }
            }
        });
    }

    /**
     * In passive video mode, tracking registration waits for this preparation callback; the
     * preview, hidden in handlePassiveVideoPreparationStarted, is shown again once the listener
     * has been told preparation finished.
     */
    private void handleVideoPassivePreparationCallback() {
        MSCEngine.getInstance().RegisterCallback(262147, new MSCCallback() {
            @Override
            public void Callback() {
                if (!isStarted()) {
                    return;
                }

                if (MSCEngine.getInstance() == null) {
                    return;
                }

                // Registered from the engine thread before the UI work is posted.
                registerTrackingCallback();

                androidHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (faceVideoPassiveListener != null) {
                            faceVideoPassiveListener.onPreparationFinished();
                        }
                        showPreview();
                    }
                });

            }
        });
    }

    /**
     * Each tracking event first makes sure the movement detectors are running. The engine's double
     * face values are truncated to int, and the list is built before posting because the Runnable
     * reads it later.
     */
    private void registerTrackingCallback() {
        MSCEngine.getInstance().RegisterCallback(274437, new MSCCallback() {
            @Override
            public void Callback() {
                if (!isStarted()) {
                    return;
                }

                if (MSCEngine.getInstance() == null) {
                    return;
                }

                // Safe to call per frame because the running flags let each detector launch only
                // once until it is stopped.
                startMovementDetector();

                final int faceWidth = (int) MSCEngine.getInstance().GetDoubleParameter(208900);
                final int faceHeight = (int) MSCEngine.getInstance().GetDoubleParameter(208901);
                final int leftEyeX = (int) MSCEngine.getInstance().GetDoubleParameter(208898);
                final int leftEyeY = (int) MSCEngine.getInstance().GetDoubleParameter(208899);
                final int imageWidth = MSCEngine.getInstance().GetInt32Parameter(198152);
                final int imageHeight = MSCEngine.getInstance().GetInt32Parameter(198153);
                final List<FaceTracking> trackings = new ArrayList<FaceTracking>();
                // A zero face width yields an empty list, which is still posted to the tracking
                // listener.
                if (faceWidth != 0) {
                    trackings.add(new FaceTracking(BiometricLocation.FACE_FRONTAL, leftEyeX, leftEyeY, faceWidth, faceHeight, imageWidth, imageHeight));
                }

                // The listener is checked on the engine thread and called on the handler thread,
                // so it is read twice across threads.
                if (faceCaptureTrackingListener != null) {
                    androidHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            faceCaptureTrackingListener.onTracking(trackings);
                        }
                    });
                }

            }
        });
    }


    /**
     * Applies the three second preparation time only for passive video; other modes leave the
     * engine value as it is.
     */
    private void setChallengePreparationTime() {
        if (isPassiveVideoMode()) {
            mscSetInt32Parameter(196613, CHALLENGE_PREPARATION_TIME);
        }
    }

    /**
     * Posts the stop so it runs on the handler thread: frame collection stops first, an
     * MSCException from stopping is ignored, then onCaptureFailure reports unless the handler is
     * already finished or destroyed.
     */
    private void stopCaptureWithFailure(String message, final CaptureError captureError) {
        androidHandler.post(new Runnable() {
            @Override
            public void run() {
                stopCollectingCaptureFrames();
                try {
                    internalStopCapture();
                } catch (MSCException e) {
                }
                onCaptureFailure(captureError, morphoBiometrics);
            }
        });
    }

    /**
     * In passive video mode with a listener, hides the preview and leaves tracking registration to
     * the preparation callback; in every other case tracking is registered right away, which in
     * passive video mode without a listener means the preparation callback registers it once more.
     */
    private void handlePassiveVideoPreparationStarted() {
        if (isPassiveVideoMode() && faceVideoPassiveListener != null) {
            hidePreview();
            faceVideoPassiveListener.onPreparationStarted();
        } else {
            registerTrackingCallback();
        }
    }

    /**
     * Needs a feedback listener; the running flag is set before launching so repeated tracking
     * events start at most one coroutine per detector, and the face detector starts only in CR2D
     * mode.
     */
    private void startMovementDetector() {
        if (bioCaptureFeedbackListener != null) {
            if (!movementDetector.running) {
                movementDetector.running = true;
                BuildersKt.launch(movementDetector.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new DeviceMovementDetectorStartClosure(movementDetector));
            }
            if (isCR2DMode()) {
                if (!faceMovementDetector.running) {
                    faceMovementDetector.running = true;
                    BuildersKt.launch(faceMovementDetector.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new FaceMovementDetectorCheckFaceMovementClosure(faceMovementDetector));
                }
            }
        }
    }

    /**
     * Clears the running flags, unregisters the sensor listener, closes and cancels the rotation
     * channel, and marks the provider uninitialized; the face detector's scope job is cancelled.
     * If the provider is already uninitialized, the exception thrown after the flag is cleared
     * leaves through sneakyThrow as an unchecked throw from both stop methods.
     */
    private void stopMovementDetector() {
        try {
            if (bioCaptureFeedbackListener != null) {
                if (movementDetector.running) {
                    movementDetector.running = false;
                    SoftwareRotationProvider rotationProvider = movementDetector.rotationProvider;
                    SoftwareRotationProvider.State uninitialized = SoftwareRotationProvider.State.UNINITIALIZED;
                    if (rotationProvider.state.equals(uninitialized)) {
                        throw new Exception("rotationChannel was not created");
                    }
                    rotationProvider.sensorManager.unregisterListener(rotationProvider.sensorListener);
                    rotationProvider.rotationChannel.close(null);
                    rotationProvider.rotationChannel.cancel((java.util.concurrent.CancellationException) null);
                    rotationProvider.state = uninitialized;
                }
                if (faceMovementDetector.running) {
                    faceMovementDetector.running = false;
                    JobKt.cancel(faceMovementDetector.scope.getCoroutineContext(), null);
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * FACE_INFO_COME_BACK_FIELD also clears tracking with an empty list; every info, including
     * that one, is then forwarded to the feedback listener.
     */
    private void handleBioCaptureInfo(BioCaptureInfo info) {
        if (info == BioCaptureInfo.FACE_INFO_COME_BACK_FIELD && faceCaptureTrackingListener != null) {
            faceCaptureTrackingListener.onTracking(new ArrayList<FaceTracking>());
        }
        if (bioCaptureFeedbackListener != null) {
            bioCaptureFeedbackListener.onCaptureInfo(info, android.os.Bundle.EMPTY);
        }
    }

    /**
     * Reads straight from the delay tracker; startCapture refuses to start when this is below 1
     * with delay enabled.
     */
    @Override
    public int captureAttemptsLeft() {
        return captureDelayManager.getRemainingAttempts();
    }

    /**
     * Attempts are updated before the event is logged so it carries the current attempt group and
     * number; a stop failure is saved as TECHNICAL_ISSUE but the failure is still reported.
     */
    private void onCaptureFailure(CaptureError captureError, IBiometricInfo biometricInfo) {
        if (!isFinishedOrDestroyed()) {
            updateCaptureAttempts();
            logCaptureFailureEvent(captureError);
            try {
                internalStopCapture();
            } catch (MSCException e) {
                saveCaptureError(CaptureError.TECHNICAL_ISSUE);
            }
            notifier.notifyCaptureFailure(captureError, biometricInfo, new Bundle());
        }
    }

    /**
     * Builds a fresh snapshot and event each time, but sends it only when logging is enabled.
     */
    private void logCaptureFailureEvent(CaptureError captureError) {
        FaceCaptureData faceCaptureData = faceCaptureState.build();
        final Object data = EventFactory.builder.faceCaptureEvent(Result.FAILURE, captureError, faceCaptureData, isRemoteHandler);
        AnalyticsEvent captureFailureEvent = new AnalyticsEvent(EventType.CAPTURE, data);
        if (LoggingManager.enabled) {
            LoggingManager.logger.log(captureFailureEvent.eventType.getEventName(), captureFailureEvent.data);
        }
    }

    /**
     * Nothing is stopped because capture never started; the bundle carries the tracker's pending
     * delay under "delayTimeLeft".
     */
    private void onCaptureDelay() {
        updateCaptureAttempts();
        logCaptureFailureEvent(CaptureError.CAPTURE_DELAYED);
        Bundle bundle = new Bundle();
        bundle.putLong("delayTimeLeft", captureDelayManager.getPendingDelay());
        notifier.notifyCaptureFailure(CaptureError.CAPTURE_DELAYED, morphoBiometrics, bundle);
    }

    /**
     * Only notifies listeners; unlike other failures it updates no attempts and logs no analytics
     * event.
     */
    @Override
    public void onCaptureTimeout(IBiometricInfo biometricInfo) {
        notifier.notifyCaptureFailure(CaptureError.CAPTURE_TIMEOUT, biometricInfo, new Bundle());
    }

    /**
     * Skipped once finished or destroyed. Order matters: attempts are updated, then reset, then
     * the success event is built; the state is built a second time after stopping to fill the
     * maker note.
     */
    private void onCaptureSuccess(final FaceImage image) {
        if (!isFinishedOrDestroyed()) {
            updateCaptureAttempts();
            resetAttemptState();
            FaceCaptureData faceCaptureData = faceCaptureState.build();
            final Object data = EventFactory.builder.faceCaptureEvent(Result.SUCCESS, CaptureError.NO_INFO, faceCaptureData, isRemoteHandler);
            AnalyticsEvent captureSuccessEvent = new AnalyticsEvent(EventType.CAPTURE, data);
            if (LoggingManager.enabled) {
                LoggingManager.logger.log(captureSuccessEvent.eventType.getEventName(), captureSuccessEvent.data);
            }

            stopCollectingCaptureFrames();

            try {
                internalStopCapture();
            } catch (MSCException e) {
                saveCaptureError(CaptureError.TECHNICAL_ISSUE);
            }

            Map<String, Object> deviceInfo = androidEnvironment.collectInfo();

            DeviceInfo occularDeviceInfo = androidEnvironment.getDeviceInfo();

            // The capture date is taken after the engine was stopped, not when the image arrived.
            Date captureDate = Calendar.getInstance().getTime();
            FaceCaptureData currentData = faceCaptureState.build();
            image.setMakerNote(new FaceMakerNote(deviceInfo,
                    occularDeviceInfo,
                    captureDate,
                    currentData.captureOptions.getLiveness(),
                    Result.SUCCESS,
                    currentData.captureDuration,
                    currentData.mfacs,
                    currentData.imageCount,
                    currentData.phoneMovements,
                    currentData.noFaceMovements,
                    currentData.ambientLighting,
                    currentData.attemptGroupUuid,
                    currentData.attemptNumber,
                    currentData.captureOptions.getFaceLivenessSecurityLevel(),
                    currentData.datFiles
            ));

            // Every registered listener receives the same image instance, now carrying the maker
            // note.
            for (FaceCaptureResultListener listener : notifier.listeners) {
                listener.onCaptureSuccess(image);
            }
        }
    }

    /**
     * Copies the attempt group and number from attemptsState after updateAttemptState, so the next
     * build() carries them.
     */
    private void updateCaptureAttempts() {
        updateAttemptState();
        faceCaptureState.attemptGroupUuid = attemptsState.currentAttempt.attemptGroupUuid;
        faceCaptureState.attemptNumber = attemptsState.currentAttempt.attemptNumber;
    }

    /**
     * Skips null buffers and null data; otherwise the bytes go to the data collector only when the
     * log level is not DISABLE.
     */
    private void storeMetadataToUrt(RTBuffer buffer) {
        if (buffer != null && buffer.getData() != null) {
            byte[] data = buffer.getData();
            dataCollector.runIfEnabled(dataCollector.settings.getLogLevel() != LogLevel.DISABLE,
                    new URTDataCollectorStoreMetadataClosure(dataCollector, data));
        }
    }

    /**
     * Runs on the engine thread and reads all target-point values at once, then posts current
     * point, target point and module updates separately and only when each changed.
     */
    private void onCr2dDataCallback() {
        if (isCR2DMode()) {

            MSCEngine mscEngine = MSCEngine.getInstance();
            int screenWidth = MSCEngine.getInstance().GetInt32Parameter(198152);
            int moduleCount = mscEngine.GetInt32Parameter(208906);
            int targetCount = mscEngine.GetInt32Parameter(208907);
            int targetPointX = mscEngine.GetInt32Parameter(208913);
            int targetPointY = mscEngine.GetInt32Parameter(208914);
            int targetPointS = mscEngine.GetInt32Parameter(208915);
            int targetPointX_ = mscEngine.GetInt32Parameter(208910);
            int targetPointY_ = mscEngine.GetInt32Parameter(208911);
            int targetPointIndex = mscEngine.GetInt32Parameter(208912);
            int connectionState = mscEngine.GetInt32Parameter(208918);

            boolean enable = mscEngine.GetInt32Parameter(208916) != 0;
            boolean show = mscEngine.GetInt32Parameter(208917) != 0;

            // Mirror the x coordinates against the preview width
            int currentPointX = screenWidth - targetPointX_;
            targetPointX = screenWidth - targetPointX;

            // Record the face position only when it moved by at least 50 on either axis
            if (faceMovementDetector != null) {
                // Uses the raw, unmirrored x; for example from (100, 300), a move to (140, 340) is
                // ignored because neither axis changes by 50, while (150, 300) is recorded with
                // the current time.
                Pair<Integer, Integer> position = new Pair<>(targetPointX_, targetPointY_);
                if (Math.abs(((Number) faceMovementDetector.lastPosition.getFirst()).intValue() - targetPointX_) >= 50
                        || Math.abs(((Number) faceMovementDetector.lastPosition.getSecond()).intValue() - targetPointY_) >= 50) {
                    faceMovementDetector.lastPosition = position;
                    faceMovementDetector.lastMovementTime = System.currentTimeMillis();
                }
            }

            Cr2dPoint currentPoint = cr2DCallbackDataHelper.currentPoint;
            // Compares the mirrored x with the cached point, so the first callback with no cached
            // point always posts.
            boolean isCurrentPointUpdated = currentPoint == null
                    || currentPoint.getX() != currentPointX
                    || currentPoint.getY() != targetPointY_
                    || currentPoint.shouldDisplay() != show;

            if (isCurrentPointUpdated) {
                cr2DCallbackDataHelper.currentPoint = new Cr2dCurrentPoint(currentPointX, targetPointY_, show);
                // The cached point and the posted point are separate objects with the same values.
                androidHandler.post(new CR2DPointDispatcher(new Cr2dCurrentPoint(currentPointX, targetPointY_, show), bioCaptureCR2DListener));
            }

            // A target counts as reached when its index equals the target count.
            boolean targetPointReached = targetPointIndex == targetCount;
            // updatePoint returns whether anything changed; only then is its stored targetPoint
            // posted.
            boolean isTargetPointUpdated = cr2DCallbackDataHelper.updatePoint(
                    targetPointX,
                    targetPointY,
                    targetPointS,
                    enable,
                    targetPointIndex,
                    targetPointReached);

            if (isTargetPointUpdated) {
                androidHandler.post(new CR2DPointDispatcher(cr2DCallbackDataHelper.targetPoint, bioCaptureCR2DListener));
            }

            // A change in either the connection state or the module count posts both values
            // together and caches them.
            boolean isModuleUpdated = cr2DCallbackDataHelper.connectionState != connectionState
                    || cr2DCallbackDataHelper.moduleCount != moduleCount;

            if (isModuleUpdated) {
                cr2DCallbackDataHelper.moduleCount = moduleCount;
                cr2DCallbackDataHelper.connectionState = connectionState;
                androidHandler.post(new CR2DPointDispatcher(bioCaptureCR2DListener, connectionState, moduleCount));
            }
        }
    }

    /**
     * Always stops the movement detectors; the passive video cache and target points are cleared
     * only when isStopped reports true.
     */
    private void resetCaptureStatus() {
        stopMovementDetector();
        if (isStopped()) {
            passiveVideoDataHandler.overlayKey = "";
            passiveVideoDataHandler.lastProgress = -1;
            cr2DCallbackDataHelper.targetPoints.clear();
        }
    }

    /**
     * The base stop runs before the local reset, so isStopped in resetCaptureStatus sees the state
     * it leaves.
     */
    @Override
    public void internalStopCapture() {
        super.internalStopCapture();
        resetCaptureStatus();
    }

    /**
     * True only when the options are face options with a non-null Cr2dConfiguration.
     */
    private boolean isCR2DMode() {
        return getCaptureOptions() instanceof IFaceCaptureOptions &&
                ((IFaceCaptureOptions) getCaptureOptions()).getCr2dConfiguration() != null;
    }

    /**
     * Either returns true or throws IllegalArgumentException; it never returns false.
     */
    private boolean checkCompatibilityMode(ICaptureOptions captureOptions) {
        if (!(captureOptions instanceof IFaceCaptureOptions))
            throw new IllegalArgumentException("CaptureOptions are not from type IFaceCaptureOptions");
        return true;
    }

    /**
     * Every call creates new detector instances, and the face detector reports into faceMovements.
     */
    @Override
    public void setBioCaptureFeedbackListener(BioCaptureFeedbackListener bioCaptureFeedbackListener) {
        super.setBioCaptureFeedbackListener(bioCaptureFeedbackListener);
        movementDetector = provideMovementDetector();
        faceMovementDetector = new ThrottledEventSink(faceMovements);
    }

    @Override
    public void setVideoRecordingReadyForGenerationListener(VideoRecordingReadyForGenerationListener listener) {
        this.videoRecordingReadyForGenerationListener = listener;
    }

    /**
     * With delay enabled and no attempts left, reports CAPTURE_DELAYED without starting frames or
     * engine capture; otherwise frame collection starts, preparation handling may register
     * tracking, then the base capture starts.
     */
    @Override
    public void startCapture() {
        if (mscOptions.isCaptureDelayEnabled() && captureDelayManager.getRemainingAttempts() < 1) {
            onCaptureDelay();
        } else {
            startCollectingFrames();
            handlePassiveVideoPreparationStarted();
            super.startCapture();
        }
    }

    /**
     * Seed and CR2D setup come before the base preview. An MSCException skips the rest of that
     * setup but still writes the engine parameter below; any other exception, including the
     * compatibility check's, is swallowed and the preview still starts.
     */
    @Override
    public void startPreview(PreviewStatusListener previewStatusListener) {
        try {
            checkCompatibilityMode(captureSettings);
            if (captureSettings instanceof IFaceCaptureOptions) {
                try {
                    IFaceCaptureOptions faceCaptureOptions = ((IFaceCaptureOptions) captureSettings);
                    applySeed(faceCaptureOptions);
                    prepareCR2D(faceCaptureOptions.getCr2dConfiguration());
                } catch (MSCException mscExce) {
                    mscExce.getMessage();
                }
            }

            mscSetInt32Parameter(197383, 1);

        } catch (Exception error) {
        }

        super.startPreview(previewStatusListener);
    }

    /**
     * Runs the base stop, then the same reset as internalStopCapture.
     */
    @Override
    public void stopCapture() {
        super.stopCapture();
        resetCaptureStatus();
    }

    /**
     * Reads the tracker's pending delay, the value onCaptureDelay sends as "delayTimeLeft".
     */
    @Override
    public long timeToUnlock() {
        return captureDelayManager.getPendingDelay();
    }

    /**
     * Appends rather than replaces, so several listeners can receive successes.
     */
    @Override
    public void setFaceCaptureResultListener(FaceCaptureResultListener listener) {
        notifier.listeners.add(listener);
    }

    @Override
    public void setFaceTrackingListener(FaceCaptureTrackingListener faceCaptureTrackingListener) {
        this.faceCaptureTrackingListener = faceCaptureTrackingListener;
    }

    /**
     * Stored twice: the field receives preparation events and passiveVideoDataHandler receives
     * overlay and progress updates.
     */
    public void setFaceVideoPassiveListener(FaceVideoPassiveListener listener) {
        faceVideoPassiveListener = listener;
        passiveVideoDataHandler.listener = listener;
    }

    /**
     * The seed is written only when isSeedSet; the long is cast to int, keeping its low 32 bits,
     * so 4294967297 becomes 1.
     */
    private void applySeed(IFaceCaptureOptions faceCaptureOptions) {
        long seed = faceCaptureOptions.getSeed();
        if (faceCaptureOptions.isSeedSet())
            mscSetInt32Parameter(208948, (int) seed);
    }

    /**
     * Without a configuration nothing is written. Otherwise the mode's engine value is sent,
     * ordinal 1 also sends the path count and ordinal 2 the fixed normalized x and y; other
     * ordinals send only the flag and mode.
     */
    private void prepareCR2D(Cr2dConfiguration cr2dConfig) {
        if (cr2dConfig != null) {
            mscSetInt32Parameter(208920, 1);
            int cr2dModeInt = cr2dConfig.getMode().getMscValue();
            mscSetInt32Parameter(208919, cr2dModeInt);
            switch (cr2dConfig.getMode().ordinal()) {
                case 1:
                    int pathCount = cr2dConfig.getPathCount();
                    mscSetInt32Parameter(208920, pathCount);
                    break;
                case 2:
                    int pathX = cr2dConfig.getTargetFixedNormalizedX();
                    mscSetInt32Parameter(208921, pathX);
                    int pathY = cr2dConfig.getTargetFixedNormalizedY();
                    mscSetInt32Parameter(208922, pathY);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Wraps the system SensorManager in a rotation provider and gives the detector the callback
     * from handleDeviceMovementInfo.
     */
    private MovementDetector provideMovementDetector() {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        SoftwareRotationProvider rotationProvider = new SoftwareRotationProvider(sensorManager);
        return new MovementDetector(handleDeviceMovementInfo(), rotationProvider);
    }

    /**
     * Each device movement report counts a phone movement, forwards the info and stamps
     * faceMovementDetector.lastMovementTime, the same field the target point callback sets on face
     * movement; nothing happens without a feedback listener.
     */
    private Function1<BioCaptureInfo, Unit> handleDeviceMovementInfo() {
        return new Function1<BioCaptureInfo, Unit>() {
            @Override
            public Unit invoke(BioCaptureInfo bioCaptureInfo) {
                if (bioCaptureFeedbackListener != null) {
                    faceCaptureState.phoneMovements++;
                    bioCaptureFeedbackListener.onCaptureInfo(bioCaptureInfo, android.os.Bundle.EMPTY);
                    faceMovementDetector.lastMovementTime = System.currentTimeMillis();
                }
                return Unit.INSTANCE;
            }
        };
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast rethrows the throwable as it is; the RuntimeException return type
        // only lets callers write throw sneakyThrow(...), and nothing is ever returned.
        throw (T) thrown;
    }
}

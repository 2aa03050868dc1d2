/*
 * Runs a finger or hand capture on the MSC engine. The constructor loads reference templates and a
 * matching threshold into the engine, fills a CaptureConfigBuilder with analytics options and,
 * when two or more captures are allowed, builds a cross-matching processor. addCallbacks registers
 * engine callbacks that collect tracking regions, per-finger images keyed by frame index, the
 * whole-hand image and authentication scores, and several of them post their work to
 * androidHandler. When the engine reports that all finger images are ready, liveness is checked
 * and the capture either reports success (directly or after cross-matching) or stops and reports a
 * chosen CaptureError. Every reported success or failure also advances the attempt counters and
 * sends an analytics event built from the accumulated options.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc;

import android.content.Context;
import android.os.Bundle;

import com.dramevik.capturesdk.AnalyticsEvent;
import com.dramevik.capturesdk.AuthenticationResultImpl;
import com.dramevik.capturesdk.CaptureConfigBuilder;
import com.dramevik.capturesdk.CaptureSdkHelpersKt;
import com.dramevik.capturesdk.EventFactory;
import com.dramevik.capturesdk.FingerCaptureData;
import com.dramevik.capturesdk.FingerCaptureDispatcher;
import com.dramevik.capturesdk.FingerCaptureProcessor;
import com.dramevik.capturesdk.FingerMatchContext;
import com.dramevik.capturesdk.HandHandler;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.IImage;
import com.dramevik.capturesdk.Marker;
import com.dramevik.plugin.core.features.validators.PluginVariant;
import com.dramevik.smartsdk.analytics.EventType;
import com.dramevik.smartsdk.analytics.FingerLivenessInfo;
import com.dramevik.smartsdk.analytics.LoggingManager;
import com.dramevik.smartsdk.analytics.Result;
import com.dramevik.smartsdk.capture.FingerCaptureResult;
import com.dramevik.smartsdk.capture.FingerLivenessResult;
import com.dramevik.smartsdk.capture.PreviewStatusListener;
import com.dramevik.smartsdk.capture.msc.data.finger.Finger;
import com.dramevik.smartsdk.video.VideoGenerationInProgressException;
import com.jalravik.mph_bio_sdk.android.sdk.common.image.ColorSpace;
import com.jalravik.mph_bio_sdk.android.sdk.common.image.Image;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.BioMatcherHandler;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.BioMatcherSettings;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.IBiometricInfo;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.IBiometricReference;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.IMorphoTemplate;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.results.AuthenticationStatus;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.results.IAuthenticationResult;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureMode;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.FingerLiveness;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.BiometricInfo;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.FingerTracking;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.ImageSource;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.MorphoImage;
import com.jalravik.mph_bio_sdk.android.sdk.msc.error.exceptions.MSCException;
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.BioCaptureAuthenticationListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.FingerCaptureResultListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.FingerCaptureTrackingListener;
import com.jalravik.mph_bio_sdk.android.sdk.utils.image.ImageUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import kotlin.NoWhenBranchMatchedException;

import morpho.urt.msc.models.MSCCallback;
import morpho.urt.msc.models.RTBuffer;
import morpho.urt.msc.models.RTImage;
import morpho.urt.msc.mscengine.MSCEngine;

public class FingerCaptureHandler extends BioCaptureHandler implements IFingerCaptureHandler {

    private final static String TAG = FingerCaptureHandler.class.getSimpleName();

    /**
     * Value written to the engine by disableAutoTorch before the preview starts.
     */
    private static final int DISABLE_AUTO_TORCH_MSC_PARAM_VALUE = 1;

    private BioCaptureAuthenticationListener bioCaptureAuthenticationListener;

    private static final int ENABLE_CROSSMATCHING_PARAM_VALUE = 2;

    /**
     * Stays null when fewer than two captures are configured; onFingersCaptured and destroy both
     * branch on that null.
     */
    private FingerCaptureProcessor crossmatchingHandler;

    /**
     * Cached from the capture settings in the constructor; it selects how hand images are mapped
     * and whether failures in AUTHENTICATION mode are reported.
     */
    private BioCaptureMode bioCaptureMode;
    private HandHandler handHandler;

    /**
     * Used as the global liveness score when liveness is off, and always as the third value of
     * FingerCaptureResult.
     */
    private static final double DEFAULT_QUALITY_SCORE = 0.0;

    /**
     * Field initialisers such as fingerCaptureState run after super returns and before this body,
     * so the builder already exists here.
     */
    public FingerCaptureHandler(Context context, IFingerCaptureOptions captureOptions) {
        super(context, captureOptions, PluginVariant.FINGER);
        // The cross-matching processor is created later by createCrossmatchingHandler, and only
        // when at least two captures are allowed.
        crossmatchingHandler = null;
        // References and threshold are written straight into the engine, so they take effect
        // before any capture starts.
        setReferences(captureOptions.getBiometricReference());
        setThreshold(captureOptions.getThreshold());
        FingerLiveness liveness = captureOptions.getLiveness();
        // HandHandler holds the chosen hand and the amputee fingers; the callbacks use it to map
        // frame indexes to fingers and to place hand images.
        handHandler = new HandHandler(captureOptions.getHand(), captureOptions.getAmputeeFingers());

        this.holder.setLiveness(liveness);

        // This builder must be filled before createCrossmatchingHandler, because
        // FingerMatchContext receives the same instance.
        this.fingerCaptureState
                .setBioCaptureMode(captureOptions.getBioCaptureMode())
                .putLivenessOption("type", liveness)
                .setMaxNumberOfCaptures(captureOptions.getMaxNumberOfCaptures())
                .setThreshold(captureOptions.getCrossMatchingVerificationThreshold());
        // The options' hashCode is kept as their identifier for the base class.
        this.captureOptionsIdentifier = captureOptions.hashCode();
        this.fingerCaptureState.setDatFiles(datFiles);

        //Cross matching verification

        createCrossmatchingHandler(context, captureOptions);
        // Read back through the inherited captureSettings; the cast throws ClassCastException if
        // those settings are not finger options.
        bioCaptureMode = ((IFingerCaptureOptions) captureSettings).getBioCaptureMode();

    }

    /**
     * Any failure while building the matcher is turned into an exception from fromMscCode and
     * rethrown, so the constructor fails rather than leaving a half-built processor.
     */
    private void createCrossmatchingHandler(Context context, IFingerCaptureOptions captureOptions) {
        try {
            // With one capture, say maxNumberOfCaptures = 1, nothing is built and successes are
            // sent straight to the listeners.
            if (captureOptions.getMaxNumberOfCaptures() < 2) return;

            FingerMatchContext matcherContext = new FingerMatchContext(
                    captureOptions.getCrossMatchingVerificationThreshold(),
                    new BioMatcherHandler(context, new BioMatcherSettings()),
                    fingerCaptureState
            );

            // The Marker passed here is how the processor reports back: it finishes a capture,
            // records failures, counts attempts and restarts.
            crossmatchingHandler = new FingerCaptureProcessor(captureOptions.getMaxNumberOfCaptures(), matcherContext, prepareVerificationStatusListenerListener());
        } catch (IOException e) {
            //Display correct error message.
            throw CaptureSdkHelpersKt.fromMscCode(-6);
        } catch (IllegalStateException e) {
            //Display correct error message.
            throw CaptureSdkHelpersKt.fromMscCode(-4);
        } catch (Exception e) {
            // IllegalStateException is caught before this generic catch, so each of the three
            // exception kinds gets its own engine code.
            throw CaptureSdkHelpersKt.fromMscCode(-14);
        }
    }


    /**
     * Collects the analytics options for the current attempt; build() is called when a success or
     * failure event is sent.
     */
    private CaptureConfigBuilder fingerCaptureState = new CaptureConfigBuilder();
    private List<FingerCaptureResultListener> resultListeners = new ArrayList<>();

    /**
     * Built from resultListeners, which is initialised on the line above because Java runs field
     * initialisers in textual order.
     */
    public FingerCaptureDispatcher notifier = new FingerCaptureDispatcher(resultListeners);

    /**
     * The list handed to listeners on success; it is rebuilt by the whole-hand callback and
     * cleared after each success.
     */
    private List<MorphoImage> images = new ArrayList<>();

    /**
     * Finger regions of the current frame, filled by one callback and emptied when they are passed
     * to the tracking listener.
     */
    private ArrayList<FingerTracking> trakingList = new ArrayList<>();
    /**
     * Keyed by engine frame index; a TreeMap makes values() come back in ascending index order, 0
     * to 3.
     */
    private Map<Integer, MorphoImage> imagesMap = new TreeMap<>();

    private FingerCaptureTrackingListener fingerCaptureTrackingListener;

    /**
     * Builds the result list from the per-finger images plus the whole-hand image just received.
     */
    private void applyHandAndAmputeeChangesIfNeeded(MorphoImage image) {
        // For a right hand, index 0 holds LITTLE and index 3 holds INDEX, so this order follows
        // the frame indexes, not finger names.
        List<MorphoImage> list = sortedListOfImages();

        // Only the FINGERS and THUMB modes remap through HandHandler; any other mode keeps the
        // per-finger images unchanged.
        if (bioCaptureMode == BioCaptureMode.FINGERS) {
            images = handHandler.mapFingerImages(list);
        } else if (bioCaptureMode == BioCaptureMode.THUMB) {
            images = handHandler.mapThumbImages(list);
        } else {
            images = list;
        }
        // The hand image always gets HandHandler's hand location, whatever location the engine
        // reported for it.
        image.setBiometricLocation(handHandler.getHandLocation());
        // The hand image is appended last, after the finger images.
        images.add(image);
    }

    @Override
    public void setFingerTrackingListener(FingerCaptureTrackingListener fingerCaptureTrackingListener) {
        this.fingerCaptureTrackingListener = fingerCaptureTrackingListener;
    }

    @Override
    public void initializeAnalytics() {
        // Sends whatever the shared LoggingManager has queued.
        LoggingManager.instance.send();
    }

    @Override
    public void destroy() {
        // Base cleanup runs first; the matcher used for cross-matching exists only when
        // crossmatchingHandler was created.
        super.destroy();

        if (crossmatchingHandler != null) {
            crossmatchingHandler.getFingerVerifier().getBioMatcherHandler().destroy();
        }
    }

    @Override
    public void onCaptureTimeout(IBiometricInfo biometricInfo) {
        // A timeout is reported to the listeners only; unlike onFailure, no analytics event is
        // sent and the attempt count is unchanged.
        notifier.notifyCaptureFailure(CaptureError.CAPTURE_TIMEOUT, biometricInfo, new Bundle());
    }

    /**
     * Records each image's quality under its location name, so two images with the same location
     * leave only the later value.
     */
    private void prepareSegmentationQualityAnalyticsData(List<MorphoImage> images) {
        for (MorphoImage morphoImage : images) {

            fingerCaptureState.putIntOption(morphoImage.getBiometricLocation().name(), morphoImage.getImageQuality());
        }
    }

    /**
     * Callback object for FingerCaptureProcessor: a completed cross-match reaches the listeners
     * the same way as a capture without cross-matching.
     */
    private Marker prepareVerificationStatusListenerListener() {
        return new Marker() {
            @Override
            public void onFingerCaptureCompleted(List<MorphoImage> images, FingerCaptureResult result) {
                // Notifying first and then sending the event matches the order used in
                // onFingersCaptured.
                notifier.notifyCaptureSuccess(images, result);
                saveCaptureSuccessEvent();
            }

            @Override
            public void onFailure(CaptureError captureError, BiometricLocation location) {
                FingerCaptureHandler.this.onFailure(captureError, location);
            }

            @Override
            public void updateCaptureAttempts() {
                FingerCaptureHandler.this.updateCaptureAttempts();
            }

            @Override
            public void resetCapture() {
                FingerCaptureHandler.this.resetCapture();
            }
        };
    }

    @Override
    public void startCapture() {
        // Tracking regions and frame-indexed images from a previous attempt are dropped so they
        // cannot mix with the new one.
        trakingList.clear();
        imagesMap.clear();
        super.startCapture();
    }

    private boolean noImages() {
        return images == null || images.size() == 0;
    }

    private boolean imagesNotEmpty() {
        return images != null && images.size() > 0;
    }

    /**
     * Stops the engine capture and starts a new attempt; if stopping or starting throws, a
     * TECHNICAL_ISSUE error is recorded instead.
     */
    public final void resetCapture() {
        try {
            internalStopCapture();
            startCapture();
        } catch (MSCException | VideoGenerationInProgressException e) {
            saveCaptureError(CaptureError.TECHNICAL_ISSUE);
        }
    }

    /**
     * True only when liveness is enabled and the result is LIVE; with NO_LIVENESS it is false
     * whatever the result.
     */
    private boolean isAlive(FingerLivenessResult livenessResult) {
        return livenessEnabled() && FingerLivenessResult.LIVE == livenessResult;
    }

    private boolean livenessEnabled() {
        return ((IFingerCaptureOptions) captureSettings).getLiveness() != FingerLiveness.NO_LIVENESS;
    }

    /**
     * Passes when liveness is off, or when it is on and the result is LIVE; UNCHECKED with
     * liveness on fails.
     */
    private boolean livenessPassed(FingerLivenessResult liveness) {
        return !livenessEnabled() || isAlive(liveness);
    }

    /**
     * Sends the failure event first, which also advances the attempt counters, then tells
     * listeners with a BiometricInfo built for the given location.
     */
    public final void onFailure(CaptureError captureError, BiometricLocation location) {
        saveCaptureFailureEvent(captureError);
        notifier.notifyCaptureFailure(captureError, makeBiometricInfo(location), new Bundle());
    }

    @Override
    public void addCallbacks() {

        // Region of a single finger found in the frame
        MSCEngine.getInstance().RegisterCallback(270337, new MSCCallback() {
            @Override
            public void Callback() {
                // Work that arrives after the capture has finished or the handler was destroyed is
                // ignored.
                if (isFinishedOrDestroyed()) {
                    return;
                }
                if (MSCEngine.getInstance() == null) {
                    return;
                }

                BiometricLocation location;
                // Every value is read on the engine's callback thread, before any posting, while
                // the engine still holds this region's data.
                int mscBiometricLocation = MSCEngine.getInstance().GetInt32Parameter(197892);

                int x = MSCEngine.getInstance().GetInt32Parameter(204802);
                int y = MSCEngine.getInstance().GetInt32Parameter(204803);
                int sizeX = MSCEngine.getInstance().GetInt32Parameter(204804);
                int sizeY = MSCEngine.getInstance().GetInt32Parameter(204805);
                int angle = MSCEngine.getInstance().GetInt32Parameter(204806);
                int imageWidth = MSCEngine.getInstance().GetInt32Parameter(198152);
                int imageHeight = MSCEngine.getInstance().GetInt32Parameter(198153);

                try {
                    // A code the mapping rejects is recorded as FINGER_UNKNOWN, so the region is
                    // still tracked.
                    location = BiometricLocation.getBiometricLocationFromMSC(mscBiometricLocation);
                } catch (Exception exception) {
                    location = BiometricLocation.FINGER_UNKNOWN;
                }


                // regions without width are not tracked
                if (sizeX == 0) {
                    // Only a zero width is skipped; a region with width but zero height is still
                    // added.
                    return;
                }

                // Moves the point back by half the size on each axis with integer division; x=300
                // and sizeX=120 give 240, and sizeX=121 also subtracts 60.
                FingerTracking fingerTracking = new FingerTracking(location, x - sizeX / 2, y - sizeY / 2, sizeX, sizeY, imageWidth, imageHeight, angle);

                trakingList.add(fingerTracking);
            }
        });

        // All finger regions of the frame are known
        MSCEngine.getInstance().RegisterCallback(270338, new MSCCallback() {
            @Override
            public void Callback() {
                // Without a tracking listener nothing is posted and the list is not emptied here;
                // startCapture clears it.
                if (fingerCaptureTrackingListener != null) {

                    androidHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The copy and the clear run together inside the posted runnable, so
                            // the listener's list is not emptied afterwards and holds whatever
                            // regions were collected when the runnable ran.
                            ArrayList<FingerTracking> res = new ArrayList<>(trakingList.size());
                            res.addAll(trakingList);
                            fingerCaptureTrackingListener.onTracking(res);
                            trakingList.clear();
                        }
                    });
                }
            }
        });

        // Image of a single finger available
        MSCEngine.getInstance().RegisterCallback(270339, new MSCCallback() {
            @Override
            public void Callback() {
                // No posting here: the image is read and stored on the engine's callback thread.
                if (isFinishedOrDestroyed()) {
                    return;
                }

                RTImage rtImage = MSCEngine.getInstance().GetImageParameter(197894);
                if (rtImage == null) {
                    return;
                }

                // The frame index selects the finger and is also the key into imagesMap.
                int frameIndex = MSCEngine.getInstance().GetInt32Parameter(204818);

                Finger f = null;
                // The sequencer's selected set grows by one finger per image; being a set, an
                // index seen twice adds nothing new.
                Set<Finger> selectedFingers = handHandler.getFingerSequencer().getSelectedFingers();

                // Index-to-finger order is mirrored between hands: left index 0 is INDEX, right
                // index 0 is LITTLE, and right index 1 is RING.
                switch (handHandler.getHandLocation()) {
                    case HAND_LEFT:
                        switch (frameIndex) {
                            case 0:
                                f = Finger.INDEX;
                                break;
                            case 1:
                                f = Finger.MIDDLE;
                                break;
                            case 2:
                                f = Finger.RING;
                                break;
                            case 3:
                                f = Finger.LITTLE;
                                break;
                            default:
                                // Indexes outside 0 to 3 throw, and the rest of this callback is
                                // skipped.
                                throw new IllegalArgumentException("Wrong finger index");
                        }
                        break;
                    case HAND_RIGHT:
                        switch (frameIndex) {
                            case 0:
                                f = Finger.LITTLE;
                                break;
                            case 1:
                                f = Finger.RING;
                                break;
                            case 2:
                                f = Finger.MIDDLE;
                                break;
                            case 3:
                                f = Finger.INDEX;
                                break;
                            default:
                                throw new IllegalArgumentException("Wrong finger index");
                        }
                        break;
                    default:
                        // Any hand location other than left or right throws here, before the image
                        // is stored.
                        throw new NoWhenBranchMatchedException();
                }
                // Called before the image is converted, so the finger counts as selected even if
                // the conversion later yields null.
                selectedFingers.add(f);

                int quality = MSCEngine.getInstance().GetInt32Parameter(197895);
                int mscBiometricLocation = MSCEngine.getInstance().GetInt32Parameter(197892);

                BiometricLocation biometricLocation;
                try {
                    biometricLocation = BiometricLocation.getBiometricLocationFromMSC(mscBiometricLocation);
                } catch (Exception exc) {
                    biometricLocation = BiometricLocation.FINGER_UNKNOWN;
                }

                // Worked out before conversion so the fallback path can build an empty image in
                // the same colour space.
                ColorSpace colorSpace = ImageUtils.getColorSpace(rtImage.getColorSpace());
                Image image;

                // If RAWToRAW throws, an image with the same size, stride and resolution is
                // created and given the engine's raw bytes unchanged.
                try {
                    image = ImageUtils.RAWToRAW(rtImage.getData().getData(), rtImage.getColorSpace(),
                            rtImage.getWidth(), rtImage.getHeight(), rtImage.getStride(), rtImage.getResolutionDPI());

                } catch (Exception e) {
                    image = CaptureSdkHelpersKt.createImage(colorSpace, rtImage.getWidth(), rtImage.getHeight(), rtImage.getStride(), rtImage.getResolutionDPI());
                    image.setBuffer(rtImage.getData().getData());
                }

                // A null image is dropped without error and this frame index stays absent from
                // imagesMap.
                if (image == null) {
                    return;
                }

                MorphoImage morphoImage = new MorphoImage(biometricLocation, BiometricModality.FRICTION_RIDGE, image);
                morphoImage.setImageQuality(quality);
                morphoImage.setSource(ImageSource.CAMERA);
                // The image is kept by dataCollector even if the capture later fails.
                dataCollector.storeImages(morphoImage);
                // An image with a frame index already in the map replaces the older one.
                imagesMap.put(frameIndex, morphoImage);
                // Per-finger liveness is recorded for analytics only; the pass or fail decision
                // uses the global result read later.
                if (livenessEnabled()) {
                    int result = MSCEngine.getInstance().GetInt32Parameter(204812);
                    // The engine's integer code is converted to a FingerLivenessResult and then to
                    // its analytics status string.
                    String livenessResult = FingerLivenessResult.Companion.fromCode(result).toAnalyticsStatus();
                    double livenessQualityScore = MSCEngine.getInstance().GetDoubleParameter(204815);
                    // Keyed by the finger's location name, next to the "type" entry put in the
                    // constructor.
                    fingerCaptureState.putLivenessOption(
                            morphoImage.getBiometricLocation().name(),
                            new FingerLivenessInfo(livenessQualityScore, livenessResult));
                }
            }
        });

        // All finger images of the capture are available
        MSCEngine.getInstance().RegisterCallback(270341, new MSCCallback() {
            @Override
            public void Callback() {
                // The decision runs on androidHandler, and the finished-or-destroyed check is done
                // there, at the time it runs.
                androidHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        if (isFinishedOrDestroyed()) {
                            return;
                        }

                        // The elapsed time of the capture is what is stored as the timeout value
                        // in the analytics data.
                        durationCounter.stop();
                        fingerCaptureState.setTimeoutMs(durationCounter.getElapsedMillis());

                        // Defaults for a capture without liveness: UNCHECKED with score 0.0, which
                        // livenessPassed accepts because liveness is off.
                        FingerLivenessResult fingerLiveness = FingerLivenessResult.UNCHECKED;

                        double globalFingerQualityScore = DEFAULT_QUALITY_SCORE;

                        if (livenessEnabled()) {
                            int result = mscGetIntParameter(204813);
                            fingerLiveness = FingerLivenessResult.Companion.fromCode(result);
                            // This global score is passed into FingerCaptureResult and also
                            // recorded under the "global" key.
                            globalFingerQualityScore = MSCEngine.getInstance().GetDoubleParameter(204816);

                            FingerLivenessInfo global = new FingerLivenessInfo(globalFingerQualityScore, fingerLiveness.toAnalyticsStatus());
                            fingerCaptureState.putLivenessOption("global", global);
                        }

                        // These are the images assembled by the whole-hand callback, not the
                        // per-finger imagesMap.
                        dataCollector.storeImages(images.toArray(new IImage[0]));

                        prepareSegmentationQualityAnalyticsData(images);

                        // Success needs at least one image and a passing liveness check; with
                        // liveness on, a single non-LIVE result sends the capture to the failure
                        // path.
                        if (imagesNotEmpty()) {
                            if (livenessPassed(fingerLiveness)) {
                                onFingersCaptured(new FingerCaptureResult(fingerLiveness, globalFingerQualityScore, DEFAULT_QUALITY_SCORE));
                                return;
                            }
                        }
                        // In AUTHENTICATION mode a failed capture is neither stopped nor reported
                        // here.
                        if (bioCaptureMode == BioCaptureMode.AUTHENTICATION) {
                            return;
                        }
                        try {
                            internalStopCapture();
                        } catch (MSCException e) {
                            e.printStackTrace();
                        }

                        // Marked FINISHED after stopping, so later engine callbacks return early.
                        captureState = CaptureHandlerState.FINISHED;

                        // Starts from CAPTURE_TIMEOUT and is narrowed: no images gives
                        // BAD_CAPTURE_FINGERS; images with liveness on and a result other than
                        // LIVE give LIVENESS_CHECK.
                        CaptureError errorType = CaptureError.CAPTURE_TIMEOUT;
                        if (noImages()) {
                            errorType = CaptureError.BAD_CAPTURE_FINGERS;
                        } else if (imagesNotEmpty() && livenessEnabled() && fingerLiveness != FingerLivenessResult.LIVE) {
                            errorType = CaptureError.LIVENESS_CHECK;
                        }
                        // Failures chosen here carry FINGER_UNKNOWN, because no single finger is
                        // to blame.
                        onFailure(errorType, BiometricLocation.FINGER_UNKNOWN);
                    }
                });
            }
        });

        // Image of the whole hand available
        MSCEngine.getInstance().RegisterCallback(270340, new MSCCallback() {
            @Override
            public void Callback() {
                if (isFinishedOrDestroyed()) {
                    return;
                }

                // Read before the null check, so the posted failure runnable can still map the
                // location.
                int mscBiometricLocation = MSCEngine.getInstance().GetInt32Parameter(197892);
                RTImage rtImage = MSCEngine.getInstance().GetImageParameter(197894);
                int quality = MSCEngine.getInstance().GetInt32Parameter(197895);
                // No hand image means failure: except in AUTHENTICATION mode, the capture is
                // stopped on androidHandler and BAD_CAPTURE_HAND is reported.
                if (rtImage == null) {
                    if (bioCaptureMode == BioCaptureMode.AUTHENTICATION) {
                        return;
                    }
                    androidHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                internalStopCapture();
                            } catch (MSCException e) {
                                e.printStackTrace();
                            }

                            BiometricLocation biometricLocation;

                            // An unmappable code is reported as HAND_UNKNOWN rather than a finger
                            // location.
                            try {
                                biometricLocation = BiometricLocation.getBiometricLocationFromMSC(mscBiometricLocation);
                            } catch (Exception exception) {
                                biometricLocation = BiometricLocation.HAND_UNKNOWN;
                            }
                            onFailure(CaptureError.BAD_CAPTURE_HAND, biometricLocation);
                        }
                    });
                } else {
                    BiometricLocation biometricLocation;
                    ColorSpace colorSpace = ImageUtils.getColorSpace(rtImage.getColorSpace());
                    Image image;
                    try {
                        image = ImageUtils.RAWToRAW(rtImage.getData().getData(), rtImage.getColorSpace(),
                                rtImage.getWidth(), rtImage.getHeight(), rtImage.getStride(), rtImage.getResolutionDPI());

                    } catch (Exception e) {
                        image = CaptureSdkHelpersKt.createImage(colorSpace, rtImage.getWidth(), rtImage.getHeight(), rtImage.getStride(), rtImage.getResolutionDPI());
                        image.setBuffer(rtImage.getData().getData());
                    }

                    // This location is replaced in applyHandAndAmputeeChangesIfNeeded with
                    // HandHandler's hand location.
                    try {
                        biometricLocation = BiometricLocation.getBiometricLocationFromMSC(mscBiometricLocation);
                    } catch (Exception exception) {
                        biometricLocation = BiometricLocation.HAND_UNKNOWN;
                    }

                    MorphoImage morphoImage = new MorphoImage(biometricLocation, BiometricModality.FRICTION_RIDGE, image);
                    morphoImage.setImageQuality(quality);
                    morphoImage.setSource(ImageSource.CAMERA);
                    // Rebuilds images from imagesMap and appends this hand image; an
                    // IllegalArgumentException from the mapping is turned into BAD_CAPTURE_HAND.
                    try {
                        applyHandAndAmputeeChangesIfNeeded(morphoImage);
                    } catch (IllegalArgumentException e) {
                        onFailure(CaptureError.BAD_CAPTURE_HAND, biometricLocation);
                    }
                }
            }
        });

        // Authentication succeeded
        MSCEngine.getInstance().RegisterCallback(270342, new MSCCallback() {
            @Override
            public void Callback() {
                if (isFinishedOrDestroyed()) {
                    return;
                }

                // The score is read on the engine thread; result is final so the posted runnable
                // can capture it.
                int score = MSCEngine.getInstance().GetInt32Parameter(197897);
                final IAuthenticationResult result = new AuthenticationResultImpl(score, AuthenticationStatus.SUCCESS);

                androidHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A result that arrives with no listener set is dropped without error.
                        if (bioCaptureAuthenticationListener != null) {
                            bioCaptureAuthenticationListener.onAuthenticationResult(result);
                        }
                    }
                });
            }
        });

        // Authentication failed
        MSCEngine.getInstance().RegisterCallback(270343, new MSCCallback() {
            @Override
            public void Callback() {
                if (isFinishedOrDestroyed()) {
                    return;
                }

                int score = MSCEngine.getInstance().GetInt32Parameter(197897);
                // Same path as the success callback, with the status set to FAILURE.
                final IAuthenticationResult result = new AuthenticationResultImpl(score, AuthenticationStatus.FAILURE);

                androidHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bioCaptureAuthenticationListener != null) {
                            bioCaptureAuthenticationListener.onAuthenticationResult(result);
                        }
                    }
                });
            }
        });
    }

    // Gives images with an unknown finger location one of the finger locations not yet taken
    public void ensureUniquenessLocation(List<MorphoImage> images) {
        // Locations are handed out in the order of allLocations: left index, little, middle, ring,
        // then the same four on the right.
        List<BiometricLocation> missingLocations = new ArrayList<>();
        List<BiometricLocation> availableLocations = new ArrayList<>();
        List<BiometricLocation> allLocations = new ArrayList<>();

        allLocations.add(BiometricLocation.FINGER_LEFT_INDEX);
        allLocations.add(BiometricLocation.FINGER_LEFT_LITTLE);
        allLocations.add(BiometricLocation.FINGER_LEFT_MIDDLE);
        allLocations.add(BiometricLocation.FINGER_LEFT_RING);

        allLocations.add(BiometricLocation.FINGER_RIGHT_INDEX);
        allLocations.add(BiometricLocation.FINGER_RIGHT_LITTLE);
        allLocations.add(BiometricLocation.FINGER_RIGHT_MIDDLE);
        allLocations.add(BiometricLocation.FINGER_RIGHT_RING);

        // Every location already present counts as taken, including the hand location, which is
        // not among the eight finger locations.
        for (MorphoImage image : images) {
            availableLocations.add(image.getBiometricLocation());
        }

        for (BiometricLocation location : allLocations) {
            if (!availableLocations.contains(location)) {
                missingLocations.add(location);
            }
        }

        // With LEFT_INDEX, FINGER_UNKNOWN and FINGER_UNKNOWN, the unknowns become LEFT_LITTLE and
        // then LEFT_MIDDLE; if unknowns outnumber free locations, the extra ones stay
        // FINGER_UNKNOWN.
        for (MorphoImage image : images) {
            if (image.getBiometricLocation() == BiometricLocation.FINGER_UNKNOWN && missingLocations.size() > 0) {
                image.setBiometricLocation(missingLocations.get(0));
                missingLocations.remove(0);
            }
        }


    }

    /**
     * A fresh list, so the HandHandler mapping and later appends do not touch the map's values
     * view.
     */
    private List<MorphoImage> sortedListOfImages() {
        return new ArrayList<>(imagesMap.values());
    }

    /**
     * Runs only after liveness has passed and images is non-empty.
     */
    private void onFingersCaptured(FingerCaptureResult result) {
        // Locations are made unique before the images reach the cross-matching processor or the
        // listeners.
        ensureUniquenessLocation(images);

        // With cross-matching, success is reported later through the Marker from
        // prepareVerificationStatusListenerListener, which also sends the analytics event.
        if (crossmatchingHandler != null) {
            crossmatchingHandler.matchVerification(images, result);
        } else {
            notifier.notifyCaptureSuccess(images, result);
            saveCaptureSuccessEvent();
        }
        // Runs right after the hand-off, so the next capture starts from an empty list.
        images.clear();
    }

    /**
     * ***********************************************
     * **************** ANALYTICS ******************
     * ***********************************************
     */

    private void saveCaptureSuccessEvent() {
        // Attempts are counted before the attempt state is reset, so the event still carries this
        // attempt's label and number.
        updateCaptureAttempts();
        // Only success resets the attempt state; failures keep counting within the same attempt
        // group.
        resetAttemptState();
        FingerCaptureData captureData = fingerCaptureState.build();
        AnalyticsEvent captureEvent = new AnalyticsEvent(EventType.CAPTURE,
                EventFactory.builder.fingerCaptureEvent(Result.SUCCESS, CaptureError.NO_INFO, captureData));
        CaptureSdkHelpersKt.send(captureEvent);
    }

    private void saveCaptureFailureEvent(CaptureError captureError) {
        // Unlike success, no reset happens, so after two failures the retry count is higher than
        // it was after the first.
        updateCaptureAttempts();
        FingerCaptureData captureData = fingerCaptureState.build();
        AnalyticsEvent captureFailureEvent = new AnalyticsEvent(EventType.CAPTURE,
                EventFactory.builder.fingerCaptureEvent(Result.FAILURE, captureError, captureData));
        CaptureSdkHelpersKt.send(captureFailureEvent);
    }

    public final void updateCaptureAttempts() {
        // The base class advances its attempt state first, so the label and number copied below
        // are the updated ones.
        updateAttemptState();

        fingerCaptureState
                .setLabel(attemptsState.getAttemptGroupUUID())
                .setRetryCount(attemptsState.getAttemptNumber());
    }

    private void disableAutoTorch() {
        // Called from startPreview before the base preview starts, so the value is in place when
        // the preview runs.
        mscSetInt32Parameter(197381, DISABLE_AUTO_TORCH_MSC_PARAM_VALUE);
    }

    private void setReferences(IBiometricReference references) {
        // With no references or no templates, nothing is written and the engine keeps what it
        // already has.
        if (references == null || references.getTemplates() == null)
            return;
        for (IMorphoTemplate template : references.getTemplates()) {
            try {

                // For each template the buffer and its location are written before the engine
                // event is triggered, so the event sees this template's data.
                mscSetBufferParameter(204801, new RTBuffer(template.getBuffer(), template.getBuffer().length));
                mscSetInt32Parameter(197892, BiometricLocation.getMSCBiometricLocation(template.getBiometricLocation()));
                mscTriggerEvent(327685);
            } catch (Exception e) {
                // A failing template is logged and skipped; the following templates are still
                // loaded.
                e.printStackTrace();
            }
        }
    }

    /**
     * Every failure reported by this handler carries the friction-ridge modality, with only the
     * location varying.
     */
    private BiometricInfo makeBiometricInfo(BiometricLocation biometricLocation) {
        BiometricInfo biometricInfo = new BiometricInfo();
        biometricInfo.setBiometricLocation(biometricLocation);
        biometricInfo.setBiometricModality(BiometricModality.FRICTION_RIDGE);
        return biometricInfo;
    }

    private void setThreshold(long threshold) {
        // The long is narrowed to int, so values beyond the int range wrap: 2147483648 becomes
        // -2147483648.
        mscSetInt32Parameter(197907, (int) threshold);
    }

    @Override
    public void setFingerCaptureResultListener(FingerCaptureResultListener listener) {
        // Listeners are added, not replaced, so each registered listener receives every success
        // and failure.
        notifier.addListeners(listener);
    }

    @Override
    public void setAuthenthicationListener(BioCaptureAuthenticationListener bioCaptureAuthenticationListener) {
        // Holds a single authentication listener; a new call replaces the previous one.
        this.bioCaptureAuthenticationListener = bioCaptureAuthenticationListener;
    }

    @Override
    public void startPreview(PreviewStatusListener previewStatusListener) {
        // The engine value must be written before the base class starts the preview.
        disableAutoTorch();
        super.startPreview(previewStatusListener);
    }
}

/*
 * Serves as the shared base for biometric capture handlers: the constructor turns the caller's
 * options and plugin variant into an engine capture request, runs the subclass hooks for callbacks
 * and analytics, then passes the variant to setDatFiles. A timer is started by startCapture,
 * stopped on timeout and read when a failure event is built. Attempt numbering lives in one static
 * tracker shared by every instance, so updating or resetting it from one handler changes what all
 * others report. On timeout, face and unrecognized options log a timeout failure and reach the
 * subclass callback; finger options do neither here.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc;

import android.content.Context;

import com.dramevik.capturesdk.AnalyticsEvent;
import com.dramevik.capturesdk.AnalyticsReporter2;
import com.dramevik.capturesdk.CaptureAttempt;
import com.dramevik.capturesdk.ElapsedTimer;
import com.dramevik.capturesdk.EventFactory;
import com.dramevik.capturesdk.LivenessHolder;
import com.dramevik.capturesdk.MscEngineParameterSetter;
import com.dramevik.capturesdk.MscOptionsFactory;
import com.dramevik.capturesdk.PluginRepository;
import com.dramevik.capturesdk.SessionTracker;
import com.dramevik.plugin.core.features.ConfigurationPluginLoader;
import com.dramevik.plugin.core.features.configuration.face.FeatureConfigurator;
import com.dramevik.plugin.core.features.validators.PluginVariant;
import com.dramevik.smartsdk.analytics.LoggingManager;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.IBiometricInfo;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureMode;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.FingerCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.ICaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.BiometricInfo;
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.BioCaptureCR2DListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.BioCaptureFeedbackListener;

import java.util.Objects;

import morpho.urt.msc.mscengine.MSCEngine;

public abstract class BioCaptureHandler extends AbstractCaptureHandler implements
        IBioCaptureHandler {

    private static final String TAG = "BioCaptureHandler";

    public static final String DELAYED_TIME_LEFT_KEY = "delayTimeLeft";


    public BioCaptureCR2DListener bioCaptureCR2DListener;
    public BioCaptureFeedbackListener bioCaptureFeedbackListener = null;

    //state to drive current attempt session
    public static SessionTracker attemptsState = new SessionTracker();

    /**
     * Started by startCapture after the superclass start, stopped when a timeout is handled, and
     * read as the elapsed milliseconds of each failure event.
     */
    public ElapsedTimer durationCounter = new ElapsedTimer();


    public LivenessHolder holder = new LivenessHolder();

    /**
     * Key handed to the shared tracker by updateAttemptState; nothing in this class assigns it, so
     * it stays 0 unless a subclass sets it.
     */
    public int captureOptionsIdentifier;


    public BioCaptureHandler(Context context,
                             final ICaptureOptions captureSettings,
                             final PluginVariant variant) {

        // The capture request is built from the options and plugin configuration before the
        // superclass receives it, and the parameter setter wraps MSCEngine.getInstance() rather
        // than a per-handler engine.
        super(context, MscOptionsFactory.createCaptureRequest(captureSettings, new ConfigurationPluginLoader(new PluginRepository(context), new FeatureConfigurator(), variant)), captureSettings, new MscEngineParameterSetter(MSCEngine.getInstance()));
        // Both hooks are abstract and run from this constructor, so subclass overrides execute
        // before the subclass's own field initializers and constructor body and must not rely on
        // them.
        this.addCallbacks();
        this.initializeAnalytics();
        setDatFiles(variant);
    }


    /**
     * True only for THUMB and FINGERS; any other mode, or null, gives false.
     */
    private boolean isFingerCaptureMode(BioCaptureMode bioCaptureMode) {
        return bioCaptureMode == BioCaptureMode.THUMB
                || bioCaptureMode == BioCaptureMode.FINGERS;
    }


    public abstract void addCallbacks();

    public abstract void initializeAnalytics();

    /**
     * Advances the static tracker for this handler's identifier, so the change is seen by every
     * handler.
     */
    public void updateAttemptState() {
        attemptsState.updateSession(this.captureOptionsIdentifier);
    }


    public void resetAttemptState() {
        // Replaces the current attempt on the static tracker with a fresh one, which every handler
        // then reads.
        attemptsState.currentAttempt = new CaptureAttempt();
    }

    @Override
    public void saveCaptureError(CaptureError errorCode) {
        // Builds a failure event from the options, the timer's elapsed milliseconds, the current
        // attempt's group id and number, and the data files, then sends it only when logging is
        // enabled; with logging off the event is built and dropped.
        ICaptureOptions captureSettings = this.captureSettings;
        long elapsedMillis = durationCounter.getElapsedMillis();
        CaptureAttempt session = attemptsState.currentAttempt;
        AnalyticsEvent event = EventFactory.captureFailureEvent(
            captureSettings, elapsedMillis, errorCode,
            session.attemptGroupUuid, session.attemptNumber, datFiles
        );
        if (LoggingManager.enabled) {
            Objects.toString(event.eventType);
            Objects.toString(event.data);
            AnalyticsReporter2 logger = LoggingManager.logger;
            logger.log(event.eventType.getEventName(), event.data);
        }
    }

    private void saveCaptureTimeoutEvent() {
        // The tracker is updated first, so the timeout event carries the attempt state after that
        // update.
        updateAttemptState();
        saveCaptureError(CaptureError.CAPTURE_TIMEOUT);
    }


    @Override
    public ICaptureOptions getCaptureOptions() {
        return this.captureSettings;
    }

    @Override
    public void setBioCaptureFeedbackListener(BioCaptureFeedbackListener listener) {
        this.bioCaptureFeedbackListener = listener;
    }

    @Override
    public void setBioCaptureCR2DListener(
        BioCaptureCR2DListener listener) {
        this.bioCaptureCR2DListener = listener;
    }


    public abstract void onCaptureTimeout(IBiometricInfo biometricInfo);

    @Override
    public void onCaptureTimeout() {
        // A handler already finished or destroyed ignores a late timeout, leaving its timer and
        // callbacks untouched.
        if (!isFinishedOrDestroyed()) {
            // Stopping first fixes the elapsed time that saveCaptureError reads for the timeout
            // event.
            durationCounter.stop();
            IBiometricInfo biometricInfo = new BiometricInfo();
            ICaptureOptions iCaptureOptions = getCaptureOptions();
            if (iCaptureOptions instanceof IFaceCaptureOptions) {
                biometricInfo.setBiometricLocation(BiometricLocation.FACE_FRONTAL);
                biometricInfo.setBiometricModality(BiometricModality.FACE);
                saveCaptureTimeoutEvent();
            } else if (iCaptureOptions instanceof IFingerCaptureOptions) {
                // Requires finger options to be FingerCaptureOptions instances; another
                // implementation of the interface would throw ClassCastException at this cast.
                FingerCaptureOptions fingerCaptureOptions = (FingerCaptureOptions) iCaptureOptions;
                // Restrict only to Thumb or finger mode
                if (isFingerCaptureMode(fingerCaptureOptions.getBioCaptureMode())) {
                    biometricInfo.setBiometricLocation(BiometricLocation.FINGER_UNKNOWN);
                    biometricInfo.setBiometricModality(BiometricModality.FRICTION_RIDGE);
                }
            } else {
                // Options that are neither face nor finger still log a timeout and report an
                // unknown location and modality.
                saveCaptureTimeoutEvent();
                biometricInfo.setBiometricLocation(BiometricLocation.UNKNOWN);
                biometricInfo.setBiometricModality(BiometricModality.UNKNOWN);
            }

            // Finger options skip both calls; face and other options get the superclass timeout
            // handling first, then the subclass callback with the filled info.
            if (!(iCaptureOptions instanceof IFingerCaptureOptions)) {
                super.onCaptureTimeout();
                onCaptureTimeout(biometricInfo);
            }
        }
    }

    @Override
    public void startCapture() {
        // The timer starts only after the superclass start returns, so time spent in it is not
        // counted.
        super.startCapture();
        durationCounter.start();
    }

}

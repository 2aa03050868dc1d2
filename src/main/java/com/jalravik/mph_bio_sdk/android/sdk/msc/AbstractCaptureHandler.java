/*
 * Wraps the native MSCEngine singleton for camera capture and leaves saveCaptureError to
 * subclasses. The constructor opens a debug data session, picks an init block through the plugin
 * loaders, starts an optional log thread and initializes the engine. After that, startPreview
 * starts the camera and builds the frame collector, and startCapture triggers the capture. Every
 * engine call goes through the msc* wrappers, which turn a nonzero result code into a saved
 * TECHNICAL_ISSUE error plus an MSCException. Two kinds of state run side by side: captureState
 * tracks the capture lifecycle, while isPreviewRunning and isCaptureRunning produce the
 * captureHandlerStatus reported to callers.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import kotlinx.coroutines.Dispatchers;

import com.dramevik.capturesdk.BaseCaptureOptions;
import com.dramevik.capturesdk.CameraPreviewUnavailableException;
import com.dramevik.capturesdk.CaptureParameters;
import com.dramevik.capturesdk.CaptureSdkHelpersKt;
import com.dramevik.capturesdk.ContextHolder2;
import com.dramevik.capturesdk.DeviceInfoCollector;
import com.dramevik.capturesdk.LogQueueThread;
import com.dramevik.capturesdk.MscCaptureOptions;
import com.dramevik.capturesdk.MscEngineParameterSetter;
import com.dramevik.capturesdk.PluginRepository;
import com.dramevik.capturesdk.PreviewImage;
import com.dramevik.capturesdk.PreviewImageCollector;
import com.dramevik.capturesdk.VideoConfig;
import com.dramevik.capturesdk.VideoEncoderFactory;
import com.dramevik.capturesdk.VideoGenerator;
import com.dramevik.plugin.core.features.ConfigurationPluginLoader;
import com.dramevik.plugin.core.features.InitBlockLoader;
import com.dramevik.plugin.core.features.PluginLoader;
import com.dramevik.plugin.core.features.configuration.face.FeatureConfigurator;
import com.dramevik.plugin.core.features.validators.PluginVariant;
import com.dramevik.plugin.core.features.validators.ValidPluginNames;
import com.dramevik.smartsdk.analytics.LicenseInfo;
import com.dramevik.smartsdk.capture.PreviewStatusListener;
import com.dramevik.smartsdk.capture.msc.MscCameraPreview;
import com.dramevik.smartsdk.video.PreviewImageCollectorRemoveCollectionClosure;
import com.dramevik.smartsdk.video.PreviewImageCollectorSaveImageClosure;
import com.dramevik.smartsdk.video.VideoRecording;
import com.jalravik.mph_bio_sdk.android.sdk.common.LogLevel;
import com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug.URTDataCollector;
import com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug.URTDataCollectorStartRecordingRtvFileClosure;
import com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug.URTDataCollectorStartRecordingRtvPostMortemFileClosure;
import com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug.URTDataCollectorStopRecordingPostMortemRtvClosure;
import com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug.URTDataCollectorStopRecordingRtvClosure;
import com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug.settings.DebugDataSettings;
import com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug.settings.DebugOption;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.App;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Camera;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureHandlerStatus;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.ICaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.MscOverlay;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Overlay;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Torch;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.IDocumentCaptureHandler;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.IDocumentCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.error.BioCaptureHandlerError;
import com.jalravik.mph_bio_sdk.android.sdk.msc.error.exceptions.MSCException;
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.VideoRecordingReadyForGenerationListener;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

import kotlinx.coroutines.TimeoutCancellationException;

import morpho.rt.rtv.Container;
import morpho.rt.rtv.FileContainer;
import morpho.urt.msc.models.MSCCallback;
import morpho.urt.msc.models.MSCLogCallback;
import morpho.urt.msc.models.RTBuffer;
import morpho.urt.msc.models.RTImage;
import morpho.urt.msc.mscengine.MSCEngine;
import morpho.urt.msc.mscengine.MorphoSurfaceView;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScopeKt;

public abstract class AbstractCaptureHandler implements ICaptureHandler {

    private static final String TAG = "AbstractCaptureHandler";

    /**
     * Bound to the main looper so the engine's timeout callback can move onCaptureTimeout onto the
     * main thread.
     */
    public Handler androidHandler;

    @NonNull
    public final ICaptureOptions captureSettings;

    /**
     * Cached result of findPreviewComponent; once it is found, the layout is not searched again,
     * so a view swapped in later is not picked up.
     */
    private MorphoSurfaceView morphoSurfaceView;

    @NonNull
    public MscCaptureOptions mscOptions;

    @NonNull
    public CaptureParameters engine;

    @NonNull
    public final URTDataCollector dataCollector;
    @NonNull
    public DeviceInfoCollector androidEnvironment;


    /**
     * Derived only by updateCaptureHandlerStatus from the two running flags; every place that
     * changes a flag calls it afterwards, so this starts as STOP and is never assigned anywhere
     * else.
     */
    @NonNull
    private CaptureHandlerStatus captureHandlerStatus = CaptureHandlerStatus.STOP;

    /**
     * Set only after the camera preview reports success and cleared by stopPreview; stop() leaves
     * it as it is, so the status falls back to PREVIEW when a capture ends.
     */
    public boolean isPreviewRunning = false;

    /**
     * Set by startCapture and cleared by stop(); destroy leaves both running flags unchanged.
     */
    public boolean isCaptureRunning = false;

    /**
     * Used to measure the time of the capture
     */
    public Date initCaptureTime = null;

    /**
     * Capture counter, reset to 0 when a capture is started and increased otherwise.
     */
    public int captures = 0;

    /**
     * Blocking queue to which log messages coming from the callback of the MSC library are collected and then processed.
     * All the logs are queued, and then they are handled by a separate thread (logs writer)
     *
     * @see LogQueueThread
     */

    @Nullable
    private BlockingQueue<String> logQueue = null;

    /**
     * A thread that consumes logs from the logQueue
     */
    @Nullable
    private LogQueueThread consumerThreadToFile = null;

    /**
     * Container used when replaying an rtv file
     *
     * @see AbstractCaptureHandler#setReplayRtv(String)
     */
    public Container containerReplay = null;

    /**
     * Container used during the recording of the rtv file
     *
     */
    public Container containerRecFolder = null;

    /**
     * Container used during the recording of the post mortem rtv file
     *
     */
    public Container containerRecPostMortemFolder = null;

    /**
     * current state of the capture handler
     *
     * @see CaptureHandlerState
     */
    public CaptureHandlerState captureState = CaptureHandlerState.IDLE;

    /**
     * File names, not full paths, appended by the constructor and setDatFiles; nothing removes
     * entries, so repeated setDatFiles calls add duplicates.
     */
    public List<String> datFiles = new ArrayList<>();

    /**
     * Null until startPreview creates it; stop() and stopCollectingCaptureFrames dereference it,
     * so a preview must have been started before either runs.
     */
    public PreviewImageCollector previewImageCollector;

    /**
     * True once the collected frames were handed to the listener as a VideoRecording; while it
     * stays false, stop() launches removal of the collection.
     */
    public boolean videoRecordingIsSent = false;

    public final Context context;
    /**
     * Receives the VideoRecording built in stopCollectingCaptureFrames; when it is null, no
     * recording is delivered and videoRecordingIsSent stays false.
     */
    public VideoRecordingReadyForGenerationListener videoRecordingReadyForGenerationListener;

    /**
     * Per-preview folder from createVideoDirectory, shared by the collector and the video encoder
     * factory.
     */
    private File videoDirectory;

    private final static String LIBC_SHARED = "c++_shared";
    private final static String MSC_ENGINE = "mscengine";
    private final static String RTV = "rtv";

    static {
        // Loads the three native libraries in this order. A link failure is swallowed so the class
        // still loads; it then surfaces when MSCEngine.Init runs inside mscInit, which wraps
        // UnsatisfiedLinkError into MSCException.
        try {
            System.loadLibrary(LIBC_SHARED);
            System.loadLibrary(MSC_ENGINE);
            System.loadLibrary(RTV);
        } catch (UnsatisfiedLinkError ignore) {
            //when loading UnsatisfiedLinkError can happen
        }
    }

    /**
     * Constructor
     *
     * @param context        an Android context
     * @param mscOptions     the capture engine settings
     * @param captureSettings the chosen client capture settings
     * @param engine          engine parameters
     */
    public AbstractCaptureHandler(
            @NonNull Context context,
            @NonNull MscCaptureOptions mscOptions,
            @NonNull ICaptureOptions captureSettings,
            @NonNull CaptureParameters engine
    ) throws MSCException {
        this.context = context;
        this.mscOptions = mscOptions;
        this.captureSettings = captureSettings;
        this.engine = engine;
        // The handler uses the main looper whatever thread builds this object, so posted timeout
        // work runs on the UI thread.
        final Looper mainLooper = Looper.getMainLooper();
        androidHandler = new Handler(mainLooper);

        DebugDataSettings debugSettings = captureSettings.getDebugSettings();

        // The mode name labels the debug data session; getCaptureModeName reads captureSettings,
        // which is assigned just above.
        String captureModeName = getCaptureModeName();
        dataCollector = new URTDataCollector(debugSettings, captureModeName, new ContextHolder2(context));
        dataCollector.startCollectingSession();


        final LicenseInfo licenseInfo = CaptureSdkHelpersKt.getLicenseInfo(context);

        androidEnvironment = new DeviceInfoCollector(context, licenseInfo);

        String initBlockPath = "";
        // The variant is fixed to INIT_BLOCK, so the switch builds an InitBlockLoader and the cast
        // when the path is requested below cannot fail.
        final PluginVariant variant = PluginVariant.INIT_BLOCK;
        PluginLoader pluginLoader;
        switch (variant) {
            case INIT_BLOCK:
                pluginLoader = new InitBlockLoader(
                        new ConfigurationPluginLoader(new PluginRepository(context), new FeatureConfigurator(), variant));
                break;
            default:
                pluginLoader = new ConfigurationPluginLoader(new PluginRepository(context), new FeatureConfigurator(), variant);
                break;
        }
        // The path is looked up only for apps other than DOC, BARCODE and MRZ and only when the
        // face-lite plugin is absent; isAlgorithmForced tells the loader whether captureSettings
        // is a BaseCaptureOptions.
        if (isNotDocumentHandler(mscOptions.app) && loadInitBlock() && !isUsingFaceLitePlugin())
            initBlockPath = ((InitBlockLoader) pluginLoader).providePluginAssetPath(isAlgorithmForced());

        // The queue and consumer thread must exist before mscInit, because the log callback
        // registered there enqueues messages at once; with logging disabled both stay null and the
        // callback drops messages.
        if (captureSettings.getDebugSettings().getLogLevel() != LogLevel.DISABLE) {
            logQueue = new LinkedBlockingDeque<>();
            consumerThreadToFile = new LogQueueThread(logQueue, dataCollector);
            consumerThreadToFile.start();
        }

        int mscError = mscInit(context, mscOptions, initBlockPath);

        // A nonzero code returned by Init becomes an exception here; exceptions thrown during init
        // already arrive wrapped as MSCException.
        if (mscError != 0) {
            throw CaptureSdkHelpersKt.fromMscCode(mscError);
        }

        isPreviewRunning = false;
        isCaptureRunning = false;
        updateCaptureHandlerStatus();

        // Records the init block file name for analytics; a null path is skipped.
        addAlgorithmDatFileNameToAnalyticsList(initBlockPath);
    }


    /**
     * The cast requires the CaptureParameters passed to the constructor to also implement
     * MscEngineParameterSetter; parameters are applied in list order.
     */
    private void applyCaptureParameters() {
        for (final CaptureParameters.CaptureParameter captureParam : mscOptions.captureParameters) {
            ((MscEngineParameterSetter) engine).setParameter(captureParam);
        }
    }

    /**
     * Runs after the camera preview has started and ends with event 328449, the same event that
     * setOverlay, setTorch and switchCamera fire after changing a setting. A failure of that event
     * still records TECHNICAL_ISSUE through handleMSCResultCode, but it does not propagate from
     * here.
     */
    private void applyCameraParameters() {
        for (final CaptureParameters.CaptureParameter cameraParameter : mscOptions.cameraParameters) {
            ((MscEngineParameterSetter) engine).setParameter(cameraParameter);
        }

        try {
            mscTriggerEvent(328449);
        } catch (MSCException e) {
        }
    }

    /**
     * Searches the Activity's content view breadth first and visits every view before picking the
     * first MorphoSurfaceView in that order, so the shallowest match wins; the result is cached.
     */
    @NonNull
    private MorphoSurfaceView findPreviewComponent() {
        if (morphoSurfaceView == null) {
            Activity activity;
            // A context that is not an Activity fails the cast and is reported as
            // IllegalArgumentException.
            try {
                activity = (Activity) context;
            } catch (Exception e) {
                throw new IllegalArgumentException("Context passed to SDK does not belong to Activity");
            }
            Window window = activity.getWindow();

            List<View> viewsToVisit = new ArrayList<>();
            List<View> visitedViews = new ArrayList<>();

            View rootView = window.getDecorView().findViewById(android.R.id.content);
            viewsToVisit.add(rootView);

            // Example: the content view holds a FrameLayout with children A and B, and A holds C;
            // the visit order is content, FrameLayout, A, B, C.
            while (!viewsToVisit.isEmpty()) {
                View currentView = viewsToVisit.remove(0);
                visitedViews.add(currentView);

                if (currentView instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) currentView;
                    int viewCount = viewGroup.getChildCount();

                    for (int i = 0; i < viewCount; i++) {
                        View childView = viewGroup.getChildAt(i);
                        viewsToVisit.add(childView);
                    }
                }
            }

            for (View view : visitedViews) {
                if (view instanceof MorphoSurfaceView) {
                    morphoSurfaceView = (MorphoSurfaceView) view;
                    break;
                }
            }

            // Reached when no view matched, which makes a MorphoSurfaceView in the layout a
            // precondition for showPreview and hidePreview.
            if (morphoSurfaceView == null)
                throw new IllegalStateException("There is no MorphoSurfaceView added to the layout.");
        }

        return morphoSurfaceView;
    }

    /**
     * The method is responsible for initializing the MSC engine
     * Then it registers the timeout's callback and the log's callback
     *
     * @param context     Android context set on the MSC engine
     * @param mscOptions  MSC engine settings
     * @param datFileName path of the init block passed to MSCEngine#Init
     * @return returns int with info about the result of MSC initialization
     */
    private int mscInit(Context context, MscCaptureOptions mscOptions, String datFileName) throws MSCException {
        try {
            Objects.toString(mscOptions);

            // Init receives the engine values of app, preset and subPreset plus the init block
            // path; the log callback checks the log level again on every message and appends a
            // newline before queuing.
            int result = MSCEngine.Init(
                    3,
                    mscOptions.app.getMscValue(),
                    mscOptions.preset.getMscValue(),
                    mscOptions.subPreset.getMscValue(),
                    datFileName,
                    new MSCLogCallback() {
                        @Override
                        public void LogCallback(int level, String message) {
                            if (captureSettings.getDebugSettings().getLogLevel() != LogLevel.DISABLE) {
                                if (logQueue != null) {
                                    logQueue.add(message + "\n");
                                }
                            }

                        }
                    },
                    mscOptions.logLevel.getLevel(),
                    mscOptions.featuresData
            );

            // Context and capture parameters are applied to the instance that Init made available,
            // so these steps must follow Init.
            MSCEngine.getInstance().setContext(context);

            applyCaptureParameters();

            // App ordinals that need the init block path set on the engine
            switch (mscOptions.app.ordinal()) {
                // These are the ordinals that setOverlay pairs with MSC_OVERLAY_FACE and
                // MSC_OVERLAY_FP; for them the path goes in as string parameter 197901, followed
                // by event 327686.
                case 2:
                case 3:
                    mscSetStringParameter(197901, datFileName);
                    mscTriggerEvent(327686);
                    break;
                default:
                    break;
            }

            // The timeout is multiplied by 1000 for setMSCTimeout, so a value of 10 becomes 10000
            // milliseconds; zero or a negative value leaves the engine timeout unset here.
            if (captureSettings.getCaptureTimeout() > 0) {
                setMSCTimeout((int) (captureSettings.getCaptureTimeout() * 1000));
            }

            // The timeout callback is registered even when no timeout was set above.
            addMSCTimeoutCallback();
            return result;
        } catch (UnsatisfiedLinkError | Exception e) {
            throw new MSCException(BioCaptureHandlerError.MSC_ERR_INIT.getMscValue(), e.toString());
        }
    }

    /**
     * Does nothing unless captureState is STARTED, so repeated stops and stops after a timeout are
     * no-ops.
     */
    private void stop() throws MSCException {
        if (isStarted()) {
            // The state changes first, so a timeout callback arriving during shutdown sees
            // isStarted as false and posts nothing.
            changeToStoppedState();

            stopRecordingRTV();

            // With the MSC_MOCK preference set, event 327943 is used instead of 327682, matching
            // the choice in startCapture; mscTriggerEvent discards the result of both, so this
            // call never throws on an engine error.
            boolean isTesting = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("MSC_MOCK", false);
            int stopEvent = isTesting ? 327943 : 327682;
            mscTriggerEvent(stopEvent);

            // Cancelling the scope halts pending frame saves, and setting ready to false makes the
            // frame callback ignore later frames.
            CoroutineScopeKt.cancel(previewImageCollector.scope, null);
            previewImageCollector.ready = false;

            // Frames not handed to a listener are removed on an IO coroutine, off the calling
            // thread.
            if (!videoRecordingIsSent) {
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new PreviewImageCollectorRemoveCollectionClosure(previewImageCollector));
            }

            isCaptureRunning = false;
            updateCaptureHandlerStatus();
            dataCollector.sessionStarted = false;
        }
    }

    /**
     * Each recording is stopped only when its debug option is ENABLED, mirroring the two start
     * closures in startCapture.
     */
    private void stopRecordingRTV() {
        this.dataCollector.runIf(this.dataCollector.debugSettings.getRecordRtv() == DebugOption.ENABLED,
                new URTDataCollectorStopRecordingRtvClosure(this.dataCollector, MSCEngine.getInstance()));
        this.dataCollector.runIf(this.dataCollector.debugSettings.getRecordPostmortemRtv() == DebugOption.ENABLED,
                new URTDataCollectorStopRecordingPostMortemRtvClosure(MSCEngine.getInstance()));
    }

    /**
     * Builds a loader for the requested variant and appends each asset's file name, so
     * "/plugins/x.dat" adds "x.dat"; earlier entries are kept.
     */
    public void setDatFiles(PluginVariant pluginVariant) {
        PluginLoader pluginLoader;
        switch (pluginVariant) {
            case INIT_BLOCK:
                pluginLoader = new InitBlockLoader(
                        new ConfigurationPluginLoader(new PluginRepository(context), new FeatureConfigurator(), pluginVariant));
                break;
            default:
                pluginLoader = new ConfigurationPluginLoader(new PluginRepository(context), new FeatureConfigurator(), pluginVariant);
                break;
        }
        List<String> filePaths = pluginLoader.providePluginAssetsPaths();

        for (String filePath : filePaths) {
            String fileName = new File(filePath).getName();
            datFiles.add(fileName);

        }
    }

    /**
     * Sets the overlay parameter that matches the app ordinal, then stores the overlay in
     * captureSettings and fires 328449; for other ordinals only the stored setting and the event
     * apply. isMSCInitialized throws before any engine access if Init never ran.
     */
    @Override
    public void setOverlay(@NonNull Overlay overlay) throws MSCException {
        MscOverlay overlayType;
        isMSCInitialized();
        // Overlay parameter chosen by the App ordinal
        switch (mscOptions.app.ordinal()) {
            case 9:
                overlayType = MscOverlay.MSC_OVERLAY_DOC;
                mscSetInt32Parameter(overlayType.getMscValue(), overlay.getMscValue());
                break;
            case 2:
                overlayType = MscOverlay.MSC_OVERLAY_FACE;
                mscSetInt32Parameter(overlayType.getMscValue(), overlay.getMscValue());
                break;
            case 8:
                overlayType = MscOverlay.MSC_OVERLAY_MRZ;
                mscSetInt32Parameter(overlayType.getMscValue(), overlay.getMscValue());
                break;
            case 3:
                overlayType = MscOverlay.MSC_OVERLAY_FP;
                mscSetInt32Parameter(overlayType.getMscValue(), overlay.getMscValue());
                break;
            case 6:
                overlayType = MscOverlay.MSC_OVERLAY_EYES;
                mscSetInt32Parameter(overlayType.getMscValue(), overlay.getMscValue());
                break;
            default:
                break;
        }

        captureSettings.setOverlay(overlay);
        mscTriggerEvent(328449);
    }

    @Override
    public void startCapture() throws MSCException {
        int captureEvent = 327681;

        configureCaptureLogs(true);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        boolean MSC_MOCK = preferences.getBoolean("MSC_MOCK", false);

        if (!MSC_MOCK) {
            dataCollector.runIf(dataCollector.debugSettings.getRecordPostmortemRtv() == DebugOption.ENABLED,
                    new URTDataCollectorStartRecordingRtvPostMortemFileClosure(dataCollector, MSCEngine.getInstance()));
            dataCollector.runIf(dataCollector.debugSettings.getRecordRtv() == DebugOption.ENABLED,
                    new URTDataCollectorStartRecordingRtvFileClosure(dataCollector, MSCEngine.getInstance()));
        } else {
            // A missing REPLAY_FILENAME passes null, and setReplayRtv then throws before any event
            // is triggered.
            setReplayRtv(preferences.getString("REPLAY_FILENAME", null));
            captureEvent = 327942;
        }

        mscTriggerEvent(captureEvent);
        isCaptureRunning = true;
        captureState = CaptureHandlerState.STARTED;
        updateCaptureHandlerStatus();
    }

    @MainThread
    public void startCollectingFrames() {
        if (this instanceof IFingerCaptureHandler)
            return;

        videoRecordingIsSent = false;
        if (isVideoRecordingEnable()) {
            previewImageCollector.previewImages = new ArrayList<>();
            previewImageCollector.ready = true;
            MSCEngine.getInstance().RegisterCallback(262401, new MSCCallback() {
                @Override
                public void Callback() {
                    RTImage previewImage = MSCEngine.getInstance().GetImageParameter(198145);
                    PreviewImageCollector collector = previewImageCollector;
                    // Frames that arrive after ready was cleared are dropped. Example: a frame at
                    // millisecond 1000 is named "1000.jpeg"; its list entry is added at once,
                    // while the file save runs later as a coroutine in the collector scope.
                    if (collector.ready) {
                        long currentTimeMillis = System.currentTimeMillis();
                        File file = new File(collector.directory, currentTimeMillis + ".jpeg");
                        collector.previewImages.add(new PreviewImage(file, currentTimeMillis,
                                previewImage.getWidth(), previewImage.getHeight()));
                        BuildersKt.launch(collector.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new PreviewImageCollectorSaveImageClosure(collector, previewImage, file));
                    }
                }
            });
        }
    }

    @MainThread
    @Override
    public void startPreview(@NonNull PreviewStatusListener previewStatusListener) {
        isMSCInitialized();
        MscCameraPreview preview = new MscCameraPreview(engine);
        try {
            preview.start(mscOptions.cameraParameters, new Continuation<Unit>() {
                @Override
                public CoroutineContext getContext() {
                    return Dispatchers.getMain();
                }

                @Override
                public void resumeWith(Object result) {
                    if (result instanceof kotlin.Result.Failure) {
                        previewStatusListener.onError(new CameraPreviewUnavailableException());
                        return;
                    }
                    applyCameraParameters();
                    isPreviewRunning = true;
                    updateCaptureHandlerStatus();
                    previewStatusListener.onStarted();
                }
            });
        } catch (TimeoutCancellationException e) {
            previewStatusListener.onError(new CameraPreviewUnavailableException());
        }
        videoDirectory = createVideoDirectory();
        previewImageCollector = new PreviewImageCollector(videoDirectory);
    }


    @MainThread
    public void stopCollectingCaptureFrames() {
        if (this instanceof IFingerCaptureHandler)
            return;

        CoroutineScopeKt.cancel(previewImageCollector.scope, null);
        previewImageCollector.ready = false;
        // A recording is delivered at most once per capture, because only startCollectingFrames
        // resets videoRecordingIsSent.
        if (isVideoRecordingEnable() && !videoRecordingIsSent) {
            VideoGenerator videoGenerator = new VideoGenerator(new VideoConfig(), new VideoEncoderFactory(videoDirectory));
            VideoRecording videoRecording = new VideoRecording(previewImageCollector.previewImages, videoGenerator);

            if (this.videoRecordingReadyForGenerationListener != null) {
                videoRecordingIsSent = true;
                this.videoRecordingReadyForGenerationListener.videoRecordingReadyForGeneration(videoRecording);
            }
        }
    }

    /**
     * Example: preview and capture both on gives CAPTURE, preview on alone gives PREVIEW, and
     * capture on without preview, or both off, gives STOP.
     */
    public void updateCaptureHandlerStatus() {
        if (isPreviewRunning || isCaptureRunning) {
            if (isPreviewRunning && isCaptureRunning)
                captureHandlerStatus = CaptureHandlerStatus.CAPTURE;
            else if (isPreviewRunning && !isCaptureRunning)
                captureHandlerStatus = CaptureHandlerStatus.PREVIEW;
            else
                captureHandlerStatus = CaptureHandlerStatus.STOP;
        } else {
            captureHandlerStatus = CaptureHandlerStatus.STOP;
        }
    }

    /**
     * Registers on event 262145; the callback acts only while STARTED and posts onCaptureTimeout
     * through androidHandler, so the stop sequence runs on the main thread.
     */
    public void addMSCTimeoutCallback() {
        MSCEngine.getInstance().RegisterCallback(
                262145,
                new MSCCallback() {
                    @Override
                    public void Callback() {
                        if (isStarted()) {
                            if (MSCEngine.getInstance() == null) return;
                            androidHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    onCaptureTimeout();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * FINISHED and DESTROYED are never overwritten, so a handler that timed out or was destroyed
     * does not return to STOPPED.
     */
    public void changeToStoppedState() {
        if (!isFinishedOrDestroyed()) {
            captureState = CaptureHandlerState.STOPPED;
        }
    }

    /**
     * true zeroes the counter for a new capture and each false call adds one, so a start followed
     * by two more calls gives 2; initCaptureTime is stamped on every call.
     */
    public void configureCaptureLogs(boolean reset) {
        if (reset) {
            captures = 0;
        } else {
            captures++;
        }
        initCaptureTime = new Date();
    }

    @Override
    public void destroy() throws MSCException {
        if (!isDestroyed()) {
            boolean running = !isStoppedOrFinishedOrDestroyed();
            captureState = CaptureHandlerState.DESTROYED;

            if (MSCEngine.getInstance() != null) {
                if (running) {
                    // The second event, 328450, is the one stopPreview fires; both events are sent
                    // only for a running handler, while Close always runs when the engine exists.
                    stopRecordingRTV();

                    // MSC_EVENT_STOP
                    mscTriggerEvent(327682);

                    mscTriggerEvent(328450);
                }

                MSCEngine.getInstance().Close();
            }
            // The log consumer thread is interrupted and released; it stays null when logging was
            // disabled.
            if (consumerThreadToFile != null) {
                consumerThreadToFile.interrupt();
                consumerThreadToFile = null;
            }

            // Every recording and replay container that was opened is closed; the field references
            // stay set.
            if (containerRecFolder != null) {
                containerRecFolder.Close();
            }

            if (containerReplay != null) {
                containerReplay.Close();
            }

            if (containerRecPostMortemFolder != null) {
                containerRecPostMortemFolder.Close();
            }
        }
    }

    @Override
    public void forceCapture() throws MSCException {
        // Fires event 327687 after the initialized check and changes no state flags, unlike
        // startCapture.
        isMSCInitialized();
        mscTriggerEvent(327687);
    }

    // ---------------------------------------------------------------------------------------------
    // State
    // ---------------------------------------------------------------------------------------------

    @NonNull
    @Override
    public CaptureHandlerStatus getCaptureStatus() {
        return captureHandlerStatus;
    }

    /**
     * Handles the result code of an operation on MSC.
     * On error saves a technical issue as the capture error and throws.
     *
     * @param mscRes mscError
     * @throws MSCException
     */
    public void handleMSCResultCode(int mscRes) throws MSCException {
        // The error is saved before the throw, so subclasses record TECHNICAL_ISSUE even when the
        // caller catches the exception.
        if (mscRes != 0) {

            saveCaptureError(CaptureError.TECHNICAL_ISSUE);

            throw CaptureSdkHelpersKt.fromMscCode(mscRes);
        }
    }


    public void hidePreview() {
        // Both visibility methods go through findPreviewComponent and throw if the layout has no
        // MorphoSurfaceView; INVISIBLE keeps the view's layout space.
        findPreviewComponent().setVisibility(View.INVISIBLE);
    }

    /**
     * Stops the capture
     */
    public void internalStopCapture() throws MSCException {
        // Unlike stopCapture, this records no ABORTED error before stopping.
        stop();
    }

    public boolean isDestroyed() {
        return this.captureState == CaptureHandlerState.DESTROYED;
    }

    public boolean isFinishedOrDestroyed() {
        return this.captureState == CaptureHandlerState.FINISHED ||
                this.captureState == CaptureHandlerState.DESTROYED;
    }

    /**
     * Works as a guard: it never returns false, and callers ignore the result and rely on the
     * exception.
     */
    public boolean isMSCInitialized() {
        if (MSCEngine.getInstance() == null)
            throw new IllegalStateException("MSC has not been initialized");
        return true;
    }

    public boolean isStarted() {
        return this.captureState == CaptureHandlerState.STARTED;
    }

    public boolean isStopped() {
        return this.captureState == CaptureHandlerState.STOPPED;
    }

    public boolean isStoppedOrFinishedOrDestroyed() {
        return this.captureState == CaptureHandlerState.STOPPED ||
                this.captureState == CaptureHandlerState.FINISHED ||
                this.captureState == CaptureHandlerState.DESTROYED;
    }

    public int mscGetIntParameter(int parameter) {
        // This getter checks for a null engine and throws IllegalStateException instead of
        // returning a value.
        if (MSCEngine.getInstance() == null)
            throw new IllegalStateException("MSCEngine is null");
        return MSCEngine.getInstance().GetInt32Parameter(parameter);
    }

    public void mscSetBufferParameter(final int parameter, RTBuffer data) throws MSCException {
        // Each setter passes the engine's result code to handleMSCResultCode, so a rejected value
        // records TECHNICAL_ISSUE and throws.
        handleMSCResultCode(MSCEngine.getInstance().SetBufferParameter(parameter, data));
    }

    /*
     ###################### MSC Wrappers ########################
     */

    public void mscSetInt32Parameter(final int parameter, final int newValue) throws MSCException {
        handleMSCResultCode(MSCEngine.getInstance().SetInt32Parameter(parameter, newValue));
    }

    public void mscSetPointerParameter(final int parameter, long newValue) throws MSCException {
        handleMSCResultCode(MSCEngine.getInstance().SetPointerParameter(parameter, newValue));
    }

    public void mscSetStringParameter(final int parameter, final String newValue) throws MSCException {
        handleMSCResultCode(MSCEngine.getInstance().SetStringParameter(parameter, newValue));
    }

    public void mscTriggerEvent(int event) throws MSCException {
        int mscRes = MSCEngine.getInstance().TriggerEvent(event);
        // Results of the two stop events are discarded so stopping continues; any other event with
        // a nonzero code records TECHNICAL_ISSUE and throws.
        if (event != 327943 && event != 327682) {
                handleMSCResultCode(mscRes);
        }
    }

    /**
     * On capture timeout stop collecting frames, call internalStopCapture and change state to FINISHED
     */
    public void onCaptureTimeout() {
        // A failed stop records TECHNICAL_ISSUE instead of propagating, and the state still ends
        // at FINISHED, replacing the STOPPED that stop() set.
        try {
            stopCollectingCaptureFrames();
            internalStopCapture();
        } catch (MSCException e) {
            saveCaptureError(CaptureError.TECHNICAL_ISSUE);
        }
        captureState = CaptureHandlerState.FINISHED;
    }

    /**
     * Called with TECHNICAL_ISSUE on engine errors and with ABORTED when a started capture is
     * stopped by the client.
     */
    public abstract void saveCaptureError(@NonNull CaptureError captureError);

    /**
     * Sets MSC timeout for capture
     *
     * @param timeout timeout in milliseconds
     * @throws MSCException
     */
    public void setMSCTimeout(int timeout) throws MSCException {
        mscSetInt32Parameter(196609, timeout);
    }

    /**
     * Closes any earlier replay container before opening the new one, then passes its native
     * handle to the engine as pointer parameter 196871; a null name throws the exception built
     * from code -1.
     */
    public void setReplayRtv(String filename) throws MSCException {
        if (filename != null) {
            if (this.containerReplay != null) {
                this.containerReplay.Close();
            }

            this.containerReplay = new FileContainer(filename, true, true);

            mscSetPointerParameter(196871, this.containerReplay.getNativeHandle());

        } else {
            throw CaptureSdkHelpersKt.fromMscCode(-1);
        }
    }


    @Override
    public void setTorch(@NonNull Torch torch) throws MSCException {
        isMSCInitialized();
        mscSetInt32Parameter(197378, torch.getMscValue());
        captureSettings.setTorch(torch);
        mscTriggerEvent(328449);
    }

    public void showPreview() {
        findPreviewComponent().setVisibility(View.VISIBLE);
    }

    @Override
    public void stopCapture() throws MSCException {
        if (isStarted()) {
            saveCaptureError(CaptureError.ABORTED);
        }
        stop();
    }

    @Override
    public void stopPreview() throws MSCException {
        isMSCInitialized();
        mscTriggerEvent(328450);
        isPreviewRunning = false;
        updateCaptureHandlerStatus();
    }

    @Override
    public void switchCamera(@NonNull Camera camera) throws MSCException {
        isMSCInitialized();
        mscSetInt32Parameter(197377, camera.getMscValue());
        captureSettings.setCamera(camera);
        mscTriggerEvent(328449);
    }

    /**
     * Checks the face, finger and document option types in that order and returns the first
     * match's mode name; any other options give "UnknownCaptureMode".
     */
    private String getCaptureModeName() {
        if (captureSettings instanceof IFaceCaptureOptions)
            return ((IFaceCaptureOptions) captureSettings).getLiveness().name();

        if (captureSettings instanceof IFingerCaptureOptions)
            return ((IFingerCaptureOptions) captureSettings).getBioCaptureMode().name();

        if (captureSettings instanceof IDocumentCaptureOptions)
            return ((IDocumentCaptureOptions) captureSettings).getDocumentCaptureMode().name();

        return "UnknownCaptureMode";
    }

    /**
     * Passed to providePluginAssetPath; true only for a BaseCaptureOptions instance.
     */
    private boolean isAlgorithmForced() {
        return captureSettings instanceof BaseCaptureOptions;
    }

    private boolean isNotDocumentHandler(App app) {
        return app != App.MSC_APP_DOC && app != App.MSC_APP_BARCODE && app != App.MSC_APP_MRZ;
    }

    private boolean isUsingFaceLitePlugin() {
        // Only face handlers check; a FACE_LITE entry among the "feature_configuration" plugins
        // makes the constructor skip the init block path.
        if (this instanceof IFaceCaptureHandler) {
            PluginRepository pluginLister = new PluginRepository(context);
            List<String> availablePlugins = pluginLister.listAvailablePlugins("feature_configuration");

            return availablePlugins.contains(ValidPluginNames.FACE_LITE.getPluginName());
        } else return false;
    }

    private boolean isVideoRecordingEnable() {
        // Document handlers read document options and every other handler reads captureSettings as
        // IFaceCaptureOptions; finger handlers return before calling this.
        if (this instanceof IDocumentCaptureHandler) {
            return ((IDocumentCaptureOptions) captureSettings).getVideoRecordingOptions().getRecordingEnable();
        } else {
            return ((IFaceCaptureOptions) captureSettings).getVideoRecordingOptions().getRecordingEnable();
        }
    }

    private void addAlgorithmDatFileNameToAnalyticsList(String datFileName) {
        // Only the last path segment is stored, so "/a/b/x.dat" adds "x.dat".
        if (datFileName != null) {
            String fileName = new File(datFileName).getName();
            datFiles.add(fileName);

        }
    }

    private File createVideoDirectory() {
        // Creates a subfolder under the app-private "images" directory, named by the current
        // millisecond count, so a value of 1000 gives folder "1000".
        ContextWrapper contextWrapper = new ContextWrapper(context);
        File directory = contextWrapper.getDir("images", Context.MODE_PRIVATE);
        File videoDirectory = new File(directory, String.valueOf(System.currentTimeMillis()));
        videoDirectory.mkdir();
        String path = videoDirectory.getAbsolutePath();
        return videoDirectory;

    }

    private boolean loadInitBlock() {
        // Always true, so the init block condition in the constructor rests on the app and
        // face-lite checks alone.
        return true;
    }
}

/*
 * Wraps a native biometric engine that turns face or fingerprint images into templates and
 * compares templates one-to-one (authenticate) or one-to-many (identify). The constructor loads an
 * init block from a plugin, creates the engine and one extractor per modality it supports. Each
 * later call reads the `morphoLite` handle and those extractors, builds a short-lived `Matcher` or
 * converter, and deletes it before returning. Each operation times itself and sends an analytics
 * event when `LoggingManager` is enabled, tagged with the init-block plugin names found at
 * construction. Each synchronous method has an asynchronous overload that runs it on
 * `AsyncTask.THREAD_POOL_EXECUTOR` and reports through the callbacks; `destroy` frees the native
 * objects.
 */
package com.jalravik.mph_bio_sdk.android.sdk.morpholite;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.dramevik.capturesdk.AnalyticsEvent;
import com.dramevik.capturesdk.AuthenticationResultImpl;
import com.dramevik.capturesdk.CaptureSdkHelpersKt;
import com.dramevik.capturesdk.ContextHolder2;
import com.dramevik.capturesdk.ElapsedTimer;
import com.dramevik.capturesdk.EventFactory;
import com.dramevik.capturesdk.IdentificationCandidateImpl;
import com.dramevik.capturesdk.IdentificationResultImpl;
import com.dramevik.capturesdk.PluginRepository;
import com.dramevik.plugin.core.features.ConfigurationPluginLoader;
import com.dramevik.plugin.core.features.InitBlockLoader;
import com.dramevik.plugin.core.features.configuration.face.AlgorithmsConfiguration;
import com.dramevik.plugin.core.features.configuration.face.FeatureConfigurator;
import com.dramevik.plugin.core.features.validators.PluginVariant;
import com.dramevik.smartsdk.analytics.EventType;
import com.dramevik.smartsdk.analytics.LoggingManager;
import com.dramevik.smartsdk.analytics.Result;
import com.dramevik.smartsdk.analytics.event.Authentication;
import com.dramevik.smartsdk.analytics.event.Encoding;
import com.jalravik.mph_bio_sdk.android.sdk.common.LogLevel;
import com.jalravik.mph_bio_sdk.android.sdk.common.image.ColorSpace;
import com.jalravik.mph_bio_sdk.android.sdk.common.image.Image;
import com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug.URTDataCollector;
import com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug.URTDataCollectorUpdateMatcherLogsClosure;
import com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug.settings.DebugDataSettings;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.async.BioMatcherAsyncCallbacks;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.async.BioMatcherAsyncTask;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.DetectBiometricsOptions;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.IAuthenticationOptions;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.IBiometricCandidate;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.IBiometricReference;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.IIdentificationOptions;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.IMorphoTemplate;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.TemplateSource;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.face.MorphoFaceTemplate;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.face.MorphoFaceTemplateFormat;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.finger.MorphoFingerTemplate;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.results.AuthenticationStatus;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.results.IAuthenticationResult;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.results.IIdentificationCandidate;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.results.IIdentificationResult;
import com.jalravik.mph_bio_sdk.android.sdk.msc.datConfiguration.InitBlockPluginConverter;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.IImage;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.MorphoImage;
import com.jalravik.rt.MorphoLite.BiometricSet;
import com.jalravik.rt.MorphoLite.FaceExtractor;
import com.jalravik.rt.MorphoLite.FaceSet;
import com.jalravik.rt.MorphoLite.FaceTemplate;
import com.jalravik.rt.MorphoLite.FingerPrintTemplate;
import com.jalravik.rt.MorphoLite.FingerSet;
import com.jalravik.rt.MorphoLite.IrisExtractor;
import com.jalravik.rt.MorphoLite.IrisSet;
import com.jalravik.rt.MorphoLite.Item;
import com.jalravik.rt.MorphoLite.LogListener;
import com.jalravik.rt.MorphoLite.Matcher;
import com.jalravik.rt.MorphoLite.MatchingCandidate;
import com.jalravik.rt.MorphoLite.MatchingResult;
import com.jalravik.rt.MorphoLite.MinutiaeExtractor;
import com.jalravik.rt.MorphoLite.MorphoLite;
import com.jalravik.rt.MorphoLite.MorphoLiteException;
import com.jalravik.rt.MorphoLite.Registration;
import com.jalravik.rt.MorphoLite.ScenarioListener;
import com.jalravik.rt.MorphoLite.Stats;
import com.jalravik.rt.MorphoLite.TemplateConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.UUID;

import morpho.rt.imageconvert.MorphoImageConvert;

public class BioMatcherHandler implements IBioMatcherHandler {
    /**
     * Android log tag used when engine log messages are forwarded to `Log.println`.
     */
    public static final String logTag = BioMatcherHandler.class.getSimpleName();

    static {
        // Loads the native libraries once, when the class is first loaded, with the shared C++
        // runtime first. An `UnsatisfiedLinkError` is swallowed, so the class still loads and any
        // problem surfaces later at the first native call.
        try {
            System.loadLibrary("c++_shared");
            System.loadLibrary("MorphoLite");
            System.loadLibrary("mscengine");
        } catch (java.lang.UnsatisfiedLinkError e) {

        }
    }

    /**
     * Receives scenario data from the engine and hands it to the data collector; an instance is
     * only created and passed to `MorphoLite.create` when the debug log level is not DISABLE.
     */
    public class ScenarioRecorder implements ScenarioListener {
        @Override
        public void record(byte[] data) {
            // The log level is checked again on every record, and the collector closure runs only
            // when it is not DISABLE.
            dataCollector.runIfEnabled(dataCollector.debugSettings.getLogLevel() != LogLevel.DISABLE,
                    new URTDataCollectorUpdateMatcherLogsClosure(dataCollector, data));
        }
    }

    /**
     * Supplies debug settings and the fingerprint template format, which is read in the
     * constructor, in fingerprint extraction and when fingerprint templates are inserted into
     * items.
     */
    public IBioMatcherSettings settings = null;

    /**
     * Each extractor stays null unless the engine reports the matching modality; the constructor
     * throws if a supported modality yields a null extractor, so a non-null engine with
     * `hasFace()` true implies a non-null `faceExtractor`.
     */
    public FaceExtractor faceExtractor = null;
    public IrisExtractor irisExtractor = null;
    public MinutiaeExtractor minutiaeExtractor = null;

    public final Context context;

    /**
     * Native engine created once by the constructor and used by every detect, authenticate and
     * identify call to check modalities and create matchers and converters.
     */
    public MorphoLite morphoLite = null;
    /**
     * Matcher configuration read from the init-block plugin; `detectBiometric` reads its
     * template-compression flag.
     */
    public final AlgorithmsConfiguration algorithmsConfiguration;
    /**
     * Plugin names containing "initBlock", attached to every encoding, authentication and
     * identification analytics event.
     */
    public List<String> initBlockNames = new ArrayList<>();
    /**
     * Stays null when the debug log level is DISABLE, and is passed to the engine as-is.
     */
    public ScenarioRecorder scenarioRecorder = null;
    /**
     * One timer instance is started and stopped by both `authenticate` and `identify` to measure
     * each call for analytics.
     */
    public ElapsedTimer timer = new ElapsedTimer();

    /**
     * Debug data collector whose session is started in the constructor and marked stopped in
     * `destroy`.
     */
    public final URTDataCollector dataCollector;

    /**
     * Builds the engine in a fixed order: load the init block and matcher configuration, start the
     * debug session, collect plugin names, check the init block, create the engine, then create
     * and verify extractors. Any checked or unchecked exception is rethrown unchanged through
     * `rethrowUnchecked`, so callers can receive an `IOException` even though none is declared.
     */
    public BioMatcherHandler(Context context, IBioMatcherSettings settings) {
        try {
            this.context = context;
            this.settings = settings;
            // The plugin loader reads the INIT_BLOCK plugin variant from the app's plugin
            // repository; the same loader's configurator then supplies the matcher configuration.
            InitBlockLoader plugin = new InitBlockLoader(new ConfigurationPluginLoader(
                    new PluginRepository(context), new FeatureConfigurator(), PluginVariant.INIT_BLOCK));
            byte[] initBlock = (byte[]) plugin.loadPlugin(new InitBlockPluginConverter());
            algorithmsConfiguration = plugin.configurator().matcherConfiguration();

            DebugDataSettings dds = settings.getDebugSettings();
            ContextHolder2 ctx = new ContextHolder2(context);
            dataCollector = new URTDataCollector(dds, ctx);
            // The collecting session starts before the init block is checked, so it is already
            // running if the `IOException` below is thrown.
            dataCollector.startCollectingSession();

            // Needs `this.context`, which is assigned above, because it opens its own
            // `PluginRepository` on it.
            loadInitBlockNames();
            // A missing or zero-length init block aborts construction before any native engine is
            // created.
            if (initBlock == null || initBlock.length == 0) {
                throw new IOException("File I/O error");
            }
            try {
              // The recorder is created only when debug logging is enabled; otherwise null is
              // passed to the engine.
              if (settings.getDebugSettings().getLogLevel() != LogLevel.DISABLE)
                  scenarioRecorder = new ScenarioRecorder();

                // Engine messages are requested down to DEBUG level and routed through the
                // listener below to Android logging.
                morphoLite = MorphoLite.create(initBlock, 1, true,
                        new LogListener() {
                    @Override
                    public void logMessage(String message, com.jalravik.rt.MorphoLite.LogLevel level) {
                        int androidLog;
                        // Maps engine log levels to Android priorities; any level not listed, for
                        // example a trace level, falls back to VERBOSE.
                        switch(level) {
                            case ERROR:
                                androidLog = Log.ERROR;
                                break;
                            case WARNING:
                                androidLog = Log.WARN;
                                break;
                            case INFO:
                                androidLog = Log.INFO;
                                break;
                            case DEBUG:
                                androidLog = Log.DEBUG;
                                break;
                            default:
                                androidLog = Log.VERBOSE;
                                break;
                        }

                        // Messages are not printed for the debug level with ordinal 4
                        if (settings.getDebugSettings().getLogLevel().ordinal() != 4) {
                            Log.println(androidLog, logTag, message);
                        }
                    }
                }, com.jalravik.rt.MorphoLite.LogLevel.DEBUG, scenarioRecorder);
              }
              catch (Exception e) {
                // Any engine creation failure becomes an `IllegalStateException` carrying the
                // original exception's text, which the outer catch rethrows.
                throw new IllegalStateException("Unable to initialize MorphoLite: " + e);
              }
            // Extractors are created only for modalities present in the loaded init block.
            if (morphoLite.hasFace()) {
                faceExtractor = morphoLite.createFaceExtractor();
            }

            if (morphoLite.hasFinger()) {
                // The fingerprint template format from settings is pushed to the engine before the
                // minutiae extractor is created; the same value is later passed to `extract` and
                // to fingerprint template insertion.
                morphoLite.setFpFormat(settings.getFingerprintTemplate().getValueURT());
                minutiaeExtractor = morphoLite.createMinutiaeExtractor();
            }

            if (morphoLite.hasIris()) {
                irisExtractor = morphoLite.createIrisExtractor();
            }

            // After these checks, each supported modality is guaranteed to have a live extractor,
            // which `detectBiometric` relies on without null checks.
            if (morphoLite.hasFace() && faceExtractor == null) {
                throw new IllegalStateException("Unable to create face extractor");
            }

            if (morphoLite.hasFinger() && minutiaeExtractor == null) {
                throw new IllegalStateException("Unable to create minutiae extractor");
            }

            if (morphoLite.hasIris() && irisExtractor == null) {
                throw new IllegalStateException("Unable to create iris extractor");
            }
        } catch(Exception e) {
            // `throw` in front of the call tells the compiler the constructor ends here, so the
            // final fields need no assignment on this path.
            throw rethrowUnchecked(e);
        }
    }

    /** Destroy **/
    @Override
    public void destroy() {
        // Marks the debug session as ended, then deletes each native extractor and clears its
        // field so a second `destroy` does not delete it again.
        dataCollector.sessionStarted = false;
        if(faceExtractor != null) {
            faceExtractor.delete();
            faceExtractor = null;
        }

        if(irisExtractor != null) {
            irisExtractor.delete();
            irisExtractor = null;
        }

        if(minutiaeExtractor != null) {
            minutiaeExtractor.delete();
            minutiaeExtractor = null;
        }

        if(morphoLite != null) {
            // The engine is deleted after every extractor that was created from it.
            morphoLite.delete();
        }
    }

    /** Synchronous **/
    @Override
    public List<IMorphoTemplate> detectBiometric(
            DetectBiometricsOptions detectBiometricOptions, IImage image) {
        // Validates the request, converts the image to 8-bit grey if needed, wraps it in an engine
        // image and extracts every template the engine finds for the chosen location. The list may
        // be empty when nothing is detected, and each template is tagged with the image's capture
        // source.
        try {
            // An `IllegalArgumentException` here, like every failure in this method, reaches the
            // caller unchanged through the outer catch.
            if(image == null) {
                throw new IllegalArgumentException("image may not be null");
            }

            if(detectBiometricOptions.getBiometricModality() == null ||
                    detectBiometricOptions.getBiometricModality() == BiometricModality.UNKNOWN) {
                throw new IllegalArgumentException("Invalid biometric modality: " +
                        detectBiometricOptions.getBiometricModality());
            }

            // Hand-level locations (unknown, right or left hand) are rejected, so fingerprint
            // requests must name a specific location.
            if(detectBiometricOptions.getBiometricLocation() == null ||
                    detectBiometricOptions.getBiometricLocation() == BiometricLocation.UNKNOWN ||
                    detectBiometricOptions.getBiometricLocation() == BiometricLocation.HAND_UNKNOWN ||
                    detectBiometricOptions.getBiometricLocation() == BiometricLocation.HAND_RIGHT ||
                    detectBiometricOptions.getBiometricLocation() == BiometricLocation.HAND_LEFT) {
                throw new IllegalArgumentException("Invalid biometric location: " +
                        detectBiometricOptions.getBiometricLocation());
            }

            com.jalravik.rt.MorphoLite.Image newImage = null;
            List<IMorphoTemplate> result = new ArrayList<IMorphoTemplate>();

            boolean bUnsupportedModalities = false;
            // Only FACE and FRICTION_RIDGE can be extracted, and only if the loaded engine has
            // that modality; every other modality is refused.
            switch(detectBiometricOptions.getBiometricModality()) {
                case FACE:
                    if(!morphoLite.hasFace()) {
                        bUnsupportedModalities = true;
                    }
                    break;

                case FRICTION_RIDGE:
                    if(!morphoLite.hasFinger()) {
                        bUnsupportedModalities = true;
                    }
                    break;

                default:
                    bUnsupportedModalities = true;
                    break;
            }

            if(bUnsupportedModalities) {
                throw new IllegalArgumentException(detectBiometricOptions.getBiometricModality().name()
                        + " is not available in this version");
            }

            // Starts at minus the current time so that adding the end time gives the elapsed
            // duration; for example, a start at 1000 ms gives -1000, and an end at 1250 ms gives
            // 250 ms.
            long encodingTime = -System.currentTimeMillis();
            IImage convertedImage = image;
            // The engine image is always created as mono, so any other color space is converted to
            // Y8 first; a Y8 image is used directly.
            if (image.getColorSpace() != ColorSpace.Y8) {
                Image rawImage = CaptureSdkHelpersKt.createImage(image.getColorSpace(),
                        (int) image.getWidth(),
                        (int) image.getHeight(),
                        image.getStride(),
                        image.getResolution());
                rawImage.setBuffer(image.getBuffer());
                // The source buffer is wrapped, converted RAW-to-RAW into Y8 by the image
                // converter, and wrapped back into an `Image`.
                rawImage = CaptureSdkHelpersKt.wrapMorphoImage(MorphoImageConvert.RAWToRAW(
                        CaptureSdkHelpersKt.unwrapMorphoImage(rawImage),
                        CaptureSdkHelpersKt.toImageConvertColorSpace(ColorSpace.Y8)));

                // The converted pixels, stride, size, color space and resolution replace the
                // caller's image, while location and modality come from the options.
                IImage newImg = new MorphoImage(detectBiometricOptions.getBiometricLocation(),
                        detectBiometricOptions.getBiometricModality(),
                        rawImage.getBuffer(),
                        rawImage.stride(),
                        rawImage.width(),
                        rawImage.height(),
                        rawImage.colorSpace(),
                        rawImage.resolutionDPI());
                convertedImage = newImg;
            }
            // Width, height and resolution come from the converted image, so they match the Y8
            // buffer passed in.
            newImage = com.jalravik.rt.MorphoLite.Image.create(
                    com.jalravik.rt.MorphoLite.Image.HLColorSpace.HL_Mono,
                    convertedImage.getWidth(),
                    convertedImage.getHeight(),
                    convertedImage.getResolution(),
                    convertedImage.getBuffer());

            TemplateSource morphoTemplateSource;
            // The source is read from the caller's original image, not the converted one; any
            // source other than CAMERA or ID_DOCUMENT becomes UNKNOWN.
            switch (image.getSource()) {
                case CAMERA: morphoTemplateSource = TemplateSource.CAMERA; break;
                case ID_DOCUMENT: morphoTemplateSource = TemplateSource.ID_DOCUMENT; break;
                default: morphoTemplateSource = TemplateSource.UNKNOWN;
            }

            TemplateConverter converter = null;
            switch(detectBiometricOptions.getBiometricModality()) {
                case FACE: {
                    // The face extractor receives the location's numeric value together with the
                    // mono image and may return several templates.
                    for(FaceTemplate faceTemplate : faceExtractor.extract(
                            detectBiometricOptions.getBiometricLocation().getBiometricValue(),
                            newImage)) {
                        // When compression is enabled, a converter is created and deleted for each
                        // template in turn, and the `finally` block frees it even if compression
                        // throws.
                        if(algorithmsConfiguration.getTemplateCompressionEnabled()) {
                            try {
                                converter = morphoLite.createConverter();
                                if (faceTemplate instanceof FaceTemplate) {
                                    faceTemplate = converter.compress(faceTemplate);
                                } else {
                                    throw new IllegalArgumentException("Template is not an instance of FaceTemplate");
                                }
                            } finally {
                                if (converter != null) {
                                    converter.delete();
                                    converter = null;
                                }
                            }
                        }

                        // The modality stored in the wrapper is mapped back from the engine
                        // template's own biometry value rather than taken from the options.
                        MorphoFaceTemplate morphoFaceTemplate = new MorphoFaceTemplate(
                                detectBiometricOptions.getBiometricLocation(),
                                BiometricModality.getEnum(faceTemplate.getBiometry()),
                                faceTemplate.getTemplateBuffer()
                        );

                        // Face templates produced here are always tagged with the MOC format.
                        morphoFaceTemplate.setFormat(MorphoFaceTemplateFormat.MOC);
                        morphoFaceTemplate.setSource(morphoTemplateSource);
                        result.add(morphoFaceTemplate);
                    }
                }
                break;

                case FRICTION_RIDGE: {
                    // The fingerprint format from settings is passed to the extractor and also
                    // recorded on each wrapper, so later matching in `createItem` can reuse the
                    // same format.
                    for(FingerPrintTemplate fingerPrintTemplate : minutiaeExtractor.extract(
                            newImage, settings.getFingerprintTemplate().getValueURT())) {
                        MorphoFingerTemplate morphoFingerPrintTemplate = new MorphoFingerTemplate(
                                detectBiometricOptions.getBiometricLocation(),
                                BiometricModality.getEnum(fingerPrintTemplate.getBiometry()),
                                fingerPrintTemplate.getTemplateBuffer()
                        );
                        morphoFingerPrintTemplate.setFormat(settings.getFingerprintTemplate());

                        morphoFingerPrintTemplate.setSource(morphoTemplateSource);
                        result.add(morphoFingerPrintTemplate);
                    }
                }
                break;
            }

            // Adds the end time to the negative start, so the value is the elapsed milliseconds
            // for conversion and extraction together.
            encodingTime += System.currentTimeMillis();

            // The encoding event carries the modality, the elapsed time and the init-block names,
            // and is only sent when the analytics logger is enabled.
            Encoding encoding = new Encoding(0, detectBiometricOptions.getBiometricModality(), encodingTime, initBlockNames);
            AnalyticsEvent encodingEvent = new AnalyticsEvent(EventType.ENCODING, encoding);
            if (LoggingManager.enabled) {
                LoggingManager.logger.log(encodingEvent.eventType.getEventName(), encodingEvent.data);
            }

            return result;
        } catch (Exception e) {
            // Rethrows the original exception object, so validation errors and engine errors reach
            // the caller with their own types.
            throw rethrowUnchecked(e);
        }
    }

    /** Asynchronous **/
    @Override
    public void detectBiometric(final DetectBiometricsOptions detectBiometricOptions,
            final IImage image, BioMatcherAsyncCallbacks<List<IMorphoTemplate>> callbacks) {
        // Callbacks are checked here, on the caller's thread; all other validation happens inside
        // the task when the synchronous method runs.
        if(callbacks == null) {
            throw new IllegalArgumentException("callbacks may not be null");
        }

        BioMatcherAsyncTask<List<IMorphoTemplate>> mTask
                = new BioMatcherAsyncTask<List<IMorphoTemplate>>(callbacks) {
            @Override
            public List<IMorphoTemplate> serviceCall() {
                return detectBiometric(detectBiometricOptions, image);
            }
        };

        // Runs on the shared thread pool, so several requests can run concurrently instead of
        // queuing on the serial executor.
        mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** Load init block names **/
    public final void loadInitBlockNames() {
        // Lists the feature configuration plugins and keeps those whose name contains "initBlock"
        // in their original order; a repeated call appends the names again.
        PluginRepository pluginRepository = new PluginRepository(this.context);
        ArrayList<String> plugins = new ArrayList<>(pluginRepository.listAvailablePlugins("feature_configuration"));

        for (String pluginName : plugins) {
            if (pluginName.contains("initBlock")) {
                this.initBlockNames.add(pluginName);
            }
        }
    }

    /** Helper to quickly create a MorphoLite item with matching templates */
    public final Item createItem(String pin, BiometricModality modality, List<IMorphoTemplate> templates) {
      // Builds an engine `Item` identified by `pin`, holding one registration with one set for the
      // modality; each template is added under its location's numeric value.
      Item item = new Item(pin);
      // Creates 1 registration
      Registration reg = item.addRegistration(0);

      // `set` stays null for UNKNOWN and for any modality not handled below, and then the loop
      // adds no templates at all.
      BiometricSet set = null;
      // We only create a set for the specified biometry
      // Every other biometry will be skipped
      switch (modality) {
        // Fingerprint and face are the only modalities that get a set, so templates of other
        // biometries are never inserted.
        case FRICTION_RIDGE:
          set = reg.addFingerSet(0);
          break;
        case FACE:
          set = reg.addFaceSet(0);
          break;
        case UNKNOWN:
          break;
      }

      // Inserts template for the specified biometry
      // other biometry templates in the list will be ignored
      for (IMorphoTemplate t : templates) {
        // Face templates are set from their raw buffer; fingerprint templates also carry the
        // format from settings so the engine can read them.
        if (set instanceof FaceSet) {
          ((FaceSet) set).add(t.getBiometricLocation().getBiometricValue()).getTemplate().set(t.getBuffer());
        } else if (set instanceof FingerSet) {
          ((FingerSet) set).add(t.getBiometricLocation().getBiometricValue()).getTemplate()
                  .set(t.getBuffer(), settings.getFingerprintTemplate().getValueURT());
        } else if (set instanceof IrisSet) {
          ((IrisSet) set).add(t.getBiometricLocation().getBiometricValue()).getTemplate().set(t.getBuffer());
        }
      }

      return item;
    }

    /** Synchronous **/
    @Override
    public IAuthenticationResult authenticate(IAuthenticationOptions authenticationOptions,
            IBiometricCandidate biometricCandidate, IBiometricReference biometricReference) {
        // Compares the candidate's templates with one reference and returns a score and a SUCCESS
        // or FAILURE status. Both arguments must be non-null and share a modality, and that
        // modality must be supported by the engine.
        if(biometricCandidate == null) {
            throw new IllegalArgumentException("biometricReference can't be null");
        }
        if(biometricReference == null) {
            throw new IllegalArgumentException("biometricReference can't be null");
        }

        if(biometricCandidate.getBiometricModality()
                != biometricReference.getBiometricModality()) {
            throw new IllegalArgumentException(
                "Biometric modality must be the same in the " +
                        "biometricReference and biometricCandidate");
        }
        // The timer starts only after argument checks pass, and the `finally` block below stops it
        // on every path that follows.
        timer.start();

        boolean bUnsupportedModalities = false;
        // Starts as FAILURE with score 0, so the `finally` block always has a result to report,
        // even when an exception escapes.
        AuthenticationResultImpl result =
                new AuthenticationResultImpl(0, AuthenticationStatus.FAILURE);
        Matcher matcher = null;
        try {
            // A fresh matcher is created for this call and deleted in `finally`; its base holds
            // two users, the candidate and the reference.
            matcher = morphoLite.createMatcher(64);

            if (matcher == null) {
                throw new IllegalStateException("Unable to create the matchers");
            }

            /* Base size is maximum number of users in a collection */
            matcher.setBaseNbMaxUsers(2);

            // Creates collection with appropriate modality
            switch(biometricCandidate.getBiometricModality()) {
                // A sub-base is created for the modality only if the engine supports it; otherwise
                // the flag leads to an exception below, which still passes through `finally` and
                // is logged as a failure.
                case FACE:
                    if(!morphoLite.hasFace()) {
                        bUnsupportedModalities = true;
                    } else {
                        matcher.createSubBase(BiometricModality.FACE.getBiometricModality());
                    }
                    break;

                case FRICTION_RIDGE:
                    if(!morphoLite.hasFinger()) {
                        bUnsupportedModalities = true;
                    } else {
                        matcher.createSubBase(BiometricModality.FRICTION_RIDGE.getBiometricModality());
                    }
                    break;

                default:
                    bUnsupportedModalities = true;
                    break;
            }

            if(bUnsupportedModalities) {
                throw new IllegalArgumentException(biometricCandidate.getBiometricModality().name()
                    + " is not available in this version");
            }
            // The candidate uses a fixed pin, and the reference is identified by its user UUID
            // string.
            Item itemCandidate = createItem("CANDIDATE_TEMPLATE", biometricCandidate.getBiometricModality(), biometricCandidate.getTemplates());

            Item itemReference = createItem(biometricReference.getUserUUID().toString(), biometricReference.getBiometricModality(), biometricReference.getTemplates());

            MatchingResult matchingResults;
            try {
                // The threshold is passed to the engine and checked again below after any face
                // calibration.
                matchingResults = matcher.authenticate(itemCandidate, itemReference, authenticationOptions.getThreshold());
            } catch (Exception e) {
                // An engine error during matching is turned into a FAILURE result with score 0
                // instead of an exception; the analytics event then reports the initial FAILURE
                // result.
                return new AuthenticationResultImpl(0, AuthenticationStatus.FAILURE);
            }
            // A null matching result leaves the initial FAILURE with score 0, and an empty
            // candidate list also gives FAILURE with score 0.
            if (matchingResults != null) {
                int candidatesReturned = matchingResults.getCandidates().size();
                if (candidatesReturned > 0) {
                    // Only the first returned candidate's score is used.
                    long score = matchingResults.getCandidates().get(0).getScore();

                    List templatesCandidate = biometricCandidate.getTemplates();
                    List templatesReference = biometricReference.getTemplates();

                    if (templatesCandidate != null && !templatesCandidate.isEmpty() &&
                        templatesReference != null && !templatesReference.isEmpty()) {
                        IMorphoTemplate template0 = (IMorphoTemplate)templatesCandidate.get(0);
                        IMorphoTemplate template1 = (IMorphoTemplate)templatesReference.get(0);
                        // Calibration applies only when the first template on both sides is a face
                        // template, so mixed or fingerprint inputs keep the raw score.
                        if (template0.getBiometricModality() == BiometricModality.FACE
                        && template1.getBiometricModality() == BiometricModality.FACE) {
                            /*
                                Calibrates face scores depending on the sources of both templates,
                                negative results become 0
                                */
                            double adjustedScore;
                            if (template0.getSource() == TemplateSource.CAMERA
                                    && template1.getSource() == TemplateSource.CAMERA) {
                                // For example, a raw score of 3000 between two camera templates
                                // becomes 3000 × 1.16 − 1580 = 1900.
                                adjustedScore = score * 1.16 - 1580;
                            } else if ((template0.getSource() == TemplateSource.CAMERA
                                    && template1.getSource() == TemplateSource.ID_DOCUMENT)
                                    || (template0.getSource() == TemplateSource.ID_DOCUMENT
                                    && template1.getSource() == TemplateSource.CAMERA)) {
                                // Camera and ID document in either order use this formula; for
                                // example, 3000 becomes 3000 × 1.381 − 1554 = 2589.
                                adjustedScore = score * 1.381 - 1554;
                            } else {
                                adjustedScore = score;
                            }

                            // Low raw scores can go below zero after calibration, for example 1000
                            // × 1.16 − 1580 = −420, and these are clamped to 0.
                            if (adjustedScore < 0) {
                                adjustedScore = 0;
                            }

                            score = (long)adjustedScore;
                        }
                    }

                    // A score equal to the threshold counts as SUCCESS. With a threshold of 3000,
                    // a raw camera-to-camera score of 3500 becomes 2480 and fails even though the
                    // engine returned a candidate.
                    if (score < authenticationOptions.getThreshold()) {
                        result = new AuthenticationResultImpl(score, AuthenticationStatus.FAILURE);
                    } else {
                        result = new AuthenticationResultImpl(score, AuthenticationStatus.SUCCESS);
                    }
                } else {
                    result = new AuthenticationResultImpl(0, AuthenticationStatus.FAILURE);
                }
            }
            return result;
        } finally {
            // Runs on every exit, including early returns and exceptions, so the native matcher is
            // freed and one authentication event is emitted.
            if (matcher != null) {
                matcher.delete();
            }

            timer.stop();

            // The event reports the score and status held in `result` at exit, the elapsed time,
            // the threshold, the reference modality and the init-block names.
            Result status = result.status == AuthenticationStatus.SUCCESS ? Result.SUCCESS : Result.FAILURE;
            Authentication authentication = new Authentication(result.score, status, timer.getElapsedMillis(), authenticationOptions.getThreshold(), biometricReference.getBiometricModality().name(), initBlockNames);
            AnalyticsEvent authenticationEvent = EventFactory.authenticationEvent(authentication);
            if (LoggingManager.enabled) {
                LoggingManager.logger.log(authenticationEvent.eventType.getEventName(), authenticationEvent.data);
            }
        }
    }

    /** Asynchronous **/
    @Override
    public void authenticate(final IAuthenticationOptions authenticationOptions,
            final IBiometricCandidate biometricCandidate,
            final IBiometricReference biometricReference,
            BioMatcherAsyncCallbacks<IAuthenticationResult> callbacks) {
        // Only the callbacks are checked before scheduling; argument errors from the synchronous
        // method surface inside the task.
        if(callbacks == null) {
            throw new IllegalArgumentException("callbacks may not be null");
        }

        BioMatcherAsyncTask<IAuthenticationResult> mTask
                = new BioMatcherAsyncTask<IAuthenticationResult>(callbacks) {
            @Override
            public IAuthenticationResult serviceCall() {
                return authenticate(authenticationOptions, biometricCandidate, biometricReference);
            }
        };

        // Like the other async overloads, this runs on the shared thread pool.
        mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /** Synchronous **/
    @Override
    public IIdentificationResult identify(IIdentificationOptions identificationOptions,
         IBiometricCandidate biometricCandidate, List<IBiometricReference> biometricReferences) {
        // Searches the references for matches to the candidate and returns one candidate entry per
        // match reported by the engine. References must be non-empty, and only the first
        // reference's modality is compared with the candidate's.
        if(biometricCandidate == null) {
            throw new IllegalArgumentException("biometricReference can't be null");
        }
        if(biometricReferences == null || biometricReferences.isEmpty()) {
            throw new IllegalArgumentException("biometricReferences can't be null or empty");
        }

        if(biometricCandidate.getBiometricModality()
                != biometricReferences.get(0).getBiometricModality()) {
            throw new IllegalArgumentException(
                "Biometric modality must be the same in the " +
                        "biometricReference and biometricCandidate");
        }
        // Started after validation; stopped in `finally` along with matcher cleanup and the
        // analytics event.
        timer.start();

        IdentificationResultImpl result = new IdentificationResultImpl();

        Result analyticsStatus = Result.FAILURE;

        boolean bUnsupportedModalities = false;

        Matcher matcher = null;
        try {
            // The base is sized for the candidate plus every reference; for example, three
            // references give four users.
            matcher = morphoLite.createMatcher(64);

            /* Base size is maximum number of users in a collection */
            matcher.setBaseNbMaxUsers(1 + biometricReferences.size());

            // Creates collection with appropriate modality
            switch(biometricCandidate.getBiometricModality()) {
                case FACE:
                    if(!morphoLite.hasFace()) {
                        bUnsupportedModalities = true;
                    } else {
                        matcher.createSubBase(BiometricModality.FACE.getBiometricModality());
                    }
                    break;

                case FRICTION_RIDGE:
                    if(!morphoLite.hasFinger()) {
                        bUnsupportedModalities = true;
                    } else {
                        matcher.createSubBase(BiometricModality.FRICTION_RIDGE.getBiometricModality());
                    }
                    break;

                default:
                    bUnsupportedModalities = true;
                    break;
            }

            if(bUnsupportedModalities) {
                throw new IllegalArgumentException(biometricCandidate.getBiometricModality().name()
                        + " is not available in this version");
            }

            Item itemCandidate = createItem("CANDIDATE_TEMPLATE", biometricCandidate.getBiometricModality(), biometricCandidate.getTemplates());

            ArrayList<Item> items = new ArrayList<>();
            // Each reference becomes an item whose pin is its UUID string, which is what lets
            // returned pins be parsed back into UUIDs below.
            for (int i = 0; i < biometricReferences.size(); i++) {
                IBiometricReference ref = biometricReferences.get(i);
                Item item = createItem(ref.getUserUUID().toString(), ref.getBiometricModality(), ref.getTemplates());
                items.add(item);
            }

            Stats stats = new Stats();
            MatchingResult matchingResults = null;
            try {
                // Each reference is projected into the matcher's internal form and inserted before
                // the candidate is searched against the base.
                for (Item item : items) {
                    byte[] projectedItem = matcher.projectItem(item);
                    matcher.insertItem(projectedItem);
                }
                matchingResults = matcher.identify(itemCandidate, 0, stats);
             } catch (Exception e) {
                // Any failure while inserting or searching is reported as
                // `NoSuchElementException`, and the original exception is not attached.
                throw new NoSuchElementException("Unable to find a match");
             } finally {
                // Inserted items are removed by pin after the search, whatever the outcome; a
                // failed removal is ignored so the remaining items are still removed.
                for (Item item : items) {
                    try {
                        matcher.removeItem(item.getPin());
                    } catch (MorphoLiteException e) {
                    }
                }
            }

            // When the engine returns no result, `result` is returned without assigning its
            // candidates.
            if (matchingResults != null) {
                List<MatchingCandidate> resultCandidates = matchingResults.getCandidates();
                List<IIdentificationCandidate> candidates = new ArrayList<>();
                for (MatchingCandidate mc : resultCandidates) {
                    // Each engine candidate keeps its score, and its pin is parsed as a UUID.
                    candidates.add(new IdentificationCandidateImpl(UUID.fromString(mc.getPin()), mc.getScore()));
                }
                result.candidates = candidates;
            }
            return result;
        } finally {
            if (matcher != null) {
                matcher.delete();
            }

            timer.stop();
            // The identification event always reports SUCCESS, along with the candidates held in
            // `result`, the elapsed time, the candidate modality and the init-block names.
            AnalyticsEvent identificationEvent = EventFactory.identificationEvent(result.candidates, Result.SUCCESS, timer.getElapsedMillis(), biometricCandidate.getBiometricModality(), initBlockNames);
            if (LoggingManager.enabled) {
                LoggingManager.logger.log(identificationEvent.eventType.getEventName(), identificationEvent.data);
            }
        }
    }

    /** Asynchronous **/
    @Override
    public void identify(final IIdentificationOptions identificationOptions,
            final IBiometricCandidate biometricCandidate,
            final List<IBiometricReference> biometricReferences,
            BioMatcherAsyncCallbacks<IIdentificationResult> callbacks) {
        // The rest of the validation runs on the worker thread through the synchronous `identify`.
        if(callbacks == null) {
            throw new IllegalArgumentException("callbacks may not be null");
        }

        BioMatcherAsyncTask<IIdentificationResult> mTask
                = new BioMatcherAsyncTask<IIdentificationResult>(callbacks) {
            @Override
            public IIdentificationResult serviceCall() {
                return identify(identificationOptions, biometricCandidate, biometricReferences);
            }
        };

        mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // Rethrows any exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to `T` is unchecked, and at call sites `T` is inferred as a runtime exception,
        // so checked exceptions pass through without a `throws` clause. The method never returns
        // normally; its `RuntimeException` return type only lets callers write `throw
        // rethrowUnchecked(e)`.
        throw (T) thrown;
    }
}

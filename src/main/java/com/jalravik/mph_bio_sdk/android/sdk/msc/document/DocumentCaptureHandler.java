/*
 * Runs document, MRZ and barcode capture by registering callbacks on the MSCEngine singleton,
 * chosen by the ordinal of the configured capture preset, and turns the engine's buffers, images
 * and parameters into DocumentImage, MRZ line and barcode results. Engine callbacks read engine
 * parameters at once and then hand results to listeners by posting Runnables to androidHandler,
 * most of them guarded by isFinishedOrDestroyed. Earlier callbacks fill shared state that a later
 * callback consumes: tempDocumentImage, morphoDocumentRegions, the MRZLecture lines, trakingList
 * and esfFrameInfoCollector. For that reason startCapture resets the image and the region list
 * before each run. ESF status comes either from per-frame widths collected during tracking in the
 * ESF sub-preset, or from the optional ESFDetector run on a cropped or field image, while
 * captureAggregation records results, errors and timing for analytics.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.document;

import android.content.Context;
import android.graphics.PointF;

import com.dramevik.capturesdk.AnalyticsEvent;
import com.dramevik.capturesdk.CaptureParcelable;
import com.dramevik.capturesdk.CaptureSdkHelpersKt;
import com.dramevik.capturesdk.DocumentCaptureTracker;
import com.dramevik.capturesdk.DocumentMakerNote;
import com.dramevik.capturesdk.DocumentResultFactory;
import com.dramevik.capturesdk.ElapsedTimer;
import com.dramevik.capturesdk.EsfFrameRegistry;
import com.dramevik.capturesdk.EventFactory;
import com.dramevik.capturesdk.MscEngineParameterSetter;
import com.dramevik.capturesdk.MscOptionsFactory;
import com.dramevik.capturesdk.PluginRepository;
import com.dramevik.capturesdk.SessionTracker;
import com.dramevik.esf.ESFDetector;
import com.dramevik.mrz.MrzParseException;
import com.dramevik.mrz.MrzParser;
import com.dramevik.mrz.MrzRecord;
import com.dramevik.plugin.core.features.ConfigurationPluginLoader;
import com.dramevik.plugin.core.features.configuration.document.DocumentMode;
import com.dramevik.plugin.core.features.configuration.face.FeatureConfigurator;
import com.dramevik.plugin.core.features.document.esf.Detector;
import com.dramevik.plugin.core.features.document.esf.ESFStatus;
import com.dramevik.plugin.core.features.document.esf.EsfData;
import com.dramevik.plugin.core.features.validators.PluginVariant;
import com.dramevik.smartsdk.analytics.EventType;
import com.dramevik.smartsdk.analytics.LoggingManager;
import com.dramevik.smartsdk.analytics.event.DocumentOrientation;
import com.dramevik.smartsdk.analytics.event.EsfReadKt;
import com.dramevik.smartsdk.analytics.event.EsfVideoRead;
import com.dramevik.smartsdk.analytics.event.QualityInformation;
import com.dramevik.smartsdk.capture.PreviewStatusListener;
import com.jalravik.mph_bio_sdk.android.sdk.common.image.ColorSpace;
import com.jalravik.mph_bio_sdk.android.sdk.common.image.Image;
import com.jalravik.mph_bio_sdk.android.sdk.msc.AbstractCaptureHandler;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.SubPreset;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.IImage;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.ImageSource;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.MorphoImage;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.AcquisitionMode;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.CodedMode;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.DocCaptureInfo;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.DocLevel;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.DocumentCaptureError;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.DocumentLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.IDocumentCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.QualityReflection;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.Rectification;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.mrz.IMRZLine;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.mrz.IMrzRecord;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.mrz.MRZLecture;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.mrz.MRZLine;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.results.DocumentImage;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.results.MorphoDocumentRegion;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.listeners.BarcodeListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.listeners.BarcodeRawDataListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.listeners.DocumentCaptureFeedbackListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.listeners.DocumentCaptureListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.listeners.DocumentCaptureTrackingListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.listeners.GenericDocumentCaptureListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.error.exceptions.MSCException;
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.VideoRecordingReadyForGenerationListener;
import com.jalravik.mph_bio_sdk.android.sdk.utils.image.ImageUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import morpho.rt.imageconvert.RotationType;
import morpho.urt.msc.models.MSCCallback;
import morpho.urt.msc.models.RTBuffer;
import morpho.urt.msc.models.RTImage;
import morpho.urt.msc.mscengine.MSCEngine;

/**
 * Extends the shared capture handler with document-specific engine callbacks; the base class
 * supplies captureSettings, mscOptions, androidHandler, dataCollector and the started/finished
 * state the callbacks check.
 */
public class DocumentCaptureHandler extends AbstractCaptureHandler implements IDocumentCaptureHandler {

    private static final String TAG = DocumentCaptureHandler.class.getSimpleName();

    /**
     * Line number that marks an MRZ line to drop; removeOrKeepLine removes such entries from the
     * lecture and leaves them out of the joined text.
     */
    private static final int EMPTY_LINE = -1;
    /**
     * Applied by the constructor for preset ordinal 9, but setESFThreshold only stores it in the
     * ESF sub-preset; checkEsfStatus reports FOUND only when both widths are strictly above it.
     */
    private static final int DEFAULT_ESF_THRESHOLD = 50000;
    private DocumentCaptureListener documentCaptureListener = null;
    private DocumentCaptureFeedbackListener documentCaptureFeedbackListener;
    /**
     * Holds either a BarcodeListener or a BarcodeRawDataListener; setProperBarcodeDataValue picks
     * the callback by runtime type.
     */
    private GenericDocumentCaptureListener barcodeListener = null;
    private DocumentCaptureTrackingListener documentCaptureTrackingListener = null;
    /**
     * Declared as CaptureParcelable, but every read casts it to MRZLecture, so it must keep
     * holding an MRZLecture. Lines from callbacks 278531 or 286721 pile up here until
     * readMrzRecord parses them.
     */
    private CaptureParcelable mrzLecture = null;
    /**
     * Full-document image built by callback 278530 and delivered later by callback 278534;
     * startCapture sets it back to null so an image from an earlier run is not delivered again.
     */
    private DocumentImage tempDocumentImage = null;
    /**
     * ESF status of the most recent data-page field image; callback 278534 copies it onto the full
     * image when rectification is disabled. Stays NOT_APPLICABLE until a data page is checked.
     */
    private ESFStatus rectificationFullDocumentEsfStatus = ESFStatus.NOT_APPLICABLE;
    /**
     * Corner regions saved from field callbacks when rectification is enabled; the first entry
     * gives the crop for ESF detection, and all of them are appended to the delivered image's
     * region list.
     */
    private ArrayList<MorphoDocumentRegion> morphoDocumentRegions = null;
    /**
     * Written by the tracking callback and drained by callback 278536, so a CopyOnWriteArrayList
     * is used and each drain copies the contents before clearing.
     */
    private List<MorphoDocumentRegion> trakingList;
    /**
     * Stays 0 unless setESFThreshold runs in the ESF sub-preset.
     */
    private int esfThreshold;
    /**
     * Left null when the ESFDetector class cannot be loaded; checkEsf(IImage) then returns
     * NOT_APPLICABLE instead of detecting.
     */
    private Detector esfDetector;
    /**
     * Collects analytics for the run: duration timer, capture mode, result and error reports, ESF
     * reads and the data used to build maker notes.
     */
    private DocumentCaptureTracker captureAggregation = new DocumentCaptureTracker(new ElapsedTimer());
    /**
     * Built only in the field callback with rectification disabled, once per field, so the last
     * field's note is the one callback 278534 attaches; it may still be null there.
     */
    private DocumentMakerNote documentMakerNote;
    /**
     * Per-frame ESF widths keyed by engine timestamp, filled only in the ESF sub-preset. It is
     * cleared once checkEsfStatus summarizes it and again on stopCapture.
     */
    private EsfFrameRegistry esfFrameInfoCollector = new EsfFrameRegistry();

    /**
     * Writes 1 or 0 to engine parameter 213022; unlike setShootStillOption, any MSCException from
     * the write reaches the caller.
     */
    public void enableTrackingEffect(boolean isComplete) {
        mscSetInt32Parameter(
                213022,
                isComplete ? 1 : 0);
    }

    /**
     * Builds the engine capture request from the options through a plugin configuration loader for
     * the DOCUMENT variant, then registers only the callbacks that the resulting preset needs.
     */
    public DocumentCaptureHandler(Context context, IDocumentCaptureOptions captureSettings) {
        super(context, MscOptionsFactory.createCaptureRequest(captureSettings, new ConfigurationPluginLoader(
                new PluginRepository(context), new FeatureConfigurator(), PluginVariant.DOCUMENT
        )), captureSettings, new MscEngineParameterSetter(MSCEngine.getInstance()));
        this.mrzLecture = new MRZLecture();
        this.morphoDocumentRegions = new ArrayList<>();
        this.trakingList = new CopyOnWriteArrayList<>();
        // Catching NoClassDefFoundError lets the handler work without the ESF detector library;
        // esfDetector simply stays null.
        try {
            this.esfDetector = new ESFDetector();
        } catch (NoClassDefFoundError err) {
        }
        // callbacks depend on the position of the capture preset
        switch (mscOptions.app.ordinal()) {
            // Ordinal 0 registers the standard barcode pair 299009/233473 plus feedback.
            case 0:
                addStandardBarcodeCallbacks();
                addDocumentFeedBackInfoCallback();
                break;
            // Ordinal 8 reads MRZ only, through the 2867xx callbacks, plus feedback.
            case 8:
                addMRZCallbacks();
                addDocumentFeedBackInfoCallback();
                break;
            // Ordinal 9 is full document capture; the ID1 barcode callback is added only for the
            // barcode-plus-image ID1 mode, so that mode can yield both barcode and document
            // results.
            case 9:
                if (captureSettings.getDocumentCaptureMode() == DocumentMode.CAPTURE_DOCUMENT_IMAGE_BARCODE_VERY_LOW_ID1) {
                    addBarcodeID1Callback();
                }

                this.setShootStillOption(captureSettings.isSingleShootCaptureEnabled());
                addDocumentCallbacks();
                addDocumentFeedBackInfoCallback();
                // Only takes effect in the ESF sub-preset; elsewhere setESFThreshold does nothing
                // and esfThreshold stays 0.
                this.setESFThreshold(DEFAULT_ESF_THRESHOLD);
                break;
            // Any other preset registers no callbacks here, so this class delivers no results for
            // it.
            default:
                break;
        }
        // Ties the analytics session to the options object's hash code.
        this.captureAggregation.updateSession(captureSettings.hashCode());
        // setDatFiles fills this.datFiles, which the next line hands to the tracker, so the two
        // calls must stay in this order.
        setDatFiles(PluginVariant.DOCUMENT);
        this.captureAggregation.setDatFiles(this.datFiles);
    }

    /**
     * Registers one barcode callback that reads the decoded data from bufferId. A non-empty buffer
     * reports a result, stops frame collection and finishes the capture. An empty or missing
     * buffer only reports BAD_CAPTURE_BARCODE and leaves the capture running.
     */
    private void addBarcodeCallbacks(int callbackId, int bufferId) {
        MSCEngine instance = MSCEngine.getInstance();
        instance.RegisterCallback(callbackId, new MSCCallback() {
            @Override
            public void Callback() {
                // Drops callbacks that arrive before start or after the engine is gone; every
                // engine callback in this class begins with the same guard.
                if (!isStarted() || MSCEngine.getInstance() == null) {
                    return;
                }
                RTBuffer buffer = MSCEngine.getInstance().GetBufferParameter(bufferId);

                if (buffer != null && buffer.getSize() > 0) {
                    // Decodes the bytes with the platform default charset; the raw-data listener
                    // instead receives the RTBuffer itself.
                    String stringResult = new String(buffer.getData());
                    final List<String> barcodes = new ArrayList<>();
                    barcodes.add(stringResult);
                    captureAggregation.reportCaptureResult();
                    // Marks the tracker as reported so the result is not reported twice through
                    // other paths that check this flag.
                    captureAggregation.reported = true;
                    // Listener calls run on the handler's thread; the check against
                    // isFinishedOrDestroyed is made there because the capture may end between
                    // posting and running.
                    androidHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Triggers engine event 327682 before notifying the listener; a
                                // failure to trigger is ignored so the result is still delivered.
                                mscTriggerEvent(327682);
                            } catch (MSCException e) {
                            }
                            if (barcodeListener != null && !isFinishedOrDestroyed()) {
                                setProperBarcodeDataValue(barcodeListener, barcodes, buffer);
                                stopCollectingCaptureFrames();
                                barcodeListener.onCaptureFinish();
                            }
                        }
                    });
                } else {
                    captureAggregation.setCaptureError(DocumentCaptureError.BAD_CAPTURE_BARCODE);
                    androidHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (barcodeListener != null && !isFinishedOrDestroyed()) {

                                barcodeListener.onDocumentCaptureFailure(DocumentCaptureError.BAD_CAPTURE_BARCODE);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * ID1 barcode variant, used together with document capture; callback 278533 reads buffer
     * 212996.
     */
    private void addBarcodeID1Callback() {
        addBarcodeCallbacks(
                278533,
                212996);
    }

    /**
     * Standard barcode preset; callback 299009 reads buffer 233473.
     */
    private void addStandardBarcodeCallbacks() {
        addBarcodeCallbacks(
                299009,
                233473);
    }

    /**
     * Registers the six callbacks of document capture: full image (278530), MRZ line (278531), end
     * of capture (278534), field image (278532), tracking frame (278535) and tracking flush
     * (278536).
     */
    private void addDocumentCallbacks() {
        MSCEngine.getInstance().RegisterCallback(278530, new MSCCallback() {
            @Override
            public void Callback() {
                if (!isStarted() || MSCEngine.getInstance() == null) return;

                ColorSpace colorSpace = ColorSpace.RGB24;
                // Prefers the encoded buffer 197896, decoded to RGB24 with automatic rotation;
                // when it is absent, falls back to the raw image 197894 with its own colour space,
                // stride and DPI.
                RTBuffer jpgBuffer = MSCEngine.getInstance().GetBufferParameter(197896);
                Image resImage = null;
                try {
                    if (jpgBuffer == null) {
                        RTImage finalImage = MSCEngine.getInstance().GetImageParameter(197894);
                        if (finalImage != null) {
                            resImage = ImageUtils.RAWToRAW(finalImage.getData().getData(),
                                    finalImage.getColorSpace(), finalImage.getWidth(), finalImage.getHeight(),
                                    finalImage.getStride(), finalImage.getResolutionDPI());
                            ImageUtils.convertRAWToJPEG(resImage.colorSpace(), resImage.width(), resImage.height(),
                                    resImage.stride(), resImage.resolutionDPI(), resImage.getBuffer(), 100.0f);
                        }
                    } else {
                        resImage = ImageUtils.convertUnknownToRTRAW(jpgBuffer.getData(), colorSpace, RotationType.LI_R_AUTO);
                        ImageUtils.convertRAWToJPEG(resImage.colorSpace(), resImage.width(), resImage.height(),
                                resImage.stride(), resImage.resolutionDPI(), resImage.getBuffer(), 100.0f);
                    }
                    // With neither source present, no image is built and tempDocumentImage keeps
                    // whatever it held before.
                    if (resImage == null) {
                        return;
                    }

                    QualityReflection reflection;
                    // Unknown engine codes fall back to defaults: reflection NONE here, coded mode
                    // NOMINAL and level VERY_LOW below.
                    try {
                        reflection = QualityReflection.valueOf(QualityReflection.getEnum(
                                MSCEngine.getInstance().GetInt32Parameter(213016)));
                    } catch (Exception e) {
                        reflection = QualityReflection.NONE;
                    }
                    int sharpness = MSCEngine.getInstance().GetInt32Parameter(213015);
                    int integrityError = MSCEngine.getInstance().GetInt32Parameter(213017);
                    CodedMode codedMode;
                    try {
                        codedMode = CodedMode.valueOf(CodedMode.getEnum(MSCEngine.getInstance().GetInt32Parameter(213021)));
                    } catch (Exception e) {
                        codedMode = CodedMode.NOMINAL;
                    }
                    DocLevel level;
                    try {
                        level = DocLevel.valueOf(DocLevel.getEnum(MSCEngine.getInstance().GetInt32Parameter(213020)));
                    } catch (Exception e) {
                        level = DocLevel.VERY_LOW;
                    }
                    // The engine timestamp of this frame is what checkEsfStatus uses to summarize
                    // the collected ESF frames.
                    long timestamp = retrieveTimestamp();
                    // ESF status is computed as the image is built: NOT_APPLICABLE outside the ESF
                    // sub-preset, otherwise FOUND or NOT_FOUND from the current widths.
                    DocumentImage documentImage = new DocumentImage(resImage.getBuffer(), resImage.stride(), resImage.width(),
                            resImage.height(), resImage.colorSpace(), resImage.resolutionDPI(),
                            checkEsfStatus(codedMode.getMscValue(), timestamp, resImage));
                    documentImage.setIntegrityPercentage(integrityError);
                    documentImage.setQualityReflection(reflection);
                    documentImage.setSharpnessPercentage(sharpness);
                    documentImage.setDocumentLocation(DocumentLocation.DOC_FULL);
                    documentImage.setSource(ImageSource.CAMERA);
                    documentImage.setCodedMode(codedMode);
                    documentImage.setDocLevel(level);

                    // Only stored here; callback 278534 adds maker note and ESF data and delivers
                    // it.
                    tempDocumentImage = documentImage;

                } catch (Exception e) {
                    // Any exception while building the image reports BAD_CAPTURE_DOCUMENT but does
                    // not finish the capture.
                    captureAggregation.setCaptureError(DocumentCaptureError.BAD_CAPTURE_DOCUMENT);
                    androidHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (documentCaptureListener != null && !isFinishedOrDestroyed()) {
                                documentCaptureListener.onDocumentCaptureFailure(DocumentCaptureError.BAD_CAPTURE_DOCUMENT);
                            }
                        }
                    });
                }
            }
        });

        // MRZ line found during document capture; the engine reports the region label and text in
        // parameters 212993 and 212994.
        MSCEngine.getInstance().RegisterCallback(278531, new MSCCallback() {
            @Override
            public void Callback() {
                if (!isStarted() || MSCEngine.getInstance() == null) return;

                final MRZLine mrzLine;
                String lineLabel = MSCEngine.getInstance().GetStringParameter(212993);
                String mrzText = MSCEngine.getInstance().GetStringParameter(212994);
                // Labels without "MRZLine" are ignored, so other regions reported through 212993
                // never reach the lecture.
                if (lineLabel != null && lineLabel.contains("MRZLine")) {
                    DocLevel documentLevel;
                    try {
                        documentLevel = DocLevel.valueOf(DocLevel.getEnum(MSCEngine.getInstance().GetInt32Parameter(213020)));
                    } catch (Exception e) {
                        documentLevel = DocLevel.VERY_LOW;
                    }
                    // An MRZ label with no text ends the capture: INVALID_MRZ is reported, then
                    // the failure is delivered, frames stop and onCaptureFinish runs.
                    if (lineLabel.contains("MRZLine") && (mrzText == null || mrzText.isEmpty())) {
                        captureAggregation.setCaptureError(DocumentCaptureError.INVALID_MRZ);
                        captureAggregation.reportCaptureResult();
                        androidHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (documentCaptureListener != null && !isFinishedOrDestroyed()) {
                                    documentCaptureListener.onDocumentCaptureFailure(DocumentCaptureError.INVALID_MRZ);
                                    stopCollectingCaptureFrames();
                                    documentCaptureListener.onCaptureFinish();
                                }
                            }
                        });
                        return;

                    }
                    mrzLine = new MRZLine();
                    mrzLine.text = mrzText;
                    mrzLine.documentLevel = documentLevel;
                    try {
                        // The label's digits give the line number, e.g. "MRZLine2" fails the first
                        // replace, then becomes 2 after "MRZLine" is removed; if both parses fail,
                        // e.g. "MRZLineA", the line is numbered with the current lecture size, so
                        // with two lines stored it gets 2.
                        mrzLine.lineNumber = Integer.valueOf(lineLabel.replace("READ_MRZ.Line.", ""));
                    } catch (NumberFormatException e) {
                        try {
                            mrzLine.lineNumber = Integer.valueOf(lineLabel.replace("MRZLine", ""));
                        } catch (NumberFormatException e1) {
                            mrzLine.lineNumber = ((MRZLecture) mrzLecture).data.size();
                        }
                    }

                    ((MRZLecture) mrzLecture).add(mrzLine);
                }
            }
        });

        // End-of-capture callback: delivers the full image by rectification mode, then parses the
        // collected MRZ lines and finishes the capture, whether or not an image or MRZ was found.
        MSCEngine.getInstance().RegisterCallback(278534, new MSCCallback() {

            @Override
            public void Callback() {
                if (!isStarted() || MSCEngine.getInstance() == null) return;

                switch (((IDocumentCaptureOptions) captureSettings).getRectification()) {
                    case ENABLE:
                        // Without a full image, delivery is skipped, but the MRZ read and finish
                        // below still run.
                        if (tempDocumentImage == null) break;
                        tempDocumentImage.setMakerNote(documentMakerNote);
                        // In the ESF sub-preset the status set when the image was built is kept;
                        // otherwise the detector runs on the crop given by the first saved region.
                        if (!inESFSubPreset()) {
                            tempDocumentImage.setEsfStatus(checkEsf(tempDocumentImage, morphoDocumentRegions));
                        }
                        androidHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The Runnable reads the field when it runs, so null is checked
                                // again there.
                                if (tempDocumentImage != null && !isFinishedOrDestroyed()) {
                                    dataCollector.storeImages(tempDocumentImage);
                                    // Regions saved from field callbacks are appended on the
                                    // handler thread, after the image is stored.
                                    tempDocumentImage.listDocumentRegions().addAll(morphoDocumentRegions);
                                    if (documentCaptureListener != null) {
                                        documentCaptureListener.onCaptureImageDocument(tempDocumentImage);
                                    }
                                }
                            }
                        });
                        break;
                    case DISABLE:
                        if (tempDocumentImage == null) break;
                        tempDocumentImage.setMakerNote(documentMakerNote);
                        // With rectification off, the full image takes the status of the last
                        // data-page field, or NOT_APPLICABLE if no data page was checked.
                        if (!inESFSubPreset()) {
                            tempDocumentImage.setEsfStatus(rectificationFullDocumentEsfStatus);
                        }
                        // Stored on the engine callback thread, unlike the ENABLE branch, which
                        // stores on the handler thread.
                        dataCollector.storeImages(tempDocumentImage);
                        androidHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (documentCaptureListener != null && !isFinishedOrDestroyed()) {
                                    documentCaptureListener.onCaptureImageDocument(tempDocumentImage);
                                }
                            }
                        });
                        break;
                    default:
                        break;
                }

                // Null when there are no lines or parsing fails; a checksum failure may already
                // have posted WRONG_MRZ_CHECKSUM.
                final IMrzRecord record = readMrzRecord();

                captureAggregation.reportCaptureResult();
                // The listener always gets the lecture lines, possibly empty, and the record,
                // possibly null, followed by onCaptureFinish.
                androidHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (documentCaptureListener != null && !isFinishedOrDestroyed()) {
                            documentCaptureListener.onMRZDocumentRead(((MRZLecture) mrzLecture).data, record);
                            stopCollectingCaptureFrames();
                            documentCaptureListener.onCaptureFinish();
                        }
                    }
                });

            }
        });

        // Field callback, called once per document region found, with the region's location code
        // and label.
        MSCEngine.getInstance().RegisterCallback(278532, new MSCCallback() {
            @Override
            public void Callback() {
                if (!isStarted() || MSCEngine.getInstance() == null) return;
                int documentLocationNbr = MSCEngine.getInstance().GetInt32Parameter(197892);
                String documentRegion = MSCEngine.getInstance().GetStringParameter(212993);
                DocumentLocation currentDocumentLocation;
                try {
                    // Maps the numeric location through getEnum and name; any unknown code or
                    // failure gives UNKNOWN.
                    currentDocumentLocation = DocumentLocation.valueOf(DocumentLocation.getEnum(documentLocationNbr).name());
                } catch (Exception e) {
                    currentDocumentLocation = DocumentLocation.UNKNOWN;
                }
                try {
                    Rectification rectification = ((IDocumentCaptureOptions) captureSettings).getRectification();
                    // A result is reported for every field, before the rectification mode is
                    // looked at.
                    captureAggregation.reportCaptureResult();
                    switch (rectification) {
                        case ENABLE:
                            // With rectification on, only the field's corners are kept; no field
                            // image is sent.
                            saveDocumentRegions(currentDocumentLocation);
                            break;
                        case DISABLE:
                            RTImage finalImage = MSCEngine.getInstance().GetImageParameter(212995);
                            if (finalImage == null) {
                                // A missing field image is thrown so the catch below reports
                                // BAD_CAPTURE_DOCUMENT_IMAGE.
                                throw new NullPointerException("rtImage is null");
                            }
                            Image resImage = ImageUtils.RAWToRAW(finalImage.getData().getData(),
                                    finalImage.getColorSpace(), finalImage.getWidth(), finalImage.getHeight(),
                                    finalImage.getStride(), finalImage.getResolutionDPI());

                            QualityReflection reflection;
                            try {
                                reflection = QualityReflection.valueOf(QualityReflection.getEnum(
                                        MSCEngine.getInstance().GetInt32Parameter(213016)));
                            } catch (Exception e) {
                                reflection = QualityReflection.NONE;
                            }
                            int sharpness = MSCEngine.getInstance().GetInt32Parameter(213015);
                            int integrityError = MSCEngine.getInstance().GetInt32Parameter(213017);

                            // A null conversion result ends the callback without an error report.
                            if (resImage == null) {
                                return;
                            }

                            DocLevel level;
                            try {
                                level = DocLevel.valueOf(DocLevel.getEnum(MSCEngine.getInstance().GetInt32Parameter(213020)));
                            } catch (Exception e) {
                                level = DocLevel.VERY_LOW;
                            }
                            // Rebuilt from the tracker's accumulated data for every field, so
                            // later fields carry more data than earlier ones.
                            documentMakerNote = DocumentResultFactory.createResult(androidEnvironment, captureAggregation.dataBuilder.build());


                            final DocumentImage documentImage = new DocumentImage(resImage.getBuffer(), resImage.stride(), resImage.width(),
                                    resImage.height(), resImage.colorSpace(), resImage.resolutionDPI(), ESFStatus.NOT_APPLICABLE);
                            // Runs the detector only on the data page, and only outside the ESF
                            // sub-preset; the status also feeds
                            // rectificationFullDocumentEsfStatus.
                            checkEsfStatusOnDocumentPart(currentDocumentLocation, documentImage);
                            documentImage.setMakerNote(documentMakerNote);
                            documentImage.setLabel(documentRegion);
                            documentImage.setIntegrityPercentage(integrityError);
                            documentImage.setQualityReflection(reflection);
                            documentImage.setSharpnessPercentage(sharpness);
                            documentImage.setDocumentLocation(currentDocumentLocation);
                            documentImage.setSource(ImageSource.ID_DOCUMENT);
                            documentImage.setDocLevel(level);


                            androidHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (documentCaptureListener != null && !isFinishedOrDestroyed()) {
                                        // The region label read from 212993 is passed along with
                                        // the image.
                                        documentCaptureListener.onCaptureFieldImageDocument(documentImage, documentRegion);

                                    }
                                }
                            });
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // Any failure in this field, including the thrown null image, reports
                    // BAD_CAPTURE_DOCUMENT_IMAGE without finishing the capture.
                    captureAggregation.setCaptureError(DocumentCaptureError.BAD_CAPTURE_DOCUMENT_IMAGE);
                    androidHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (documentCaptureListener != null && !isFinishedOrDestroyed()) {
                                documentCaptureListener.onDocumentCaptureFailure(DocumentCaptureError.BAD_CAPTURE_DOCUMENT_IMAGE);
                            }
                        }
                    });

                }
            }
        });

        // Tracking frame: reads the frame's location, quality, sharpness and four corners, and
        // buffers a region for the next flush.
        MSCEngine.getInstance().RegisterCallback(278535, new MSCCallback() {
            @Override
            public void Callback() {
                if (!isStarted() || MSCEngine.getInstance() == null) return;

                int documentLocationNbr = MSCEngine.getInstance().GetInt32Parameter(197892);
                int quality = MSCEngine.getInstance().GetInt32Parameter(198152);
                int sharpness = MSCEngine.getInstance().GetInt32Parameter(198153);
                float point1X = (float) MSCEngine.getInstance().GetDoubleParameter(212997);
                float point1Y = (float) MSCEngine.getInstance().GetDoubleParameter(212998);
                float point2X = (float) MSCEngine.getInstance().GetDoubleParameter(212999);
                float point2Y = (float) MSCEngine.getInstance().GetDoubleParameter(213000);
                float point3X = (float) MSCEngine.getInstance().GetDoubleParameter(213001);
                float point3Y = (float) MSCEngine.getInstance().GetDoubleParameter(213002);
                float point4X = (float) MSCEngine.getInstance().GetDoubleParameter(213003);
                float point4Y = (float) MSCEngine.getInstance().GetDoubleParameter(213004);

                DocumentLocation documentLocation;
                try {
                    documentLocation = DocumentLocation.valueOf(DocumentLocation.getEnum(documentLocationNbr).name());
                } catch (Exception e) {
                    documentLocation = DocumentLocation.UNKNOWN;
                }

                // All eight coordinates at zero means no document in the frame: the feedback
                // listener gets DOCUMENT_NOT_DETECTED and nothing is buffered or recorded for ESF.
                if (point1X == 0 && point1Y == 0 && point2X == 0 && point2Y == 0
                        && point3X == 0 && point3Y == 0 && point4X == 0 && point4Y == 0) {
                    final DocCaptureInfo info = DocCaptureInfo.DOCUMENT_NOT_DETECTED;
                    androidHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (documentCaptureFeedbackListener != null && !isFinishedOrDestroyed()) {
                                documentCaptureFeedbackListener.onCaptureInfo(info);
                            }
                        }
                    });
                    return;
                }
                // In the ESF sub-preset each frame's widths are kept by timestamp; a repeated
                // timestamp replaces the earlier entry.
                if (inESFSubPreset()) {
                    EsfFrameInfo frameInfo = retrieveInfoForEsf();
                    esfFrameInfoCollector.frames.put(frameInfo.getTimestamp(), frameInfo);
                }
                MorphoDocumentRegion region = new MorphoDocumentRegion(documentLocation,
                        point1X, point1Y, point2X, point2Y, point3X, point3Y, point4X, point4Y, quality, sharpness);
                // Held until callback 278536 drains the list.
                trakingList.add(region);
            }
        });

        // Tracking flush: hands every buffered region to the tracking listener in one list.
        MSCEngine.getInstance().RegisterCallback(278536, new MSCCallback() {
            @Override
            public void Callback() {
                if (!isStarted() || MSCEngine.getInstance() == null)
                    return;
                final ArrayList<MorphoDocumentRegion> regions = new ArrayList<>();
                // Copying before clearing gives the Runnable its own list while trakingList keeps
                // filling.
                regions.addAll(trakingList);
                trakingList.clear();
                // With no listener, or after finish, the buffered regions are still discarded.
                if (documentCaptureTrackingListener != null && !isFinishedOrDestroyed()) {
                    androidHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            documentCaptureTrackingListener.onTracking(regions);
                        }
                    });
                }
            }
        });
    }

    /**
     * True only for the ID1 ESF sub-preset; it decides whether ESF comes from frame widths or from
     * the detector, and whether rectification is forced off.
     */
    private boolean inESFSubPreset() {
        return this.mscOptions.subPreset == SubPreset.MSC_SUBPRESET_ID1_ESF;
    }

    /**
     * Single-shot capture flag; a failed write is ignored so construction goes on.
     */
    private void setShootStillOption(boolean value) {
        try {
            mscSetInt32Parameter(
                    213026,
                    (value ? 1 : 0));
        } catch (MSCException ignored) {
        }
    }

    /**
     * Outside the ESF sub-preset neither the field nor engine parameter 213030 changes; a failed
     * write still keeps the stored value.
     */
    private void setESFThreshold(int value) {
        if (inESFSubPreset()) {
            this.esfThreshold = value;
            try {
                mscSetInt32Parameter(213030, value);
            } catch (MSCException igno) {
            }
        }
    }

    /**
     * Feedback callback: maps engine code 213018 to a DocCaptureInfo, using OK for unknown codes,
     * and posts it whenever a feedback listener is set.
     */
    private void addDocumentFeedBackInfoCallback() {
        MSCEngine.getInstance().RegisterCallback(278529, new MSCCallback() {
            @Override
            public void Callback() {
                if (!isStarted() || MSCEngine.getInstance() == null) return;
                int documentCaptureInfo = MSCEngine.getInstance().GetInt32Parameter(213018);
                DocCaptureInfo info;
                try {
                    info = DocCaptureInfo.valueOf(DocCaptureInfo.getEnum(documentCaptureInfo));
                } catch (Exception e) {
                    info = DocCaptureInfo.OK;
                }
                final DocCaptureInfo finalInfo = info;
                androidHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (documentCaptureFeedbackListener != null) {
                            documentCaptureFeedbackListener.onCaptureInfo(finalInfo);
                        }
                    }
                });
            }
        });
    }

    /**
     * MRZ-only preset: 286721 adds each line with its count and number from the engine, and 286722
     * ends the read.
     */
    private void addMRZCallbacks() {
        MSCEngine.getInstance().RegisterCallback(286721, new MSCCallback() {
            @Override
            public void Callback() {
                if (!isStarted() || MSCEngine.getInstance() == null) return;

                MRZLine mrzLine;
                String mrzText = MSCEngine
                        .getInstance()
                        .GetStringParameter(221185);
                int linesCount = MSCEngine
                        .getInstance()
                        .GetInt32Parameter(221186);
                int lineNumber = MSCEngine
                        .getInstance()
                        .GetInt32Parameter(221187);

                mrzLine = new MRZLine();
                mrzLine.linesCount = linesCount;
                mrzLine.lineNumber = lineNumber;
                mrzLine.text = mrzText;
                if (mrzLecture != null) {
                    ((MRZLecture) mrzLecture).add(mrzLine);
                }
            }
        });

        MSCEngine.getInstance().RegisterCallback(286722, new MSCCallback() {
            @Override
            public void Callback() {
                if (!isStarted() || MSCEngine.getInstance() == null) return;
                // Parsed on the engine thread; the event trigger and the listener calls follow on
                // the handler thread.
                final IMrzRecord record = readMrzRecord();
                androidHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Same engine event as the barcode path, triggered before delivery; a
                            // failure is ignored.
                            mscTriggerEvent(327682);
                        } catch (MSCException e) {
                        }
                        if (mrzLecture != null && !isFinishedOrDestroyed()) {
                            if (documentCaptureListener != null) {
                                documentCaptureListener.onMRZDocumentRead(((MRZLecture) mrzLecture).data, record);
                                stopCollectingCaptureFrames();
                                documentCaptureListener.onCaptureFinish();
                            }
                        }
                    }
                });

            }
        });
    }

    /**
     * Joins and parses the lecture, then converts the result to an IMrzRecord. A parse exception
     * first goes to handleChecksumError; this and every other failure, such as an empty lecture,
     * returns null.
     */
    private IMrzRecord readMrzRecord() {
        try {
            return CaptureSdkHelpersKt.toBioRecord(parseLines(((MRZLecture) mrzLecture).data));
        } catch (MrzParseException ex) {
            handleChecksumError(ex);
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Order matters: timer and mode are recorded first, the acquisition mode and mode settings are
     * written to the engine, per-run state is reset, and only then does the base class start the
     * engine.
     */
    @Override
    public void startCapture() {
        IDocumentCaptureOptions captureOptions = (IDocumentCaptureOptions) captureSettings;
        captureAggregation.durationCounter.start();
        captureAggregation.dataBuilder.captureMode = captureOptions.getDocumentCaptureMode();
        AcquisitionMode documentAcquisitionMode = captureOptions.getDocumentAcquisitionMode();
        // A null acquisition mode is sent as HIGH.
        mscSetInt32Parameter(196612,
                (documentAcquisitionMode == null ? AcquisitionMode.HIGH : documentAcquisitionMode).getValue());
        setSettingsBasedOnDocumentCaptureMode(captureOptions);
        // Clearing regions and the temporary image keeps results of a previous run out of this
        // one.
        if (morphoDocumentRegions != null) {
            morphoDocumentRegions.clear();
        }
        tempDocumentImage = null;
        startCollectingFrames();
        super.startCapture();
    }

    /**
     * Only the four image-capture modes get rectification and minimum-DPI settings; MRZ-only and
     * barcode modes keep the engine's values.
     */
    private void setSettingsBasedOnDocumentCaptureMode(IDocumentCaptureOptions captureSettings) {
        DocumentMode documentCaptureMode = captureSettings.getDocumentCaptureMode();
        switch (documentCaptureMode) {
            case CAPTURE_DOCUMENT_IMAGE_VERY_LOW_ID:
            case CAPTURE_DOCUMENT_IMAGE_MRZ_MEDIUM_VERYLOW_ID:
            case CAPTURE_DOCUMENT_IMAGE_VERY_LOW_ID1:
            case CAPTURE_DOCUMENT_IMAGE_BARCODE_VERY_LOW_ID1:
                setSettingsForCaptureDocument(captureSettings);
                break;
            default:
                break;
        }
    }

    /**
     * Outside the ESF sub-preset, rectification goes to engine parameter 213013. Inside it, the
     * options are set to DISABLE instead, so callback 278534 takes the DISABLE path and keeps the
     * frame-based ESF status.
     */
    private void setSettingsForCaptureDocument(IDocumentCaptureOptions captureSettings) {
        if (!inESFSubPreset()) {
            mscSetInt32Parameter(213013,
                    ((IDocumentCaptureOptions) this.captureSettings).getRectification().getMscValue());
        } else {
            ((IDocumentCaptureOptions) this.captureSettings).setRectification(Rectification.DISABLE);
        }
        // The minimum DPI is written in both sub-presets.
        mscSetInt32Parameter(213023, captureSettings.getMinDPI());
    }

    @Override
    public IDocumentCaptureOptions getCaptureOptions() {
        return (IDocumentCaptureOptions) captureSettings;
    }

    /**
     * Both overloads write the same field, so the last listener set wins.
     */
    @Override
    public void setBarcodeListener(BarcodeListener barcodeListener) {
        this.barcodeListener = barcodeListener;
    }

    @Override
    public void setBarcodeListener(BarcodeRawDataListener barcodeListener) {
        this.barcodeListener = barcodeListener;
    }

    @Override
    public void setDocCaptureFeedbackListener(DocumentCaptureFeedbackListener listener) {
        this.documentCaptureFeedbackListener = listener;
    }

    @Override
    public void setDocumentCaptureListener(DocumentCaptureListener listener) {
        this.documentCaptureListener = listener;
    }

    @Override
    public void setDocumentTrackingListener(DocumentCaptureTrackingListener listener) {
        this.documentCaptureTrackingListener = listener;
    }

    @Override
    public void setVideoRecordingReadyForGenerationListener(VideoRecordingReadyForGenerationListener videoRecordingReadyForGenerationListener) {
        this.videoRecordingReadyForGenerationListener = videoRecordingReadyForGenerationListener;
    }

    /**
     * ESF frames are dropped before the base class stops, so the next run starts with an empty
     * registry.
     */
    @Override
    public void stopCapture() {
        if (inESFSubPreset()) {
            esfFrameInfoCollector.frames.clear();
        }
        super.stopCapture();
    }

    /**
     * In the ESF sub-preset, logs an ESF_VIDEO analytics event built from the collected frames and
     * clears them. The widths read at capture time decide the result. With threshold 50000, widths
     * 60000 and 40000 give NOT_FOUND, and 60000 and 60000 give FOUND; a width of exactly 50000
     * fails. Outside the sub-preset it returns NOT_APPLICABLE and leaves the frames alone.
     */
    private ESFStatus checkEsfStatus(int codedMode, long timestamp, Image image) {
        if (inESFSubPreset()) {
            final int topWidth = mscGetIntParameter(213028);
            final int bottomWidth = mscGetIntParameter(213029);
            Map<Long, EsfFrameInfo> esfFramesInfo = esfFrameInfoCollector.frames;
            QualityInformation qualityInformation = retrieveQualityInfo();
            EsfVideoRead esfRead = EsfReadKt.toEsfVideoRead(esfFramesInfo, codedMode, timestamp, qualityInformation,
                    image.width() > image.height() ? DocumentOrientation.LANDSCAPE : DocumentOrientation.PORTRAIT);
            AnalyticsEvent event = new AnalyticsEvent(EventType.ESF_VIDEO, esfRead);
            if (LoggingManager.enabled) {
                LoggingManager.logger.log(event.eventType.getEventName(), event.data);
            }
            esfFrameInfoCollector.frames.clear();
            if (topWidth > esfThreshold && bottomWidth > esfThreshold) {
                return ESFStatus.FOUND;
            }
            return ESFStatus.NOT_FOUND;
        }
        return ESFStatus.NOT_APPLICABLE;
    }

    /**
     * Crops from the first saved region's point1 to its point3 and runs the detector on the crop;
     * an empty list or a failed crop gives UNCHECKED.
     */
    private ESFStatus checkEsf(final DocumentImage image, ArrayList<MorphoDocumentRegion> regions) {
        try {
            MorphoDocumentRegion morphoDocumentRegion = regions.get(0);
            PointF rectTopLeft = morphoDocumentRegion.getPoint1();
            PointF rectBottomRight = morphoDocumentRegion.getPoint3();
            return checkEsf(cropForEsfDetection(image, rectTopLeft, rectBottomRight));
        } catch (Exception e) {
            return ESFStatus.UNCHECKED;
        }
    }

    /**
     * Encodes the image as JPEG, runs the detector and records the result with its duration in
     * milliseconds. Any exception gives UNCHECKED; with no detector loaded the result is
     * NOT_APPLICABLE.
     */
    private ESFStatus checkEsf(IImage image) {
        if (esfDetector != null) {
            try {
                final long start = System.currentTimeMillis();
                byte[] buffer = ImageUtils.convertRAWToJPEG(image.getColorSpace(), image.getWidth(), image.getHeight(),
                        image.getStride(), image.getResolution(), image.getBuffer());
                EsfData esfData = esfDetector.detectESF(buffer, ((int) image.getWidth()), ((int) image.getHeight()));
                final long duration = System.currentTimeMillis() - start;
                captureAggregation.setEsfRead(esfData, duration, "0.5.0-SNAPSHOT3", image);
                return esfData.getStatus();
            } catch (Exception e) {
                return ESFStatus.UNCHECKED;
            }
        }
        return ESFStatus.NOT_APPLICABLE;
    }

    /**
     * Outside the ESF sub-preset, only a DOC_DATAPAGE field is checked; other fields keep
     * NOT_APPLICABLE, and the shared status keeps its previous value.
     */
    private void checkEsfStatusOnDocumentPart(DocumentLocation currentDocumentLocation, DocumentImage image) {
        if (!inESFSubPreset()) {
            if (currentDocumentLocation == DocumentLocation.DOC_DATAPAGE) {
                ESFStatus esfStatus = checkEsf(image);
                image.setEsfStatus(esfStatus);
                rectificationFullDocumentEsfStatus = esfStatus;
            }
        }
    }

    /**
     * Returns null outside the ESF sub-preset; its caller already checks the sub-preset, so the
     * registry never receives null.
     */
    private EsfFrameInfo retrieveInfoForEsf() {
        if (inESFSubPreset()) {
            final int topWidth = mscGetIntParameter(213028);
            final int bottomWidth = mscGetIntParameter(213029);
            long timestamp = retrieveTimestamp();
            return new EsfFrameInfo(topWidth, bottomWidth, timestamp);
        }
        return null;
    }


    /**
     * Reads the current sharpness, integrity, quality and reflection values for the ESF analytics
     * event.
     */
    private QualityInformation retrieveQualityInfo() {
        final int sharpness = mscGetIntParameter(213015);
        final int integrity = mscGetIntParameter(213017);
        final int quality = mscGetIntParameter(213031);
        final int reflection = mscGetIntParameter(213016);
        return new QualityInformation(reflection, quality, sharpness, integrity);
    }

    /**
     * Engine frame timestamp, read as a 64-bit value; the same parameter keys ESF frames and
     * stamps the full image.
     */
    private long retrieveTimestamp() {
        return MSCEngine.getInstance().GetInt64Parameter(213019);
    }

    /**
     * Wraps the image's buffer, stride, size, colour space and resolution in a MorphoImage so
     * ImageUtils.doCrop can cut the rectangle given by the two corners.
     */
    private IImage cropForEsfDetection(DocumentImage image, PointF rectTopLeft, PointF rectBottomRight) throws Exception {
        MorphoImage morphoImage = new MorphoImage(null, null, image.getBuffer(),
                image.getStride(), (int) image.getWidth(), (int) image.getHeight(), image.getColorSpace(), image.getResolution());
        return ImageUtils.doCrop(morphoImage, rectTopLeft.x, rectTopLeft.y, rectBottomRight.x, rectBottomRight.y);
    }

    /**
     * Joins the lecture's lines in list order, not by line number, with a newline after each one
     * kept, then drops the final newline. For example, lines "AAA" numbered 1, one numbered -1 and
     * "BBB" numbered 2 become "AAA\nBBB", and the -1 entry is removed from the lecture itself. An
     * empty or null list throws, which readMrzRecord turns into null.
     */
    private MrzRecord parseLines(List<IMRZLine> mrzLines) throws Exception {
        if (mrzLines == null || mrzLines.isEmpty()) {
            throw new Exception("Invalid MRZ lecture");
        }
        String mrzLinesString = "";
        for (Iterator<IMRZLine> iterator = mrzLines.iterator(); iterator.hasNext(); ) {
            mrzLinesString = removeOrKeepLine("\n", mrzLinesString, iterator, iterator.next());
        }

        if (mrzLinesString.endsWith("\n")) {
            mrzLinesString = mrzLinesString.substring(0, mrzLinesString.length() - 1);
        }
        return MrzParser.parse(mrzLinesString);
    }

    /**
     * Keeps a line by adding its text and separator, or removes it from the underlying list
     * through the iterator, which is the only safe way to remove while iterating.
     */
    private String removeOrKeepLine(String separator, String mrzLines, Iterator<IMRZLine> iterator, IMRZLine currentLine) {
        if (currentLine.getLineNumber() != EMPTY_LINE) {
            mrzLines = mrzLines + currentLine.getText() + separator;
        } else {
            iterator.remove();
        }

        return mrzLines;
    }

    /**
     * Reads the four corner coordinates of the current field and records them once; contains
     * relies on the region's equals, so a field reported twice with equal values is stored once.
     */
    private void saveDocumentRegions(DocumentLocation currentDocumentLocation) {
        final float point1X = (float) MSCEngine.getInstance().GetDoubleParameter(213005);
        final float point1Y = (float) MSCEngine.getInstance().GetDoubleParameter(213006);
        final float point2X = (float) MSCEngine.getInstance().GetDoubleParameter(213007);
        final float point2Y = (float) MSCEngine.getInstance().GetDoubleParameter(213008);
        final float point3X = (float) MSCEngine.getInstance().GetDoubleParameter(213009);
        final float point3Y = (float) MSCEngine.getInstance().GetDoubleParameter(213010);
        final float point4X = (float) MSCEngine.getInstance().GetDoubleParameter(213011);
        final float point4Y = (float) MSCEngine.getInstance().GetDoubleParameter(213012);


        // Quality and sharpness are not known for fields and are set to -1.
        final MorphoDocumentRegion documentRegion = new MorphoDocumentRegion(currentDocumentLocation, point1X, point1Y, point2X, point2Y, point3X, point3Y, point4X, point4Y, -1, -1);
        if (morphoDocumentRegions != null && !morphoDocumentRegions.contains(documentRegion)) {
            morphoDocumentRegions.add(documentRegion);
        }
    }

    @Override
    public void startPreview(PreviewStatusListener previewStatusListener) {
        // Engine event 328449 is triggered before the base class starts the preview.
        mscTriggerEvent(328449);
        super.startPreview(previewStatusListener);

    }

    /**
     * Reports WRONG_MRZ_CHECKSUM only when the parser message contains "Wrong mrz checksum", a
     * document listener is set, the capture is still live and the mode is the MRZ medium/very-low
     * image mode; other parse errors return silently.
     */
    private void handleChecksumError(MrzParseException ex) {
        if (documentCaptureListener != null) {
            if (ex.getMessage().contains("Wrong mrz checksum")) {
                if (!isFinishedOrDestroyed()) {
                    if (getCaptureOptions().getDocumentCaptureMode() == DocumentMode.CAPTURE_DOCUMENT_IMAGE_MRZ_MEDIUM_VERYLOW_ID) {
                        captureAggregation.setCaptureError(DocumentCaptureError.WRONG_MRZ_CHECKSUM);
                        androidHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (documentCaptureListener != null && !isFinishedOrDestroyed()) {
                                    documentCaptureListener.onDocumentCaptureFailure(DocumentCaptureError.WRONG_MRZ_CHECKSUM);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * The listener always hears CAPTURE_TIMEOUT if set and the capture is live, but the tracker
     * records the failure only for READ_MRZ, QR_CODE and QR_CODE_PDF_417. Frames stop and the base
     * timeout handling runs in every case.
     */
    @Override
    public void onCaptureTimeout() {
        if (documentCaptureListener != null && !isFinishedOrDestroyed()) {
            DocumentMode documentCaptureMode = getCaptureOptions().getDocumentCaptureMode();
            if (documentCaptureMode == DocumentMode.READ_MRZ || documentCaptureMode == DocumentMode.QR_CODE
                    || documentCaptureMode == DocumentMode.QR_CODE_PDF_417) {
                captureAggregation.reportCaptureFailure(DocumentCaptureError.CAPTURE_TIMEOUT);
            }
            documentCaptureListener.onDocumentCaptureFailure(DocumentCaptureError.CAPTURE_TIMEOUT);
        }
        stopCollectingCaptureFrames();
        super.onCaptureTimeout();
    }

    /**
     * Logs a capture-failure event with the time since startCapture, the current attempt's group
     * id and number, and the dat files, but only when logging is enabled.
     */
    @Override
    public void saveCaptureError(CaptureError error) {
        long elapsed = captureAggregation.durationCounter.getElapsedMillis();
        SessionTracker sessionTracker = DocumentCaptureTracker.sessionTracker;
        AnalyticsEvent event = EventFactory.captureFailureEvent(captureSettings,
                elapsed,
                error,
                sessionTracker.currentAttempt.attemptGroupUuid,
                sessionTracker.currentAttempt.attemptNumber,
                datFiles);
        if (LoggingManager.enabled) {
            LoggingManager.logger.log(event.eventType.getEventName(), event.data);
        }
    }

    /**
     * A listener of any other type receives no barcode data, though the caller still calls
     * onCaptureFinish.
     */
    private void setProperBarcodeDataValue(GenericDocumentCaptureListener barcodeListener, List<String> barcodes, RTBuffer buffer) {
        if (barcodeListener instanceof BarcodeListener) {
            ((BarcodeListener) barcodeListener).onBarcodeRead(barcodes);
        } else if (barcodeListener instanceof BarcodeRawDataListener) {
            ((BarcodeRawDataListener) barcodeListener).onBarcodeRead(buffer);
        }
    }
}

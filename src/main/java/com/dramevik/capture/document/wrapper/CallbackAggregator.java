/*
 * Takes the converted capture events declared by DocumentCaptureListener2 and passes them on to
 * the feedback, tracking, MRZ and capture-state listeners held in Listeners, while recording
 * analytics through CaptureState and CaptureLogger. onCaptureReady must run first, because it
 * stores the CaptureManager that onFirstPageScanned later restarts. MRZ lines arrive one by one
 * through onErrorCode and collect in mrzLines, and onCaptureStopped joins, parses and clears them.
 * The constructor builds a CaptureTimeout with three actions: restart after the first page, show a
 * flip prompt, and finish with a success report, an upload-session finish and a background
 * CaptureFinishedTask.
 */
package com.dramevik.capture.document.wrapper;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import com.dramevik.aamva.AAMVADecoder;
import com.dramevik.capture.document.analytics.capture.CaptureLogger;
import com.dramevik.capture.document.analytics.capture.CaptureState;
import com.dramevik.capture.document.analytics.capture.CaptureStateFeedback;
import com.dramevik.capture.document.analytics.event.Result;
import com.dramevik.capture.document.api.CaptureUseCase;
import com.dramevik.capture.document.api.model.CaptureFeedback;
import com.dramevik.capture.document.api.model.Detector;
import com.dramevik.capture.document.api.model.DocumentRegion;
import com.dramevik.capture.document.api.model.DocumentType;
import com.dramevik.capture.document.api.model.EsfStatus;
import com.dramevik.capture.document.api.model.Failure;
import com.dramevik.capture.document.api.model.FailureType;
import com.dramevik.capture.document.api.model.Gender;
import com.dramevik.capture.document.api.model.Point;
import com.dramevik.capture.document.api.model.Position;
import com.dramevik.capture.document.api.model.Success;
import com.dramevik.capture.document.api.model.TrackingData;
import com.dramevik.capture.document.wrapper.engine.CaptureTimeout;
import com.dramevik.capture.document.wrapper.util.cropping.CroppingPoints;
import com.dramevik.capture.document.wrapper.msc.CaptureFeedback2;
import com.dramevik.capture.document.wrapper.msc.DocumentImage2;
import com.dramevik.capture.document.wrapper.msc.DocumentLocation;
import com.dramevik.capture.document.wrapper.recording.UploadSession;
import com.dramevik.capture.document.wrapper.utils.AndroidLogger;
import com.dramevik.mrz.MrzParser;
import com.dramevik.mrz.MrzRecord;
import com.dramevik.mrz.types.MrzDate;
import com.dramevik.mrz.types.MrzSex;
import com.dramevik.plugin_esf.ESFDetectorKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function0;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Group all MSC callbacks to single callback.
 */
public final class CallbackAggregator implements DocumentCaptureListener2 {

    /**
     * Holds the outgoing sinks for this class: feedback, tracking, MRZ and capture state.
     */
    private final Listeners listeners;
    private final CaptureUseCase useCase;
    private final UploadSession uploadSession;
    private final Detector detector;
    private final CaptureState captureState;
    /**
     * Holds MRZ text indexed by line number minus one. Gaps are filled with empty strings, and the
     * list is emptied after each successful onCaptureStopped.
     */
    private final List<String> mrzLines;
    /**
     * Stays null until onCaptureReady assigns it, so onFirstPageScanned throws if the engine calls
     * it before then.
     */
    private CaptureManager captureManager;
    /**
     * Runs on the IO dispatcher, so releaseAndReport can start CaptureFinishedTask without
     * blocking the thread that calls it.
     */
    private final CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

    public CallbackAggregator(Listeners listeners, CaptureUseCase useCase, AAMVADecoder aamvaDecoder, TimeoutCounter timeoutCounter, UploadSession uploadSession, Detector detector) {
        this.listeners = listeners;
        this.useCase = useCase;
        this.uploadSession = uploadSession;
        this.detector = detector;
        // Tracks the capture lifecycle (started, detected) from which the finish and timeout
        // analytics feedback is built.
        this.captureState = new CaptureState(useCase);

        // The three Function0 actions are invoked by CaptureTimeout, and each returns
        // Unit.INSTANCE to satisfy the Kotlin function type.
        new CaptureTimeout(

                // firstPageScannedAction
                new Function0() {
                    @Override
                    public Object invoke() {
                        onFirstPageScanned();
                        return Unit.INSTANCE;
                    }
                },

                // showFlipFeedbackAction
                new Function0() {
                    @Override
                    public Object invoke() {
                        showFlipFeedback(CallbackAggregator.this);
                        return Unit.INSTANCE;
                    }
                },

                // captureFinishedAction
                new Function0() {
                    @Override
                    public Object invoke() {
                        // ESF status starts as UNCHECKED and stays so when there is no detector or
                        // when toESFStatus yields null. It is only written to the log here.
                        EsfStatus esfStatus = EsfStatus.UNCHECKED;
                        Detector detector = getDetector(CallbackAggregator.this);
                        if (detector != null) {
                            esfStatus = ESFDetectorKt.toESFStatus(detector.esfFoundOnAnyPage());
                        }
                        if (esfStatus == null) {
                            esfStatus = EsfStatus.UNCHECKED;
                        }
                        AndroidLogger.INSTANCE.d("CallbackAggregator", "ESF status captured: " + esfStatus.name());

                        // Order matters: the upload session is finished and the report task
                        // launched, then listeners get Success, and only then is the analytics
                        // event logged.
                        releaseAndReport(CallbackAggregator.this);
                        getListeners(CallbackAggregator.this).getCaptureStateListener().onCaptureFinish(new Success());
                        finishCapture(CallbackAggregator.this);
                        return Unit.INSTANCE;
                    }
                }
        );

        this.mrzLines = new ArrayList<>();
    }

    /**
     * If captureManager is still null, the Kotlin helper throws an uninitialized-property
     * exception, so the throw after it is never reached.
     */
    public void onFirstPageScanned() {
        AndroidLogger.INSTANCE.d("CallbackAggregator", "First page of document scanned");
        CaptureManager captureManager = this.captureManager;
        if (captureManager != null) {
            captureManager.restart();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("captureManager");
            throw null;
        }
    }

    /**
     * Marks the document as detected first, then builds success feedback from that updated state
     * and hands it to the capture logger.
     */
    public static final void finishCapture(CallbackAggregator callbackAggregator) {
        callbackAggregator.captureState.documentDetected();
        callbackAggregator.logCaptureEvent(callbackAggregator.captureState.feedbackOnFinish(Result.SUCCESS));
    }

    /**
     * Sends FLIP_DOCUMENT to the feedback listener. The log text is the same as in
     * onFirstPageScanned.
     */
    public static final void showFlipFeedback(CallbackAggregator callbackAggregator) {
        AndroidLogger.INSTANCE.d("CallbackAggregator", "First page of document scanned");
        callbackAggregator.listeners.getFeedbackListener().onFeedback(CaptureFeedback.FLIP_DOCUMENT);
    }

    /**
     * A null upload session is skipped. launch returns at once, and CaptureFinishedTask runs later
     * on the IO scope.
     */
    public static final void releaseAndReport(CallbackAggregator callbackAggregator) {
        UploadSession uploadSession = callbackAggregator.uploadSession;
        if (uploadSession != null) {
            uploadSession.finish();
        }
        BuildersKt.launch(callbackAggregator.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CaptureFinishedTask(callbackAggregator));
    }

    /**
     * Static accessors like this one let the anonymous actions in the constructor reach private
     * fields.
     */
    public static final Detector getDetector(CallbackAggregator callbackAggregator) {
        return callbackAggregator.detector;
    }

    /**
     * Every analytics event goes through the CaptureLogger singleton after a debug log line.
     */
    private void logCaptureEvent(CaptureStateFeedback feedback) {
        AndroidLogger.INSTANCE.d("CallbackAggregator", "Saving event: " + feedback);
        CaptureLogger.Companion.getInstance().logCapture(feedback);
    }

    public static final Listeners getListeners(CallbackAggregator callbackAggregator) {
        return callbackAggregator.listeners;
    }

    public static final UploadSession getUploadSession(CallbackAggregator callbackAggregator) {
        return callbackAggregator.uploadSession;
    }

    @Override
    public void onFeedback2(CaptureFeedback2 internalFeedback) {
        Intrinsics.checkNotNullParameter(internalFeedback, "feedback");
        AndroidLogger.INSTANCE.d("CallbackAggregator", "Internal feedback value: " + internalFeedback.name());
        if (DocumentCaptureListener2.DocumentCaptureConverters.isUsefulFeedback(internalFeedback)) {
            this.listeners.getFeedbackListener().onFeedback(DocumentCaptureListener2.DocumentCaptureConverters.toCaptureFeedback(internalFeedback));
        }
    }

    @Override
    public void onCaptureStopped() {
        AndroidLogger.INSTANCE.d("CallbackAggregator", "MRZ reading finished");

        String rawMrzString = DocumentCaptureListener2.DocumentCaptureConverters.joinLines(this.mrzLines);
        MrzRecord mrzResult = MrzParser.parse(rawMrzString);
        Intrinsics.checkNotNullExpressionValue(mrzResult, "MrzParser.parse(rawMrzString)");
        // The document type is always reported as UNKNOWN; nothing in the parsed record changes
        // it.
        DocumentType documentType = DocumentType.UNKNOWN;
        String countryOfNationality = mrzResult.nationality;
        Intrinsics.checkNotNullExpressionValue(countryOfNationality, "record.nationality");
        String countryOfIssuance = mrzResult.issuingCountry;
        Intrinsics.checkNotNullExpressionValue(countryOfIssuance, "record.issuingCountry");
        String documentNumber = mrzResult.documentNumber;
        Intrinsics.checkNotNullExpressionValue(documentNumber, "record.documentNumber");
        String firstNames = mrzResult.givenNames;
        Intrinsics.checkNotNullExpressionValue(firstNames, "record.givenNames");
        String lastName = mrzResult.surname;
        Intrinsics.checkNotNullExpressionValue(lastName, "record.surname");

        MrzDate dateOfBirth1 = mrzResult.dateOfBirth;
        Intrinsics.checkNotNullExpressionValue(dateOfBirth1, "record.dateOfBirth");
        Calendar birthCalendar = Calendar.getInstance();
        // The MrzDate year, month and day go into Calendar.set unchanged, while the time of day
        // keeps the value from getInstance.
        birthCalendar.set(dateOfBirth1.year, dateOfBirth1.month, dateOfBirth1.day);
        Date convertCalendarToDate = birthCalendar.getTime();
        Intrinsics.checkNotNullExpressionValue(convertCalendarToDate, "Calendar.getInstance().a\u2026(year, month, day) }.time");

        Date currentDate1 = new Date();
        Calendar calendarBirthDate = Calendar.getInstance();
        calendarBirthDate.setTime(convertCalendarToDate);
        Calendar calendarCurrentDate = Calendar.getInstance();
        calendarCurrentDate.setTime(currentDate1);
        // Field indices 1, 2 and 5 are Calendar YEAR, MONTH and DAY_OF_MONTH. Subtract one year if
        // the birthday has not yet come this year. Example: the year difference is 24, the month
        // is the same, and today is day 10 while the birthday is day 15, so age = 24 − 1 = 23.
        int subtractYears = calendarCurrentDate.get(1) - calendarBirthDate.get(1);
        boolean hasNotHadBirthdaysYet = calendarCurrentDate.get(2) < calendarBirthDate.get(2);
        boolean hasNotHadBirthdayThisMonthYet = calendarCurrentDate.get(2) == calendarBirthDate.get(2)
                && calendarCurrentDate.get(5) < calendarBirthDate.get(5);
        int age = hasNotHadBirthdaysYet || hasNotHadBirthdayThisMonthYet
                ? subtractYears - 1 : subtractYears;

        MrzDate dateOfBirth2 = mrzResult.dateOfBirth;
        Intrinsics.checkNotNullExpressionValue(dateOfBirth2, "record.dateOfBirth");
        String dateOfBirth = DocumentCaptureListener2.DocumentCaptureConverters.mrzDateToString(dateOfBirth2);
        MrzDate expiryDate = mrzResult.expirationDate;
        Intrinsics.checkNotNullExpressionValue(expiryDate, "record.expirationDate");
        String dateOfExpiry = DocumentCaptureListener2.DocumentCaptureConverters.mrzDateToString(expiryDate);
        MrzSex sex = mrzResult.sex;
        Intrinsics.checkNotNullExpressionValue(sex, "record.sex");
        Gender gender;
        // Maps each of the three MrzSex values to a Gender. Any other value throws
        // NoWhenBranchMatchedException.
        switch (sex) {
            case Male:
                gender = Gender.MALE;
                break;
            case Female:
                gender = Gender.FEMALE;
                break;
            case Unspecified:
                gender = Gender.UNSPECIFIED;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        com.dramevik.capture.document.api.model.MrzRecord mrzRecord = new com.dramevik.capture.document.api.model.MrzRecord(
                documentType, countryOfNationality, countryOfIssuance, documentNumber, firstNames, lastName, age, dateOfBirth, dateOfExpiry, gender);

        // The listener receives both the raw joined text and the structured record. Clearing
        // afterwards means the next document starts with an empty line list.
        this.listeners.getMrzListener().onMRZRead(rawMrzString, mrzRecord);
        this.mrzLines.clear();
    }

    @Override
    public void onQualityChecked(DocumentLocation location, Point point1, Point point2, Point point3, Point point4) {
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(point1, "point1");
        Intrinsics.checkNotNullParameter(point2, "point2");
        Intrinsics.checkNotNullParameter(point3, "point3");
        Intrinsics.checkNotNullParameter(point4, "point4");

        DocumentRegion documentRegion;
        // The mapping depends on DocumentLocation's declaration order. Ordinal 0 is MRZ, 1 to 3
        // are DOCUMENT and 4 is UNKNOWN, and any other ordinal throws.
        switch (location.ordinal()) {
            case 0:
                documentRegion = DocumentRegion.MRZ;
                break;
            case 1:
            case 2:
            case 3:
                documentRegion = DocumentRegion.DOCUMENT;
                break;
            case 4:
                documentRegion = DocumentRegion.UNKNOWN;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        Position position = new Position(point1, point2, point3, point4);
        TrackingData trackingData = new TrackingData(documentRegion, position);
        AndroidLogger.INSTANCE.d("CallbackAggregator", "Tracking: " + trackingData);

        this.listeners.getTrackingListener().onTracking(trackingData);
    }

    @Override
    public void onTimeout() {
        AndroidLogger.INSTANCE.d("CallbackAggregator", "Timeout");
        this.listeners.getCaptureStateListener().onCaptureFinish(new Failure(FailureType.TIMEOUT, 1001, "Capture did not finish in time. Timeout occurred."));
        logCaptureEvent(this.captureState.feedbackOnTimeout());
    }

    @Override
    public void onCaptureReady(CaptureManager captureManager) {
        Intrinsics.checkNotNullParameter(captureManager, "manager");
        AndroidLogger.INSTANCE.d("CallbackAggregator", "Capture ready - start capture");
        this.captureManager = captureManager;

        captureManager.startCapture();
        this.captureState.captureStarted();
    }

    @Override
    public void onImageData(byte[] rawData, String stringData) {
        Intrinsics.checkNotNullParameter(rawData, "rawData");
        Intrinsics.checkNotNullParameter(stringData, "stringData");
        AndroidLogger.INSTANCE.d("CallbackAggregator", "Barcode read: " + stringData);
    }

    @Override
    public void onErrorCode(String mrz, int lineNumber) {
        Intrinsics.checkNotNullParameter(mrz, "mrzLine");
        AndroidLogger.INSTANCE.d("CallbackAggregator", "Read MRZ line: " + mrz + ", number: " + lineNumber);
        if (lineNumber > this.mrzLines.size()) {
            while (this.mrzLines.size() < lineNumber - 1) {
                this.mrzLines.add("");
            }
            this.mrzLines.add(lineNumber - 1, mrz);
        } else {
            this.mrzLines.set(lineNumber - 1, mrz);
        }
    }

    @Override
    public void onResult(CroppingPoints cp) {
        Intrinsics.checkNotNullParameter(cp, "points");
        AndroidLogger.INSTANCE.d("CallbackAggregator", "Cropping points received: (" + cp.getTopLeftX() + ',' + cp.getTopLeftY() + "):(" + cp.getBottomRightX() + ',' + cp.getBottomRightY() + ')');
    }

    @Override
    public void onImageCaptured(DocumentImage2 imageBlock) {
        Intrinsics.checkNotNullParameter(imageBlock, "image");
        AndroidLogger.INSTANCE.d("CallbackAggregator", "Document image captured");
    }

    @Override
    public void onCaptureReset() {
        AndroidLogger.INSTANCE.d("CallbackAggregator", "onComponentCaptured");
    }
}

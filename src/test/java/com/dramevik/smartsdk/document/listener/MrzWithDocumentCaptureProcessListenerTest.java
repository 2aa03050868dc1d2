/*
 * Feeds a MrzWithDocumentCaptureProcessListener the callbacks a document capture produces, in
 * order (image, then MRZ result or failure, then finish), and checks the single CaptureResult
 * handed to its Kotlin callback. A read zone yields an MrzWithDocumentCaptureSuccess with the same
 * image, the lines joined by newline and the converted record. A reported capture failure yields
 * CaptureErrors instead. Each test gets a fresh listener and result list.
 */
package com.dramevik.smartsdk.document.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dramevik.capturesdk.CaptureSdkHelpersKt;
import com.dramevik.mrz.MrzParser;
import com.dramevik.plugin.core.features.document.esf.ESFStatus;
import com.dramevik.smartsdk.document.CaptureErrors;
import com.dramevik.smartsdk.document.CaptureResult;
import com.dramevik.smartsdk.document.MrzWithDocumentCaptureSuccess;
import com.jalravik.mph_bio_sdk.android.sdk.common.image.ColorSpace;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.DocumentCaptureError;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.mrz.IMRZLine;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.mrz.MRZLecture;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.mrz.MRZLine;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.mrz.wrapper.MorphoMrzDocumentFormat;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.mrz.wrapper.MorphoMrzSex;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.results.DocumentImage;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.listeners.DocumentCaptureListener;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class MrzWithDocumentCaptureProcessListenerTest {
    private static final String LINE_1 = "P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<";
    private static final String LINE_2 = "L898902C36UTO7408122F1204159ZE184226B<<<<<10";

    private final List<CaptureResult> results = new ArrayList<>();
    // The listener the document scan registers, as the capture handler calls it
    private final DocumentCaptureListener listener = new MrzWithDocumentCaptureProcessListener(result -> {
        results.add(result);
        return Unit.INSTANCE;
    });

    /**
     * Each MRZ line carries its number and text; the listener is given both lines, each in its own
     * MRZLine.
     */
    private static MRZLine line(int number, String text) {
        MRZLine line = new MRZLine();
        line.lineNumber = number;
        line.text = text;
        return line;
    }

    @Test
    public void aReadDocumentReachesTheAppWithItsImageAndZone() {
        // A tiny four-byte Y8 image suffices because only its identity is checked afterwards.
        DocumentImage image = new DocumentImage(new byte[4], 2, 2, 2, ColorSpace.Y8, 300f, ESFStatus.NOT_APPLICABLE);
        MRZLecture lecture = new MRZLecture();
        lecture.add(line(1, LINE_1));
        lecture.add(line(2, LINE_2));

        listener.onCaptureImageDocument(image);
        // The record is what the app's own parser returns for the same two lines, converted to the
        // engine's record type as the capture engine would report it.
        listener.onMRZDocumentRead(lecture.data, CaptureSdkHelpersKt.toBioRecord(MrzParser.parse(LINE_1 + "\n" + LINE_2)));
        // The assertions run only after onCaptureFinish, the end of the capture sequence.
        listener.onCaptureFinish();

        assertEquals(1, results.size());
        MrzWithDocumentCaptureSuccess success = (MrzWithDocumentCaptureSuccess) results.get(0);
        assertSame(image, success.getCaptureImage());
        // The message joins the line texts with "\n" in line order.
        assertEquals(LINE_1 + "\n" + LINE_2, success.getMrzMessage());
        assertEquals(MorphoMrzDocumentFormat.PASSPORT, success.getMrzRecord().getDocumentFormat());
        assertEquals("ERIKSSON", success.getMrzRecord().getSurname());
        assertEquals("L898902C3", success.getMrzRecord().getDocumentNumber());
        assertEquals(MorphoMrzSex.Female, success.getMrzRecord().getSex());
        // The converted record keeps the parsed date parts, so the day of 740812 is 12.
        assertEquals(12, success.getMrzRecord().getDateOfBirth().day);
    }

    @Test
    public void aZoneThatCouldNotBeReadEndsInTheCaptureErrors() {
        listener.onCaptureImageDocument(new DocumentImage(new byte[4], 2, 2, 2, ColorSpace.Y8, 300f, ESFStatus.NOT_APPLICABLE));
        listener.onDocumentCaptureFailure(DocumentCaptureError.WRONG_MRZ_CHECKSUM);
        // After the failure, an empty line list and a null record are still delivered, and the
        // outcome must stay an error rather than become a success.
        listener.onMRZDocumentRead(new ArrayList<IMRZLine>(), null);
        listener.onCaptureFinish();

        CaptureErrors errors = (CaptureErrors) results.get(0);
        assertEquals(DocumentCaptureError.WRONG_MRZ_CHECKSUM, errors.getErrors().get(0).getError());
        // Only one result may be reported, so no success is emitted alongside the errors.
        assertTrue(results.size() == 1);
    }
}

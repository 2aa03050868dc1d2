/*
 * Handles the engine's barcode event by pulling the result buffer from the engine wrapper,
 * decoding its bytes as UTF-8 text and handing both the bytes and the text to the listener. It
 * then tells the listener to reset the capture, so a barcode result ends the current capture.
 */
package com.dramevik.capture.document.wrapper.events;

import kotlin.text.Charsets;

import com.dramevik.capture.document.wrapper.DocumentCaptureListener2;
import com.dramevik.capture.document.wrapper.MscCallback;
import com.dramevik.capture.document.wrapper.MscEngine;
import com.dramevik.capture.document.wrapper.engine.codes.MscCodes;
import com.dramevik.capture.document.wrapper.msc.DocumentResultType;

import kotlin.jvm.internal.Intrinsics;

import morpho.urt.msc.models.RTBuffer;

/* Event handler for barcode reading results. */
public final class BarcodeHandler extends MscCallback {
    private final DocumentCaptureListener2 aggregator;
    private final MscEngine mscEngine;

    /**
     * Both arguments are checked for null here, so a missing listener or engine fails at
     * construction rather than when the event fires.
     */
    public BarcodeHandler(DocumentCaptureListener2 aggregator, MscEngine mscEngineWrapper) {
        super(MscCodes.BARCODE);
        Intrinsics.checkNotNullParameter(aggregator, "aggregator");
        Intrinsics.checkNotNullParameter(mscEngineWrapper, "mscEngineWrapper");
        this.aggregator = aggregator;
        this.mscEngine = mscEngineWrapper;
    }

    @Override
    public void Callback() {
        RTBuffer buffer = mscEngine.getBufferParameter(DocumentResultType.BUFFER.getCode());
        Intrinsics.checkNotNullExpressionValue(buffer, "buffer");
        byte[] data = buffer.getData();
        Intrinsics.checkNotNullExpressionValue(data, "buffer.data");
        // The String constructor with a Charset replaces malformed UTF-8 sequences with
        // replacement characters instead of throwing, so binary payloads still produce text.
        String text = new String(data, Charsets.UTF_8);
        DocumentCaptureListener2 listener = aggregator;
        byte[] rawData = buffer.getData();
        Intrinsics.checkNotNullExpressionValue(rawData, "buffer.data");
        listener.onImageData(rawData, text);
        // Reset comes after delivery, so the listener sees the result before its capture state is
        // cleared.
        aggregator.onCaptureReset();
    }
}

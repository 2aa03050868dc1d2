/*
 * Wraps a raw capture buffer in an Image and converts it to JPEG through the native
 * MorphoImageConvert library. When LoggingManager is enabled, it also logs a compression event
 * with the input and output sizes and the time taken.
 */
package com.dramevik.capturesdk;

import com.dramevik.smartsdk.analytics.EventType;
import com.dramevik.smartsdk.analytics.LoggingManager;
import com.dramevik.smartsdk.analytics.event.Compression;
import com.dramevik.smartsdk.analytics.event.CompressionMethod;
import com.jalravik.mph_bio_sdk.android.sdk.common.image.ColorSpace;
import com.jalravik.mph_bio_sdk.android.sdk.common.image.Image;

import kotlin.jvm.internal.Intrinsics;
import morpho.rt.imageconvert.MorphoImageConvert;

/**
 * Convert image data to jpeg byte array using [compressToJpeg]
 */
public final class ImageCompressor {

    /**
     * Compresses the raw image to jpeg and reports a compression event when logging is enabled.
     *
     * @return jpeg bytes, or null when the conversion fails
     */
    public final static byte[] compressToJpeg(ColorSpace colorSpace, long width, long height, int stride, float resolution, byte[] buffer, float quality) {
        Intrinsics.checkNotNullParameter(colorSpace, "colorSpace");
        Intrinsics.checkNotNullParameter(buffer, "buffer");

        // Both native libraries are loaded on every call, before the try block. A load failure is
        // an Error, not an Exception, so it propagates to the caller instead of producing null.
        System.loadLibrary("MorphoImageConvert");
        System.loadLibrary("c++_shared");

        long startTime;
        byte[] jpegBytes;
        try {
            // The timer starts after library loading, so the reported duration covers image setup
            // and conversion only.
            startTime = System.currentTimeMillis();
            Image image = CaptureSdkHelpersKt.createImage(colorSpace, (int) width, (int) height, stride, resolution);
            image.setBuffer(buffer);
            // quality is a fraction scaled to a percentage and truncated, so 0.85 becomes 85 and
            // 0.999 becomes 99.
            jpegBytes = MorphoImageConvert.RAWToJPG(CaptureSdkHelpersKt.unwrapMorphoImage(image), (int) (quality * 100));
            Intrinsics.checkNotNullExpressionValue(jpegBytes, "MorphoImageConvert.RAWTo…mage), percentageQuality)");
        } catch (NoSuchMethodError e) {
            e.toString();
            return null;
        } catch (Exception e2) {
            e2.toString();
            return null;
        }
        long endTime = System.currentTimeMillis();

        // sizes are reported in bits
        AnalyticsEvent event = new AnalyticsEvent(EventType.COMPRESSION, new Compression(buffer.length * 8L, 8L * jpegBytes.length, endTime - startTime, CompressionMethod.JPEG));
        if (LoggingManager.enabled) {
            AnalyticsReporter2 logger = LoggingManager.logger;
            if (logger == null) {
                Intrinsics.throwUninitializedPropertyAccessException("logger");
            }
            logger.log(event.eventType.getEventName(), event.data);
        }

        return jpegBytes;
    }
}

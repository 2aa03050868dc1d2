/*
 * Detection contract that returns EsfData from an Android Bitmap, or from a raw byte buffer with
 * its width and height.
 */
package com.dramevik.plugin.core.features.document.esf;

import android.graphics.Bitmap;

public interface Detector {
    EsfData detectESF(Bitmap image);

    EsfData detectESF(byte[] bitmap, int width, int height);
}

package com.dramevik.biometricsdkuiextensions.scene.fingercapture;

import android.graphics.RectF;

import java.util.List;

import kotlin.Pair;

/**
 * Draws the rectangles around the tracked fingers.
 */
public interface FingerCaptureDrawer {

    /**
     * @param rects finger rectangles in preview coordinates, each with its orientation in degrees
     */
    void drawFingerRect(List<Pair<RectF, Integer>> rects);
}

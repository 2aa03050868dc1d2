package com.dramevik.biometricsdkuiextensions.ui.scene.drawing;

import com.dramevik.biometricsdkuiextensions.model.drawing.DrawingData;

/**
 * Overlay that can be drawn.
 */
public interface Drawing {

    /**
     * Pass drawing data to this view
     *
     * @param data which can be used for drawing operations
     */
    void passDrawingData(DrawingData data);
}

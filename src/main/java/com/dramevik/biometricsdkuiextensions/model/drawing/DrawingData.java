package com.dramevik.biometricsdkuiextensions.model.drawing;

/**
 * Base for what the drawing view receives through passDrawingData.
 */
public abstract class DrawingData {
    // abstract class representing data related to drawing on canvas
}

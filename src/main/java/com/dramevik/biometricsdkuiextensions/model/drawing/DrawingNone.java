package com.dramevik.biometricsdkuiextensions.model.drawing;

/**
 * Has no fields. Scene drawers pass it from destroy to reset the drawing view.
 */
public final class DrawingNone extends DrawingData {

    // class mean that drawingView was reset
}

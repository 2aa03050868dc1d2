package com.dramevik.biometricsdkuiextensions.scene.face.passivevideo;

import com.dramevik.biometricsdkuiextensions.ui.scene.overlay.FaceOval;

/**
 * Draws the passive video face oval and its progress.
 */
public interface PassiveVideoDrawer {

    void updateOvalOverlay(FaceOval faceOval);

    void updateOverlayProgressBar(float progress);

    /**
     * Returns to the state before the first oval and progress.
     */
    void reset();
}

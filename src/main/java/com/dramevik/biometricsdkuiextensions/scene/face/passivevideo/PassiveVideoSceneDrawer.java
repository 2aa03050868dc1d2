/*
 * Turns the capture engine's face oval into a rectangle in scene coordinates for the overlay,
 * forwards progress to the scene view, and shows the scanning feedback once per run. The scanning
 * flag ties updateOverlayProgressBar to reset: reset clears it, and destroy calls reset.
 */
package com.dramevik.biometricsdkuiextensions.scene.face.passivevideo;

import android.graphics.RectF;

import com.dramevik.biometricsdkuiextensions.model.common.Position;
import com.dramevik.biometricsdkuiextensions.model.common.Scale2D;
import com.dramevik.biometricsdkuiextensions.scene.SceneDrawer;
import com.dramevik.biometricsdkuiextensions.settings.face.passivevideo.PassiveVideoSceneSettings;
import com.dramevik.biometricsdkuiextensions.ui.animator.DefaultCaptureSceneAnimator;
import com.dramevik.biometricsdkuiextensions.ui.animator.SceneAnimator;
import com.dramevik.biometricsdkuiextensions.ui.scene.overlay.FaceOval;
import com.dramevik.biometricsdkuiextensions.ui.scene.view.Scene;

/**
 * Draws the passive video scene: the face oval cut in the overlay, scaled to the scene, and the
 * progress around it; the scanning feedback shows once the progress starts.
 */
public final class PassiveVideoSceneDrawer extends SceneDrawer implements PassiveVideoDrawer {

    private final PassiveVideoSceneSettings settings;
    /**
     * True once the scanning feedback was shown; only reset sets it back.
     */
    private boolean scanning;

    public PassiveVideoSceneDrawer(Scale2D scale, Scene sceneView, PassiveVideoSceneSettings settings) {
        super(scale, sceneView);
        this.settings = settings;
    }

    @Override
    public void updateOvalOverlay(FaceOval faceOval) {
        Position center = rescalePosition(new Position(faceOval.getCenterX(), faceOval.getCenterY()));
        // Size scales by the preview scale while the centre goes through rescalePosition: a width
        // of 80 at an x scale of 2 gives a half width of 80, so the oval's box is 160 wide around
        // the rescaled centre.
        float halfWidth = faceOval.getWidth() * getScale().getX() / 2f;
        float halfHeight = faceOval.getHeight() * getScale().getY() / 2f;
        getSceneView().updateOvalOverlay(new RectF(center.getX() - halfWidth, center.getY() - halfHeight,
                center.getX() + halfWidth, center.getY() + halfHeight));
    }

    @Override
    public void updateOverlayProgressBar(float progress) {
        getSceneView().updateOverlayProgressBar(progress);
        // Progress at 0 or below never shows the feedback; the first positive value does, and
        // later ones only move the bar.
        if (progress > 0f && !scanning) {
            scanning = true;
            getSceneView().showFeedback(settings.getFaceOverlaySettings().getScanningFeedback());
        }
    }

    @Override
    public void reset() {
        scanning = false;
        getSceneView().resetOvalOverlay();
    }

    @Override
    public void onStart() {
        getSceneView().showPassiveVideoLayout();
    }

    @Override
    public void destroy() {
        reset();
    }

    @Override
    public SceneAnimator animator() {
        return new DefaultCaptureSceneAnimator(
                getSceneView().retrieveCoveringView(),
                getSceneView().retrieveDrawingView()
        );
    }
}

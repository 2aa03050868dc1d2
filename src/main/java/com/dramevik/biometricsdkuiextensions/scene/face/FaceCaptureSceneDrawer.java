/*
 * Scene drawer for plain face capture: onStart does nothing, the animator is a
 * DefaultCaptureSceneAnimator over the covering and drawing views, and destroy clears the drawing
 * and takes the covering view out of the layout.
 */
package com.dramevik.biometricsdkuiextensions.scene.face;

import android.view.View;

import com.dramevik.biometricsdkuiextensions.model.common.Scale2D;
import com.dramevik.biometricsdkuiextensions.model.drawing.DrawingNone;
import com.dramevik.biometricsdkuiextensions.scene.SceneDrawer;
import com.dramevik.biometricsdkuiextensions.ui.animator.DefaultCaptureSceneAnimator;
import com.dramevik.biometricsdkuiextensions.ui.animator.SceneAnimator;
import com.dramevik.biometricsdkuiextensions.ui.scene.view.Scene;

import kotlin.jvm.internal.Intrinsics;

public final class FaceCaptureSceneDrawer extends SceneDrawer {

    public FaceCaptureSceneDrawer(Scale2D scale, Scene sceneView) {
        super(scale, sceneView);
        Intrinsics.checkNotNullParameter(scale, "scale");
        Intrinsics.checkNotNullParameter(sceneView, "sceneView");
    }

    @Override
    public void onStart() {
        // no code required in here at the moment
    }

    @Override
    public void destroy() {
        // Passing DrawingNone resets the drawing view; the covering view then becomes GONE, so it
        // no longer takes any space.
        getSceneView().retrieveDrawingView().passDrawingData(new DrawingNone());
        getSceneView().retrieveCoveringView().setVisibility(View.GONE);
    }

    @Override
    public SceneAnimator animator() {
        // Called from the base constructor, so only the scene view is available here.
        return new DefaultCaptureSceneAnimator(
                getSceneView().retrieveCoveringView(),
                getSceneView().retrieveDrawingView()
        );
    }
}

/*
 * Scales each tracked finger rectangle by the preview scale and hands the whole set, with the
 * settings' corner radius, to the scene's drawing view; destroy replaces it with an empty drawing.
 * One stroke-only Paint, built from the rectangle settings in the constructor, is shared by every
 * rectangle.
 */
package com.dramevik.biometricsdkuiextensions.scene.fingercapture;

import android.graphics.Paint;
import android.graphics.RectF;

import com.dramevik.biometricsdkuiextensions.model.common.Scale2D;
import com.dramevik.biometricsdkuiextensions.model.drawing.DrawingNone;
import com.dramevik.biometricsdkuiextensions.model.drawing.DrawingRect;
import com.dramevik.biometricsdkuiextensions.model.drawing.RectNode;
import com.dramevik.biometricsdkuiextensions.scene.SceneDrawer;
import com.dramevik.biometricsdkuiextensions.settings.finger.FingerSceneSettings;
import com.dramevik.biometricsdkuiextensions.settings.finger.RectangleSettings;
import com.dramevik.biometricsdkuiextensions.ui.animator.DefaultCaptureSceneAnimator;
import com.dramevik.biometricsdkuiextensions.ui.animator.SceneAnimator;
import com.dramevik.biometricsdkuiextensions.ui.scene.view.Scene;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * Draws the finger rectangles, scaled to the scene, with the rectangle settings.
 */
public final class FingerCaptureSceneDrawer extends SceneDrawer implements FingerCaptureDrawer {

    private final RectangleSettings rectangleSettings;
    private final Paint rectStyle;

    public FingerCaptureSceneDrawer(Scale2D scale, Scene sceneView, FingerSceneSettings settings) {
        super(scale, sceneView);
        this.rectangleSettings = settings.getRectangleSettings();
        // Anti-aliased stroke; colour and width are read once here, so later changes to the
        // settings object are not picked up.
        this.rectStyle = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectStyle.setStyle(Paint.Style.STROKE);
        rectStyle.setColor(rectangleSettings.getColor());
        rectStyle.setStrokeWidth(rectangleSettings.getStrokeWidth());
    }

    @Override
    public void drawFingerRect(List<Pair<RectF, Integer>> rects) {
        List<RectNode> nodes = new ArrayList<>();
        for (Pair<RectF, Integer> rect : rects) {
            RectF r = rect.getFirst();
            // Each edge is multiplied by the scale with no offset: (10, 20, 50, 100) with scale
            // (2, 0.5) becomes (20, 10, 100, 50); a new RectF leaves the caller's rectangle
            // untouched.
            RectF scaled = new RectF(r.left * getScale().getX(), r.top * getScale().getY(),
                    r.right * getScale().getX(), r.bottom * getScale().getY());
            // The orientation in degrees is passed on unscaled.
            nodes.add(new RectNode(scaled, rectStyle, rect.getSecond()));
        }
        // An empty list still sends a DrawingRect, just with no nodes.
        getSceneView().retrieveDrawingView().passDrawingData(new DrawingRect(nodes, rectangleSettings.getCornerRadius()));
    }

    @Override
    public void onStart() {
        // nothing to draw before the first tracking
    }

    @Override
    public void destroy() {
        getSceneView().retrieveDrawingView().passDrawingData(new DrawingNone());
    }

    @Override
    public SceneAnimator animator() {
        return new DefaultCaptureSceneAnimator(
                getSceneView().retrieveCoveringView(),
                getSceneView().retrieveDrawingView()
        );
    }
}

/*
 * Base for scene drawers: it holds the scene view and an x/y scale, builds its animator once
 * through the subclass's animator() during construction, and maps raw Point or Position
 * coordinates into view space by multiplying each axis by its own scale factor.
 */
package com.dramevik.biometricsdkuiextensions.scene;

import com.dramevik.biometricsdkuiextensions.model.common.Point;
import com.dramevik.biometricsdkuiextensions.model.common.Position;
import com.dramevik.biometricsdkuiextensions.model.common.Scale2D;
import com.dramevik.biometricsdkuiextensions.ui.animator.SceneAnimator;
import com.dramevik.biometricsdkuiextensions.ui.scene.view.Scene;

import kotlin.jvm.internal.Intrinsics;

/**
 * This is the base class all drawers should extend.
 */
public abstract class SceneDrawer implements Drawer {

    private final Scale2D scale;
    private final Scene sceneView;
    private final SceneAnimator animator;

    public SceneDrawer(Scale2D scale, Scene sceneView) {
        Intrinsics.checkNotNullParameter(scale, "scale");
        Intrinsics.checkNotNullParameter(sceneView, "sceneView");
        this.scale = scale;
        this.sceneView = sceneView;

        // animator() runs inside this constructor, after scale and sceneView are set but before
        // any subclass field is assigned, so overrides can read getSceneView but not their own
        // fields.
        this.animator = animator();
    }

    public abstract SceneAnimator animator();

    public final SceneAnimator getAnimator() {
        return animator;
    }

    public final Scale2D getScale() {
        return this.scale;
    }

    public final Scene getSceneView() {
        return this.sceneView;
    }

    public final Position rescalePosition(Point position) {
        Intrinsics.checkNotNullParameter(position, "position");
        // Each axis scales separately, e.g. (10, 20) with scale (2, 0.5) gives (20, 10).
        float x = position.getX() * this.scale.getX();
        float y = position.getY() * this.scale.getY();
        return new Position(x, y);
    }

    public final Position rescalePosition(Position position) {
        Intrinsics.checkNotNullParameter(position, "position");
        float x = position.getX() * this.scale.getX();
        float y = position.getY() * this.scale.getY();
        return new Position(x, y);
    }
}

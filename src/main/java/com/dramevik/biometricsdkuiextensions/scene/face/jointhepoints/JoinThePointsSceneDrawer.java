/*
 * Draws the Join The Points face-capture scene: it places the starting point, the targets and the
 * pointer at coordinates scaled by the base drawer, and forwards state changes to those views.
 * Solid lines join consecutive targets up to the current index (targetNodes), and a dotted line
 * runs from the pointer to the current target (pointerNode). drawLines merges both into one
 * DrawingPath for the drawing view. Outcome animations disable the pointer, redraw the lines and
 * hand the target view to the scene animator.
 */
package com.dramevik.biometricsdkuiextensions.scene.face.jointhepoints;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import com.dramevik.biometricsdkuiextensions.model.common.Point;
import com.dramevik.biometricsdkuiextensions.model.common.Position;
import com.dramevik.biometricsdkuiextensions.model.common.Scale2D;
import com.dramevik.biometricsdkuiextensions.model.drawing.DrawingNone;
import com.dramevik.biometricsdkuiextensions.model.drawing.DrawingPath;
import com.dramevik.biometricsdkuiextensions.model.drawing.PathNode;
import com.dramevik.biometricsdkuiextensions.scene.SceneDrawer;
import com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints.JoinThePointsSceneSettings;
import com.dramevik.biometricsdkuiextensions.ui.animator.JoinThePointsSceneAnimator;
import com.dramevik.biometricsdkuiextensions.ui.animator.SceneAnimator;
import com.dramevik.biometricsdkuiextensions.ui.scene.pointer.PointerView;
import com.dramevik.biometricsdkuiextensions.ui.scene.target.TargetView;
import com.dramevik.biometricsdkuiextensions.ui.scene.view.Scene;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

/**
 * This is Drawer implementation for capture-mode Join The Dots.
 */
public final class JoinThePointsSceneDrawer extends SceneDrawer implements JoinThePointsDrawer {

    private final PointerView pointerView;

    /**
     * Target views in path order; index 0 is also the starting point, and at the last index the
     * dotted pointer line is no longer drawn.
     */
    private final List<TargetView> targetList;
    
    /**
     * Solid segments joining consecutive targets; replaced as a whole by updateTargetNodes and
     * reset to an empty list by destroy.
     */
    private List<PathNode> targetNodes;
    
    /**
     * Dotted segment from the pointer to the current target; null until updatePointerNode runs and
     * again after destroy, in which case drawLines leaves it out.
     */
    private PathNode pointerNode;

    /**
     * Built once in the constructor from the settings' line opacity and shared by every solid
     * node.
     */
    private final Paint lineStyleSolid;
    private final Paint linestyleDotted;
    private static final Paint.Style LINE_STYLE = Paint.Style.STROKE;
    private static final float LINE_DOTTED_PHASE = 5f;
    private static final int LINE_COLOR = Color.WHITE;
    private static final float LINE_STROKE_WIDTH_SOLID = 12f;
    private static final float LINE_STROKE_WIDTH_DOTTED = 17f;
    /**
     * Dash pattern of 20 units drawn and 20 skipped, starting 5 units into the pattern.
     */
    private static final float[] LINE_DOTTED_INTERVALS = {20f, 20f};
    public static final JoinThePointsSceneDrawer.Companion Companion = new JoinThePointsSceneDrawer.Companion((DefaultConstructorMarker)null);

    public final void drawStartingPointAt(Point position) {
        Intrinsics.checkNotNullParameter(position, "position");
        Position p = this.rescalePosition(position);
        this.targetList.get(0).updatePosition(p);
    }

    public final void setStartingPointSizeAndShow() {
        // Only the scale's x factor sizes the starting point, so the y factor plays no part here.
        targetList.get(0).setStartingPointSizeAndShow(this.getScale().getX()).setStartingPoint();
    }

    /**
     * Rebuilds the solid segments for targets 0..targetIdx: each index from 1 up adds a path from
     * that target back to the previous one. For targetIdx 2 this gives two nodes, 1→0 and 2→1; for
     * 0 or a negative index the list is empty.
     */
    public final void updateTargetNodes(int targetIdx) {
        List<PathNode> newNodes = new ArrayList();
        if (targetIdx >= 0) {
            int idx = 0;

            do {
                // Index 0 has no predecessor, so it contributes no segment.
                if (idx - 1 >= 0) {
                    PathNode newTargetNode = this.calculatePathBetweenTargets((Position)this.targetList.get(idx).position(), (Position)this.targetList.get(idx - 1).position(), this.targetOffset(idx), this.targetOffset(idx - 1));
                    newNodes.add(newTargetNode);
                }

                ++idx;
            } while(idx <= targetIdx);
        }

        // Assigning a fresh list rather than appending keeps repeated calls from duplicating
        // segments.
        this.targetNodes = newNodes;
        this.drawLines(targetIdx);
    }

    /**
     * Builds the dotted segment from the pointer's current position to target targetIdx, makes
     * that target the pointer's origin, and redraws; targetIdx must be a valid index into
     * targetList.
     */
    public final void updatePointerNode(int targetIdx) {
        PathNode newPointerNode = this.calculatePathBetweenLastTargetAndPointer(this.pointerView.position(), (Position)this.targetList.get(targetIdx).position(), this.pointerOffset(), this.targetOffset(targetIdx));
        this.pointerNode = newPointerNode;
        this.pointerView.updateOriginPosition(this.targetList.get(targetIdx).position());
        this.drawLines(targetIdx);
    }

    /**
     * 
     * "drawLines" passes the solid lines between targets to the drawing view and, unless the
     * target is the last one and while the pointer is enabled, the dotted line to the pointer.
     * 
     * @param idx: The "idx" parameter is an integer that represents the index of the current target
     * in the "targetList" list.
     */
    public final void drawLines(int idx) {
        // A new list is built on each call, so adding the pointer node never alters targetNodes.
        List<PathNode> nodes = new ArrayList();
        nodes.addAll(targetNodes);
        // The dotted line is left out at the last target, while the pointer view reports disabled,
        // or before any pointer node exists.
        if (!this.isLastTarget(idx) && this.isPointerEnabled() && pointerNode != null) {
            nodes.add(pointerNode);
        }

        this.getSceneView().retrieveDrawingView().passDrawingData(new DrawingPath(nodes));
    }

    private boolean isPointerEnabled() {
        return this.getSceneView().retrievePointerView().enabled();
    }

    private boolean isLastTarget(int idx) {
        if (idx == targetList.size() - 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each endpoint is shifted by its own offset on both axes: a target at (100, 200) with radius
     * 30 gives the endpoint (130, 230).
     */
    private PathNode calculatePathBetweenTargets(Position p1, Position p2, float offsetP1, float offsetP2) {
        Path path = new Path();
        path.moveTo(p1.getX() + offsetP1, p1.getY() + offsetP1);
        path.lineTo(p2.getX() + offsetP2, p2.getY() + offsetP2);
        return new PathNode(path, lineStyleSolid);
    }

    private PathNode calculatePathBetweenLastTargetAndPointer(Position pPointer, Position pTarget, float offsetP1, float offsetP2) {
        Path path = new Path();
        // On a freshly created Path a relative move starts from the origin, so this places the
        // start at the pointer position plus its offset, as moveTo would.
        path.rMoveTo(pPointer.getX() + offsetP1, pPointer.getY() + offsetP1);

        path.lineTo(pTarget.getX() + offsetP2, pTarget.getY() + offsetP2);
        return new PathNode(path, linestyleDotted);
    }

    private float targetOffset(int idx) {
        return targetList.get(idx).radius();
    }
    
    private float pointerOffset() {
        return pointerView.radius();
    }

    /**
     * Maps opacity 0..1 to alpha 0..255 with truncation: 0.5 gives 127, 1.0 gives 255.
     */
    private int opacityToAlpha(float opacity) {
        return (int)(255 * opacity);
    }

    /**
     * Solid lines take their alpha from the settings; the dotted style keeps the full opacity of
     * LINE_COLOR.
     */
    private Paint lineStyleSolid(JoinThePointsSceneSettings settings) {
        Paint base = this.lineStyle();
        base.setAlpha(this.opacityToAlpha(settings.getLineOpacity()));
        base.setStrokeWidth(LINE_STROKE_WIDTH_SOLID);
        return base;
    }

    private Paint lineStyle() {
        Paint paint = new Paint();
        paint.setColor(LINE_COLOR);
        paint.setStyle(LINE_STYLE);
        return paint;
    }
    
    private Paint lineStyleDotted() {
        Paint style = this.lineStyle();
        style.setStyle(Paint.Style.STROKE);
        style.setStrokeWidth(LINE_STROKE_WIDTH_DOTTED);
        style.setPathEffect(new DashPathEffect(LINE_DOTTED_INTERVALS, LINE_DOTTED_PHASE));
        return style;
    }

    public JoinThePointsSceneDrawer(Scale2D scale, Scene sceneView, JoinThePointsSceneSettings settings) {
        super(scale, sceneView);
        Intrinsics.checkNotNullParameter(scale, "scale");
        Intrinsics.checkNotNullParameter(sceneView, "sceneView");
        Intrinsics.checkNotNullParameter(settings, "settings");
        PointerView retrievedPointerView = sceneView.retrievePointerView();
        this.pointerView = retrievedPointerView;
        List<TargetView> retrievedTargets = sceneView.retrieveTargetViews();
        this.targetList = retrievedTargets;
        this.lineStyleSolid = this.lineStyleSolid(settings);
        this.linestyleDotted = this.lineStyleDotted();
        // Starts empty so drawLines can copy it before updateTargetNodes has run.
        this.targetNodes = (List)(new ArrayList());
    }

    public void animateCaptureFailure(int idx, Function0<Unit> onAnimationEnd) {
        Intrinsics.checkNotNullParameter(onAnimationEnd, "onAnimationEnd");
        // idx -1 stands for no target; then nothing changes and onAnimationEnd is never called.
        if (idx != -1) {
            TargetView target = this.targetList.get(idx);
            target.captureFailureIcon();
            // The pointer is disabled before redrawing, and drawLines adds the dotted segment only
            // while the pointer view reports enabled.
            this.getSceneView().retrievePointerView().disable();
            // Redrawing at idx - 1 uses the preceding index for the last-target test; targetNodes
            // itself stays as built.
            this.forceRedrawingLine(idx - 1);
            this.getAnimator().animateCaptureFailure(target.view(), onAnimationEnd);
        }

    }

    private void forceRedrawingLine(int idx) {
        this.drawLines(idx);
    }

    public void animateSuccess(Function0<Unit> onAnimationEnd) {
        Intrinsics.checkNotNullParameter(onAnimationEnd, "onAnimationEnd");
        // Success always belongs to the final target; CollectionsKt.last throws on an empty list.
        TargetView target = (TargetView)CollectionsKt.last((List)this.targetList);
        target.captureSuccessIcon();
        this.getSceneView().retrievePointerView().disable();
        // Passing the last index makes isLastTarget true, so no dotted segment is added whatever
        // the pointer state.
        this.forceRedrawingLine(this.targetList.size() - 1);
        this.getAnimator().animateCaptureSuccess(target.view(), onAnimationEnd);
    }

    public void animateTimeoutFailure(int idx, Function0<Unit> onAnimationEnd) {
        Intrinsics.checkNotNullParameter(onAnimationEnd, "onAnimationEnd");
        // Same flow as capture failure, but the animator plays its timeout animation instead.
        if (idx != -1) {
            TargetView target = this.targetList.get(idx);
            target.captureFailureIcon();
            this.getSceneView().retrievePointerView().disable();
            this.forceRedrawingLine(idx - 1);
            this.getAnimator().animateTimeout(target.view(), onAnimationEnd);
        }

    }

    public void drawPointerAt(Point position) {
        Intrinsics.checkNotNullParameter(position, "position");
        Position p = this.rescalePosition(position);
        this.pointerView.updatePosition(p);
    }

    public void drawPointerAt(Position position) {
        Intrinsics.checkNotNullParameter(position, "position");
        Position p = this.rescalePosition(position);
        this.pointerView.updatePosition(p);
    }

    public void drawPointerCollisionWithActiveTarget() {
        this.pointerView.pointerOverActiveTarget();
    }

    public void drawPointerNoCollisionWithActiveTarget() {
        this.pointerView.pointerLeftActiveTarget();
    }

    public void drawStability(int levelPercentage, int idx) {
        this.targetList.get(idx).updateStability(levelPercentage);
    }

    public void drawTargetAt(Point position, int idx) {
        Intrinsics.checkNotNullParameter(position, "position");
        Position p = this.rescalePosition(position);
        this.targetList.get(idx).updatePosition(p).spawn(idx);
    }

    public void drawTargetCaptured(int idx) {
        this.targetList.get(idx).setCaptured();
    }

    public void drawTargetNoMorePointed(int idx) {
        this.targetList.get(idx).notPointed();
    }

    public void drawTargetPointing(int idx) {
        this.targetList.get(idx).pointed();
    }

    public void drawTargetReadyToCapture(int idx) {
        this.targetList.get(idx).setActive();
    }

    public void onStart() {
        // INVISIBLE hides the covering view but keeps its layout space, unlike the GONE used by
        // the plain face drawer.
        this.getSceneView().retrieveCoveringView().setVisibility(android.view.View.INVISIBLE);
    }

    public void pointerInvisible() {
        this.pointerView.disable();
    }

    public void pointerVisible() {
        this.pointerView.enable();
    }

    public void setTargetSize(int idx, int size) {
        // Targets are sized with the scale's x factor, like the starting point.
        this.targetList.get(idx).setSizeAndShow(size, this.getScale().getX());
    }

    public SceneAnimator animator() {
        // Runs from the base constructor, before pointerView and targetList are assigned, so it
        // reads only the scene view.
        return (SceneAnimator)(new JoinThePointsSceneAnimator(this.getSceneView().retrieveCoveringView(), this.getSceneView().retrieveDrawingView()));
    }

    public void destroy() {
        // Hides the pointer, clears the drawing with DrawingNone and drops both cached paths, so a
        // later drawLines passes an empty path.
        this.pointerInvisible();
        this.getSceneView().retrieveDrawingView().passDrawingData(new DrawingNone());
        this.pointerNode = null;
        this.targetNodes = (List)(new ArrayList());
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}

/*
 * Operations a Join The Points scene exposes: placing and sizing targets by index, moving, showing
 * or hiding the pointer, reporting pointer-target collision, stability and capture state, and
 * playing success, capture-failure or timeout animations that call back when they end.
 */
package com.dramevik.biometricsdkuiextensions.scene.face.jointhepoints;

import kotlin.Unit;

import com.dramevik.biometricsdkuiextensions.model.common.Point;
import com.dramevik.biometricsdkuiextensions.model.common.Position;

import kotlin.jvm.functions.Function0;

public interface JoinThePointsDrawer {

    /**
     * In the shown implementation, idx -1 skips the animation, so onAnimationEnd is not invoked.
     */
    void animateCaptureFailure(int idx, Function0<Unit> onAnimationEnd);

    void animateSuccess(Function0<Unit> onAnimationEnd);

    void animateTimeoutFailure(int idx, Function0<Unit> onAnimationEnd);

    void drawPointerAt(Point position);

    void drawPointerAt(Position position);

    void drawPointerCollisionWithActiveTarget();

    void drawPointerNoCollisionWithActiveTarget();

    void drawStability(int stability, int idx);

    void drawTargetAt(Point position, int idx);

    void drawTargetCaptured(int idx);

    void drawTargetNoMorePointed(int idx);

    void drawTargetPointing(int idx);

    void drawTargetReadyToCapture(int idx);

    void pointerInvisible();

    void pointerVisible();

    void setTargetSize(int idx, int size);
}

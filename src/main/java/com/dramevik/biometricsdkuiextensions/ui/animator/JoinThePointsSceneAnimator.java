/*
 * Animates capture phases around a covering view and a challenge container. Start fades the
 * covering view out. Timeout, failure and success share one chain: the challenge view is raised
 * and the covering view fades in. Then the target view moves to the middle of the covering view
 * and is scaled. Each step gets the next as its callback, and the caller's callback runs last
 * through ScaleFinishedAction.
 */
package com.dramevik.biometricsdkuiextensions.ui.animator;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class JoinThePointsSceneAnimator extends Animator implements SceneAnimator {

    private final long movingTime;
    /**
     * Package-private so MoveAndScaleAction can read this value and scaleValue when scaling
     * starts.
     */
    final long scalingTime;
    final float scaleValue;
    public JoinThePointsSceneAnimator(View coveringView, FrameLayout challengeView) {
        super(coveringView, challengeView);

        // Fixed values for the move and scale steps; the view is scaled by a factor of 3.5.
        scalingTime = 500L;
        movingTime = 500L;
        scaleValue = 3.5f;
    }

    @Override
    public void animateTimeout(View view, Function0<Unit> onAnimationEnd) {
        finishAnimation(view, onAnimationEnd);
    }

    @Override
    public void animateCaptureFailure(View view, Function0<Unit> onAnimationEnd) {
        finishAnimation(view, onAnimationEnd);
    }

    @Override
    public void animateCaptureSuccess(View view, Function0<Unit> onAnimationEnd) {
        finishAnimation(view, onAnimationEnd);
    }

    private void finishAnimation(View view, Function0<Unit> onAnimationEnd) {
        // Raised before the fade so it is drawn above its siblings in its parent.
        getChallengeView().bringToFront();

        final class FinishAnimationAction extends Lambda implements Function0 {
            public final View view;
            public final Function0<Unit> onAnimationEnd;

            public FinishAnimationAction(View view, Function0<Unit> onAnimationEnd) {
                super(0);
                this.view = view;
                this.onAnimationEnd = onAnimationEnd;
            }

            public final void invokeAction() {

                moveTargetToCenterAndScale(view, onAnimationEnd);
            }

            @Override
            public Object invoke() {
                this.invokeAction();
                return Unit.INSTANCE;
            }

        }

        // The local action holds the view and the callback, and starts the move-and-scale step
        // when fadeInCoveringView invokes it.
        fadeInCoveringView(new FinishAnimationAction(view, onAnimationEnd));
    }

    @Override
    public void animateStart(Function0<Unit> onAnimationEnd) {
        fadeOutCoveringView(onAnimationEnd);
    }

    private void moveTargetToCenterAndScale(View view, Function0<Unit> onAnimationEnd) {
        // MoveAndScaleAction gets this animator so it can reach scaleView and the scale settings
        // once the move ends.
        moveTo(calculateMiddleOfCoveringView(), movingTime, view,
                new MoveAndScaleAction(this, view, onAnimationEnd));
    }

    private void makeLastTargetVisibleOverCoveringLayout(View view) {
        getChallengeView().bringToFront();

        // A white view at zero alpha, sized to the challenge view's width and height at call time;
        // a challenge view not yet laid out gives a 0x0 overlay.
        View additionalCoveringLayout = makeAdditionalCoveringLayout();
        getChallengeView().addView(additionalCoveringLayout);

        // Raised after the overlay is added, so the target is drawn above it.
        view.bringToFront();

        Function0<Unit> onAnimationEnd = LastTargetVisibleAction.INSTANCE;

        // Ends with the no-op callback; 100L is the duration argument.
        fadeIn(additionalCoveringLayout, onAnimationEnd, 100L);
    }

    private View makeAdditionalCoveringLayout() {
        View coveringViewCopy = new View(getChallengeView().getContext());
        coveringViewCopy.setBackgroundColor(Color.WHITE);
        coveringViewCopy.setAlpha(0f);
        coveringViewCopy.setLayoutParams(
                new ViewGroup.LayoutParams(
                        getChallengeView().getWidth(),
                        getChallengeView().getHeight()
                )
        );
        return coveringViewCopy;
    }
}

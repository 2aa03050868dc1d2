package com.dramevik.biometricsdkuiextensions.model.common.positioninterpolator;

import android.view.Choreographer;

import kotlin.Unit;

import com.dramevik.biometricsdkuiextensions.model.common.Position;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class ensures to continue animating any view even if we are receiving position update on a low rate.
 * PositionInterpolator perform a linear interpolation between 2 received positions.
 *
 * This class implements the ChoreographerCallback which lets us to be aligned with Android UI Rendering Pipeline
 */
public final class PositionInterpolator implements Interpolator, Choreographer.FrameCallback {

    private final Choreographer choreographer = Choreographer.getInstance();
    /**
     * Stays the no-op default until output replaces it.
     */
    private Function1<? super Position, Unit> onPositionCalculated = PositionInterpolator$onPositionCalculated$1.INSTANCE;

    /**
     * input treats exactly (0, 0) as "no position yet" and snaps to the first real position
     * instead of animating from the origin.
     */
    private Position lastPosition = new Position(0f, 0f);
    private Position targetPosition = new Position(0f, 0f);

    private long lastFrameTime;

    /**
     * Milliseconds between the last two input calls. lastDirectionTime starts at 0, so after the
     * first input this equals the current wall-clock millis and per-frame steps stay tiny until a
     * second input arrives.
     */
    private long directionDeltaTime;
    private long lastDirectionTime;

    /**
     * Uses the same nanoTime-based clock as start(). The first frame after start therefore
     * measures from start, not from boot.
     */
    private long calcDeltaTimeInMillis(long frameTimeNanos) {
        long currentFrameTimeMillis = TimeUnit.NANOSECONDS.toMillis(frameTimeNanos);

        long delta = currentFrameTimeMillis - this.lastFrameTime;
        this.lastFrameTime = currentFrameTimeMillis;

        return delta;
    }

    private Position interpolate(long deltaTimeInMillis) {
        float newX = interpolateCoordinate(deltaTimeInMillis, this.lastPosition.getX(), this.targetPosition.getX());
        float newY = interpolateCoordinate(deltaTimeInMillis, this.lastPosition.getY(), this.targetPosition.getY());

        return new Position(newX, newY);
    }

    /**
     * The step is the remaining gap divided by how many frames fit in one input interval. Example:
     * inputs 100 ms apart and a 16 ms frame give a ratio of 6.25, so going from 0 toward 100 moves
     * to 16. Because lastPosition becomes this result, later frames close the gap geometrically.
     */
    private float interpolateCoordinate(long deltaTimeInMillis, float lastCoord, float targetCoord) {
        float dtDirectionFrameRatio = this.directionDeltaTime / (float) deltaTimeInMillis;

        // A ratio of 0 (two inputs in the same millisecond) snaps to the target. A frame delta of
        // 0 makes the ratio infinite, and the step becomes 0.
        if (dtDirectionFrameRatio == 0) return targetCoord;

        return (targetCoord - lastCoord) / dtDirectionFrameRatio + lastCoord;
    }

    /**
     * Fed wall-clock millis while frame deltas come from nanoTime. Only the two durations are
     * compared, so differing clocks don't matter.
     */
    private void updateDirectionDeltaTimeInMillis(long currentTimeMillis) {
        long newDirectionDeltaTime = currentTimeMillis - lastDirectionTime;
        lastDirectionTime = currentTimeMillis;
        directionDeltaTime = newDirectionDeltaTime;
    }

    /**
     * Called for each displayed frame; computes the interpolated position and re-posts itself.
     *
     * @param frameTimeNanos long
     */
    @Override
    public void doFrame(long frameTimeNanos) {
        // Computed first so lastFrameTime advances even if the callback throws later in the frame.
        long deltaTimeInMillis = calcDeltaTimeInMillis(frameTimeNanos);

        Position newPosition = interpolate(deltaTimeInMillis);
        // Stored before emitting so the next frame interpolates from exactly what was shown.
        lastPosition = newPosition;

        onPositionCalculated.invoke(newPosition);

        // re-register this callback (intentional after 1 frame animation work)
        choreographer.postFrameCallback(this);
    }

    /**
     * Receive position update to improve current interpolation.
     *
     * @param position Position
     */
    @Override
    public void input(Position position) {
        Intrinsics.checkNotNullParameter(position, "position");
        // Only the very first input (or one after a return to (0, 0)) moves lastPosition directly.
        // Later inputs only change the target.
        if (Intrinsics.areEqual(lastPosition, new Position(0.0f, 0.0f))) {
            lastPosition = position;
        }

        targetPosition = position;
        // Stamped after the target changes. Each input both retargets and resets the interval used
        // for the step size.
        updateDirectionDeltaTimeInMillis(System.currentTimeMillis());
    }

    /**
     * Update callback for receiving Interpolator result per frame displayed.
     * @param onPositionUpdated callback receiving each interpolated position
     */
    @Override
    public void output(Function1<? super Position, Unit> onPositionUpdated) {
        Intrinsics.checkNotNullParameter(onPositionUpdated, "onPositionUpdated");
        this.onPositionCalculated = onPositionUpdated;
    }

    @Override
    public void start() {
        // Seeds lastFrameTime in the nanoTime time base that Choreographer frame times use, in
        // millis.
        lastFrameTime = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
        choreographer.postFrameCallback(this);
    }

    @Override
    public void stop() {
        // Positions and timing are kept, so a later start resumes from lastPosition.
        choreographer.removeFrameCallback(this);
    }
}

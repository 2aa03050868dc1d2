/*
 * Delivers either one CR2D point or a pair of target counts to a BioCaptureCR2DListener when run,
 * so the work can be posted to another thread or handler. The constructor chosen decides which
 * listener callback run makes.
 */
package com.dramevik.capturesdk;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Cr2dCurrentPoint;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Cr2dPoint;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Cr2dTargetPoint;
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.BioCaptureCR2DListener;

/**
 * Runnable class that dispatches current point or target point to given [BioCaptureCR2DListener].
 * When no point is set, it dispatches the targets condition to the listener instead.
 */
public class CR2DPointDispatcher implements Runnable {
    public Cr2dPoint point;
    public BioCaptureCR2DListener listener;
    /**
     * The counts are set only by the third constructor; the point constructors leave both at 0.
     */
    public int targetsTotal;
    public int targetsMet;

    public CR2DPointDispatcher(Cr2dCurrentPoint point, BioCaptureCR2DListener listener) {
        this.point = point;
        this.listener = listener;
    }

    public CR2DPointDispatcher(Cr2dTargetPoint point, BioCaptureCR2DListener listener) {
        this.point = point;
        this.listener = listener;
    }

    public CR2DPointDispatcher(BioCaptureCR2DListener listener, int totalTargetsPoints, int metTargetsPoints) {
        this.listener = listener;
        this.targetsTotal = totalTargetsPoints;
        this.targetsMet = metTargetsPoints;
    }

    @Override
    public void run() {
        // A point takes precedence: with a non-null point, run calls only the callback matching
        // the point's runtime type, and never the targets callback.
        if (this.point != null && this.listener != null) {
            if (this.point instanceof Cr2dCurrentPoint) {
                this.listener.onCurrentUpdated((Cr2dCurrentPoint) this.point);
                return;
            }
            if (this.point instanceof Cr2dTargetPoint) {
                this.listener.onTargetUpdated((Cr2dTargetPoint) this.point);
                return;
            } else {
                return;
            }
        }
        // With no point, the counts are reported met first and total second, the reverse of the
        // constructor's parameter order. A null listener makes run do nothing.
        if (this.listener != null && this.point == null) {
            this.listener.onTargetsConditionUpdated(this.targetsMet, this.targetsTotal);
        }
    }
}

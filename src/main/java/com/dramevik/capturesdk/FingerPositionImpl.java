/*
 * Mutable IFingerPosition holder starting with an empty RectF; setPosition stores the given
 * reference, so later changes to that RectF show through getPosition.
 */
package com.dramevik.capturesdk;

import android.graphics.RectF;

import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.finger.IFingerPosition;

public class FingerPositionImpl implements IFingerPosition {
    public RectF position = null;

    public FingerPositionImpl() {
        this.position = new RectF();
    }

    @Override
    public void setPosition(RectF position) {
        this.position = position;
    }

    @Override
    public RectF getPosition() {
        return this.position;
    }
}

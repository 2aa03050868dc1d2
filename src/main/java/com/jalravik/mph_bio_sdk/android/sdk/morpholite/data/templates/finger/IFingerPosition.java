package com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.finger;

import android.graphics.RectF;

/**
 * Where a finger lies in the captured image.
 */
public interface IFingerPosition {
    RectF getPosition();

    void setPosition(RectF position);
}

/*
 * Drawing data pairing rectangle nodes with corner radius settings; the constructor rejects null
 * for either argument and stores both references unchanged.
 */
package com.dramevik.biometricsdkuiextensions.model.drawing;

import com.dramevik.biometricsdkuiextensions.settings.finger.CornerRadiusSettings;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DrawingRect extends DrawingData {

    /**
     * The reference is shared with the caller, so later changes to the list show through getRects.
     */
    private final List<RectNode> rects;
    private final CornerRadiusSettings cornerRadiusSettings;

    public DrawingRect(List<RectNode> rects, CornerRadiusSettings cornerRadiusSettings) {
        super();
        Intrinsics.checkNotNullParameter(rects, "rects");
        Intrinsics.checkNotNullParameter(cornerRadiusSettings, "cornerRadiusSettings");

        this.rects = rects;
        this.cornerRadiusSettings = cornerRadiusSettings;
    }

    public final CornerRadiusSettings getCornerRadiusSettings() {
        return cornerRadiusSettings;
    }

    public final List<RectNode> getRects() {
        return rects;
    }
}

package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

/**
 * A point of the "join the points" challenge on the preview, and whether it is shown.
 */
public abstract class Cr2dPoint {
    /**
     * Subclasses set x, y and show; this class only reads them.
     */
    protected int x;
    protected int y;
    protected boolean show;

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public boolean shouldDisplay() {
        return this.show;
    }
}

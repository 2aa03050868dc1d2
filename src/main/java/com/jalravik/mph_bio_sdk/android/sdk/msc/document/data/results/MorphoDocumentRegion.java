/*
 * Stores the four corner points of a document border, the preview frame they were measured in and
 * the document's location. Equality and hashing cover all six fields, so
 * `DocumentImage.addDocumentRegions` treats a region with the same corners, preview size and
 * location as a duplicate and skips it.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.results;

import android.graphics.PointF;
import android.graphics.Rect;

import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.DocumentLocation;

import java.io.Serializable;

/*
 * A region containing all quadripoint for document borders.
 */
public class MorphoDocumentRegion implements Serializable {
    /**
     * The corners are final and filled in place by the constructor, so the getters hand out these
     * same `PointF` objects; changing one through a getter changes this region's equality and
     * hash.
     */
    private final PointF point1 = new PointF();
    private final PointF point2 = new PointF();
    private final PointF point3 = new PointF();
    private final PointF point4 = new PointF();
    private Rect previewRect = null;
    private DocumentLocation documentLocation = null;

    public MorphoDocumentRegion(final DocumentLocation region,
                                final float x1, final float y1,
                                final float x2, final float y2,
                                final float x3, final float y3,
                                final float x4, final float y4,
                                final int previewWidth, final int previewHeight) {
        this.point1.set(x1, y1);
        this.point2.set(x2, y2);
        this.point3.set(x3, y3);
        this.point4.set(x4, y4);

        this.documentLocation = region;
        // The preview rectangle always starts at the origin, so only its size varies; a 1280 by
        // 720 preview gives Rect(0, 0, 1280, 720).
        this.previewRect =  new Rect(0, 0, previewWidth, previewHeight);
    }

    public PointF getPoint1() {
        return this.point1;
    }

    public PointF getPoint2() {
        return this.point2;
    }

    public PointF getPoint3() {
        return this.point3;
    }

    public PointF getPoint4() {
        return this.point4;
    }

    public Rect getPreviewRect() {
        return this.previewRect;
    }

    public DocumentLocation getDocumentLocation() {
        return documentLocation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof MorphoDocumentRegion)) return false;

        MorphoDocumentRegion that = (MorphoDocumentRegion) o;

        if (!this.point1.equals(that.point1)) return false;
        if (!this.point2.equals(that.point2)) return false;
        if (!this.point3.equals(that.point3)) return false;
        if (!this.point4.equals(that.point4)) return false;
        if (!this.previewRect.equals(that.previewRect)) return false;

        return this.documentLocation == that.documentLocation;
    }

    @Override
    public int hashCode() {
        // The hash folds in the same fields that `equals` compares, each step multiplying by 31,
        // so regions that are equal also hash equally.
        int result = this.point1.hashCode();
        result = 31 * result + this.point2.hashCode();
        result = 31 * result + this.point3.hashCode();
        result = 31 * result + this.point4.hashCode();
        result = 31 * result + this.previewRect.hashCode();
        result = 31 * result + this.documentLocation.hashCode();        return result;
    }
}

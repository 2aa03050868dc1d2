/*
 * Immutable value that holds the four corners of a quadrilateral as x/y doubles, given clockwise
 * from top-left. Only the top-left and bottom-right corners have getters. The other four values
 * are reachable only through equals, hashCode and toString. Equality and hashing both cover all
 * eight coordinates.
 */
package com.dramevik.capture.document.wrapper.util.cropping;

public final class CroppingPoints {

    private final double topLeftX;
    private final double topLeftY;

    private final double topRightX;
    private final double topRightY;

    private final double bottomRightX;
    private final double bottomRightY;

    private final double bottomLeftX;
    private final double bottomLeftY;

    /**
     * Takes the corners clockwise: top-left, top-right, bottom-right, bottom-left. It does not
     * check that they form a rectangle or a convex shape.
     */
    public CroppingPoints(
            final double topLeftX,
            final double topLeftY,

            final double topRightX,
            final double topRightY,

            final double bottomRightX,
            final double bottomRightY,

            final double bottomLeftX,
            final double bottomLeftY
    ) {
        this.topLeftX = topLeftX;
        this.topLeftY = topLeftY;

        this.topRightX = topRightX;
        this.topRightY = topRightY;

        this.bottomRightX = bottomRightX;
        this.bottomRightY = bottomRightY;

        this.bottomLeftX = bottomLeftX;
        this.bottomLeftY = bottomLeftY;
    }

    public double getTopLeftX() {
        return topLeftX;
    }

    public double getTopLeftY() {
        return topLeftY;
    }

    public double getBottomRightX() {
        return bottomRightX;
    }

    public double getBottomRightY() {
        return bottomRightY;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CroppingPoints)) return false;

        CroppingPoints that = (CroppingPoints) other;

        // Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from -0.0.
        // This keeps equals consistent with the bit-based Double.hashCode used below.
        return Double.compare(topLeftX, that.topLeftX) == 0 &&
                Double.compare(topLeftY, that.topLeftY) == 0 &&

                Double.compare(topRightX, that.topRightX) == 0 &&
                Double.compare(topRightY, that.topRightY) == 0 &&

                Double.compare(bottomRightX, that.bottomRightX) == 0 &&
                Double.compare(bottomRightY, that.bottomRightY) == 0 &&

                Double.compare(bottomLeftX, that.bottomLeftX) == 0 &&
                Double.compare(bottomLeftY, that.bottomLeftY) == 0;
    }

    @Override
    public int hashCode() {
        // Folds the eight fields in the same order as equals, using the usual 31 multiplier.
        // Objects that are equal under Double.compare therefore get equal hashes.
        int result = Double.hashCode(topLeftX);

        result = 31 * result + Double.hashCode(topLeftY);

        result = 31 * result + Double.hashCode(topRightX);
        result = 31 * result + Double.hashCode(topRightY);

        result = 31 * result + Double.hashCode(bottomRightX);
        result = 31 * result + Double.hashCode(bottomRightY);

        result = 31 * result + Double.hashCode(bottomLeftX);
        result = 31 * result + Double.hashCode(bottomLeftY);

        return result;
    }

    @Override
    public String toString() {
        return "CroppingPoints(topLeftX=" + topLeftX +
                ", topLeftY=" + topLeftY +

                ", topRightX=" + topRightX +
                ", topRightY=" + topRightY +

                ", bottomRightX=" + bottomRightX +
                ", bottomRightY=" + bottomRightY +

                ", bottomLeftX=" + bottomLeftX +
                ", bottomLeftY=" + bottomLeftY +
                ")";
    }
}

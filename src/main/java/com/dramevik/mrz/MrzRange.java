package com.dramevik.mrz;

/**
 * A field of the machine-readable zone: {@code length} characters of line {@code row} from {@code column}.
 */
public final class MrzRange {

    public final int row;

    public final int column;

    public final int length;

    /**
     * Row and column are zero-based. Bounds are only checked when the field is read.
     */
    public MrzRange(int row, int column, int length) {
        this.row = row;
        this.column = column;
        this.length = length;
    }
}

package com.jalravik.rt.MorphoLite;

/**
 * The expected arrangement of features in the output template, after conversion.
 */
public enum MinutiaeOrder
{
    /**The minutiae are not ordered.*/
    MLT_MO_NoOrdering(0),

    /**The minutiae are ordered by their quality.*/
    MLT_MO_Ascending(MLT_MO_NoOrdering.value() + 1),

    /**The minutiae are ordered by decreasing quality.*/
    MLT_MO_Descending(MLT_MO_Ascending.value() + 1),

    /**The minutiae are ordered by their x-axis location.*/
    MLT_MO_CartesianXY(4),

    /**The minutiae are ordered by their y-axis location.*/
    MLT_MO_CartesianYX(8),

    /**The minutiae are ordered in their angular value.*/
    MLT_MO_Angle(12),

    /**The minutiae are ordered by their distance to the centre of the template.*/
    MLT_MO_Polar(16);

    /**
     * The resulting values are 0, 1, 2, 4, 8, 12 and 16. Next.next holds the last value plus one,
     * 17 once every constant is built.
     */
    private MinutiaeOrder(int value) {
        this.value = value;
        Next.next = value+1;
    }

    MinutiaeOrder(MinutiaeOrder t) {
        value = t.value;
        Next.next = value+1;
    }

    public final int value() { return value; }

    public static MinutiaeOrder valueOf(int value) {
        final MinutiaeOrder[] enums = MinutiaeOrder.class.getEnumConstants();
        // The direct index only hits where the position equals the value, which is 0, 1 and 2. For
        // 4, enums[4] is MLT_MO_CartesianYX with value 8, so the loop below finds
        // MLT_MO_CartesianXY. A value with no constant throws IllegalArgumentException.
        if (value < enums.length && value >= 0 && enums[value].value() == value)
        {
            return enums[value];
        }

        for (MinutiaeOrder v : enums)
        {
            if (v.value() == value)
                return v;
        }
        throw new IllegalArgumentException("No enum " + MinutiaeOrder.class + " with value " + value);
    }

    private final int value;

    public static class Next {
        private Next() {}
        private static int next = 0;
    }
}

package com.jalravik.rt.MorphoLite;

/**
 * @brief A sorted set of keyword to apply numeric operation on the component of any variables. Numeric only, don't have impact on string, boolean features.
 */
public enum NumericOperation {
    /**
        @brief Keyword for setting an expected result to a table or a constants
    */
    ALWAYS_SUCCESS(0),
    /**
	Keyword for checking an interval.
    */
    CHECK_INTERVAL(ALWAYS_SUCCESS.value() + 1),
    /**
	Keywords for testing for equality.
    */
    EQUAL(CHECK_INTERVAL.value() + 1),
    /**
    For testing for inferior
    */
    INFERIOR(EQUAL.value() + 1),
    /**
    For testing for superior
    */
    SUPERIOR(INFERIOR.value() + 1),
    /**
    No operation.
    */
    NO_OPERATION(77);


    /**
     * The resulting values are 0 to 4, then 77. Next.next holds the last value plus one, 78 once
     * every constant is built.
     */
    private NumericOperation(int value) {
        this.value = value;
        Next.next = value+1;
    }

    NumericOperation(NumericOperation t) {
        value = t.value;
        Next.next = value+1;
    }

    public final int value() { return value; }

    public static NumericOperation valueOf(int value) {
        final NumericOperation[] enums = NumericOperation.class.getEnumConstants();
        // Direct indexing hits for 0 to 4. 77 is past the array length of 6 and is found by the
        // scan below. Any other value throws IllegalArgumentException.
        if (value < enums.length && value >= 0 && enums[value].value() == value)
        {
            return enums[value];
        }

        for (NumericOperation v : enums)
        {
            if (v.value() == value)
                return v;
        }
        throw new IllegalArgumentException("No enum " + NumericOperation.class + " with value " + value);
    }

    private final int value;

    public static class Next {
        private Next() {}
        private static int next = 0;
    }

}

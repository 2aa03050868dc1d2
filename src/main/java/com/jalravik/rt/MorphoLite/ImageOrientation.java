package com.jalravik.rt.MorphoLite;

/**
 * Retrieve the different value of orientation of the image
 */
public enum ImageOrientation
{
    IMAGE_ORIENTATION_0,
    IMAGE_ORIENTATION_90,
    IMAGE_ORIENTATION_180,
    IMAGE_ORIENTATION_270,
    ;

    /** Holds the value given to the next constant declared without one. */
    public static class Next
    {
        private static int next;

        private Next()
        {
        }
    }

    private final int value;

    ImageOrientation()
    {
        // Codes follow declaration order, 0 to 3. They are indices, not degrees.
        value = Next.next++;
    }

    public static ImageOrientation toEnum(int i_i_value)
    {
        final Class<ImageOrientation> l_o_Class = (Class<ImageOrientation>) ImageOrientation.class
            .getEnumConstants().getClass().getComponentType();
        final ImageOrientation l_a_Constants[] = l_o_Class.getEnumConstants();

        // Hope it there is no real error and thus hope that we find it directly.
        if ((int) i_i_value < l_a_Constants.length && i_i_value >= 0
            && l_a_Constants[(int) i_i_value].value == i_i_value)
        {
            // For example, toEnum(2) returns IMAGE_ORIENTATION_180. toEnum(90) finds nothing and
            // throws.
            return l_a_Constants[(int) i_i_value];
        }

        // Unable to find it. We have to look for it the hard way.
        for (final ImageOrientation l_element : l_a_Constants)
        {
            if (l_element.value == i_i_value)
            {
                return l_element;
            }
        }

        throw new IllegalArgumentException("No enum " + l_o_Class.toString() + " with value "
            + i_i_value);
    }

    ImageOrientation(final int i_i_value)
    {
        value = i_i_value;
        // This restarts numbering for any constants declared after one with an explicit value.
        Next.next = value + 1;
    }

    public final int getValue()
    {
        return value;
    }
}

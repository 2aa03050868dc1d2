package com.jalravik.rt.MorphoLite;

/**
 * Indicate the different format of templates compatible with the fingerprint template.
 * 
 * @see FingerPrintTemplate
 */
public enum FingerTemplateFormat
{
    /**
     * ANSI 378 Standard, MLIBITMAP_TRANSMIT_TEMPLATE, see your Biometric Recognition Engine manual
     * for details.
     */
    ANSI_378(0),
    /**
     * MINEX A compliant template.
     */
    MINEX_A,
    /**
     * AAMVA format.
     */
    AAMVA,
    /**
     * ISO 19794-2:2005 format.
     */
    ISO_19794_2,
    /**
     * ISO 19794-2:2005 format without scar.
     */
    ISO_19794_2_NS,
    /**
     * ISO 19794-2:2005 format with scar.
     */
    ISO_19794_2_CS,
    /**
     * DIN V 66400 format with scar.
     */
    DIN_V66400_CS,
    /**
     * ILO FMR format.
     */
    ILO_FMR,
    /**
     * GA_774 format.
     */
    GA_774,
    /**
     * ANSI 378 2009 format.
     * 
     * @see #ANSI_378
     */
    ANSI_378_2009,
    /**
     * ISO 19794 2 2011 format.
     * 
     * @see #ISO_19794_2
     */
    ISO_19794_2_2011,
    /**
     * PK CLiteVector 1 format.
     */
    CFV(0x00001000),
        /**
     * PK MAT Format.
     */
    PKMAT,
    /**
     * PK COMPV2 format.
     */
    PKCOMPV2,
    /**
     * PK LITE format.
     */
    PKLITE,
    /**
     * Bioscrypt Format
     */
    BIOSCRYPT(0x00002000),
    /**
     * PK COMPV1 format.
     * 
     * @see #PKCOMPV2
     */
    PKCOMPV1,
    /**
     * PK MATNORM format.
     */
    PKMAT_NORM,
    /**
     * PK COMPV2NORM format.
     * 
     * @see #PKCOMPV2
     */
    PKCOMPV2_NORM,;

    /**
     * Get the first value of template format.
     * 
     * @param i_i_value
     *            The value of the template format.
     * @return The enum value corresponding to the given value.
     */
    public static FingerTemplateFormat valueOf(int i_i_value)
    {
        // This resolves to FingerTemplateFormat.class itself. The cast is unchecked.
        final Class<FingerTemplateFormat> l_o_Class = (Class<FingerTemplateFormat>) FingerTemplateFormat.class
            .getEnumConstants().getClass().getComponentType();
        final FingerTemplateFormat l_a_Constants[] = l_o_Class.getEnumConstants();

        // Hope it there is no real error and thus hope that we find it directly.
        if ((int) i_i_value < l_a_Constants.length && i_i_value >= 0
            && l_a_Constants[(int) i_i_value].value == i_i_value)
        {
            // This is the fast path when the code equals the ordinal, which holds for ANSI_378
            // through ISO_19794_2_2011. For example, valueOf(3) returns ISO_19794_2.
            return l_a_Constants[(int) i_i_value];
        }

        // Unable to find it. We have to look for it the hard way.
        for (final FingerTemplateFormat l_o_Element : l_a_Constants)
        {
            // Codes from the explicit blocks land here. For example, 4097 (0x1001) finds PKMAT.
            if (l_o_Element.value == i_i_value)
            {
                return l_o_Element;
            }
        }

        // An unknown code always throws. It never returns null.
        throw new IllegalArgumentException("No enum " + l_o_Class.toString() + " with value "
            + i_i_value);
    }

    /** Holds the value given to the next constant declared without one. */
    public static class Next
    {
        /**
         * The counter lives in a nested class because enum constructors may not read the enum's
         * own static fields during initialisation.
         */
        private static int next;

        private Next()
        {
        }
    }

    private final int value;

    FingerTemplateFormat()
    {
        // The value is taken before the increment, so the first implicit constant gets 0.
        value = Next.next++;
    }

    FingerTemplateFormat(final int i_i_value)
    {
        value = i_i_value;
        // This restarts numbering, so declaration order matters. CFV is 0x1000, then PKMAT 0x1001,
        // PKCOMPV2 0x1002 and PKLITE 0x1003. BIOSCRYPT is 0x2000, then PKCOMPV1 0x2001.
        Next.next = i_i_value + 1;
    }

    /**
     * This gives a constant the same code as another. The next implicit constant continues from
     * that code.
     */
    FingerTemplateFormat(final FingerTemplateFormat i_e_Enum)
    {
        value = i_e_Enum.value;
        Next.next = value + 1;
    }

    public final int value()
    {
        return value;
    }
}

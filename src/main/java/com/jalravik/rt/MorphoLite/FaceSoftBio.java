package com.jalravik.rt.MorphoLite;

import java.util.HashMap;
import java.util.Map;

/**
 * Present a list of the softBiometrics attributes that could be extracted.
 */
public enum FaceSoftBio
{
    /**
     * The softBiometric is the mask.
     */
    SOFTBIO_MASK(0);

    /**
     * This maps internal ordinals to constants. It is filled once at class initialisation.
     */
    private static final Map<Integer, FaceSoftBio> mMap =
        new HashMap<Integer, FaceSoftBio>();

    /**
     * This runs after all constants are built, so values() is complete here.
     */
    static
    {
        for (FaceSoftBio elem : FaceSoftBio.values())
        {
            mMap.put(Integer.valueOf(elem.getInternalOrdinal()), elem);
        }
    }

    /**
     * This is independent of ordinal(). Reordering constants does not change it.
     */
    private final int mInternalOrdinal;

    private FaceSoftBio(int i_i_internalOrdinal)
    {
        mInternalOrdinal = i_i_internalOrdinal;
    }

    /**
     * Returns the enum corresponding to the given internal 'ordinal'. This
     * method is meant for internal use only.
     * 
     * @param i_i_internalOrdinal
     *            The ordinal to retrieve.
     * @return The enum corresponding to the ordinal, or null if none matches.
     * @see #getInternalOrdinal()
     */
    public static FaceSoftBio fromInternalOrdinal(int i_i_internalOrdinal)
    {
        // An unknown ordinal gives null rather than an exception.
        return mMap.get(Integer.valueOf(i_i_internalOrdinal));
    }

    /**
     * Returns the internal 'ordinal' for the enum. This method is meant for
     * internal use only.
     * 
     * @return The internal 'ordinal'
     * @see #fromInternalOrdinal(int)
     */
    public int getInternalOrdinal()
    {
        return mInternalOrdinal;
    }
};

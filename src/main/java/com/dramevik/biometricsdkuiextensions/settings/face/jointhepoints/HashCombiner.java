package com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints;

public final class HashCombiner {

    /**
     * Adds the hash of the given value to an initial hash and multiplies the sum.
     * @param input Value whose hash code is combined.
     * @param additionToHash Initial hash value.
     * @param multiplier Factor applied to the sum.
     * @return Combined hash.
     */
    public static int combineHash(final float input, final int additionToHash, final int multiplier) {
        // Int arithmetic wraps on overflow. For example, input 1.0f (bits 1065353216), addition 1
        // and multiplier 31 give -1333788641. Float.hashCode separates 0.0f from -0.0f but gives
        // every NaN the same hash.
        return (additionToHash + Float.hashCode(input)) * multiplier;
    }
}

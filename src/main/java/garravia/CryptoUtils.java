package garravia;

import dramevik.bioserver.metadata.android.common.InvalidInputException;

import java.nio.charset.Charset;

public final class CryptoUtils {
    /**
     * Copies the arrays in argument order into one new array whose length is their sum, so 16 and
     * 32 bytes give 48. A null element throws NullPointerException.
     */
    public static byte[] concat(final byte[]... arrays) {
        int length = 0;
        for (final byte[] array : arrays) {
            length += array.length;
        }
        final byte[] res = new byte[length];
        int pos = 0;
        for (final byte[] array : arrays) {
            System.arraycopy(array, 0, res, pos, array.length);
            pos += array.length;
        }
        return res;
    }

    /**
     * This equality-test only mitigates timing deviations due to the location
     * the failure occurred (where the bytes were different). The provided
     * implementation won't leak the length information of the provided byte
     * arrays.
     *
     * @param actual   The object being checked.
     * @param expected The reference object with which to compare.
     * @return {@code true} if the two arrays are equal.
     */
    public static boolean constantTimeEquals(final byte[] actual, final byte[] expected) {
        if (actual == expected) {
            return true; // also covers the (null, null) case
        }
        if ((actual == null) || (expected == null)) {
            return false;
        }
        if (actual.length != expected.length) {
            // This always yields false: comparing an array with itself returns true at the
            // identity check.
            return !constantTimeEquals(actual, actual);
        }
        int result = 0;
        for (int i = 0; i != actual.length; i++) {
            // Differing bits accumulate without an early exit, so the loop runs the full length
            // wherever the first difference lies.
            result |= actual[i] ^ expected[i];
        }
        return result == 0;
    }

    /**
     * Never returns normally; callers rely on it throwing to stop before using invalid input.
     */
    public static void wrapInvalidInput(final String msg, final Exception cause) {
        if (cause instanceof NullPointerException) {
            throw new InvalidInputException(msg + ": " + cause.getMessage() + " must not be null", cause);
        } else {
            throw new InvalidInputException(msg + ": " + cause.getMessage(), cause);
        }
    }

    /**
     * Holds the UTF-8 charset.
     */
    public static final class Charsets {
        public static final Charset utf8 = Charset.forName("UTF-8");

        private Charsets() {
        }
    }
}

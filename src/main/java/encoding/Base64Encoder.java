package encoding;

import android.util.Base64;

/** Base64 as the payment gateway reads it: standard alphabet, padded, on one line. */
public final class Base64Encoder {
    private Base64Encoder() {
    }

    public static byte[] encode(byte[] data) {
        // NO_WRAP adds no line breaks, so long input stays on one line.
        return Base64.encode(data, Base64.NO_WRAP);
    }
}

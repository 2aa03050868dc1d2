package com.jalravik.lkms.android.sdk.lkms_core.utils;

import android.util.Base64;

import java.nio.charset.Charset;

/** The Class StringUtils. */
public class StringUtils {
    
    /** The Constant TAG. */
    private static final String TAG = StringUtils.class.getSimpleName();

    
    /**
     * Decode from base64.
     *
     * @param base64String the base64 string
     * @return the decoded string
     */
    public static String decodeFromBase64(String base64String) {
        // Unlike encodeToBase64, the decoded bytes become a String in the platform default
        // charset, not UTF-8.
        return new String(Base64.decode(base64String.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP));
    }

    /**
     * Decode from base64 to a byte array.
     *
     * @param base64String the base64 string
     * @return the decoded byte array
     */
    public static byte[] decodeFromBase64ToByteArray(String base64String) {
        return Base64.decode(base64String.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
    
    /**
     * Encode to base64.
     *
     * @param plainText the string
     * @return the encoded string
     */
    public static String encodeToBase64(String plainText) {
        return encodeToBase64(plainText.getBytes(Charset.forName("UTF-8")));
    }

    /**
     * Encode to base64.
     *
     * @param bytes the bytes array
     * @return the encoded string
     */
    public static String encodeToBase64(byte[] bytes) {
        // NO_WRAP leaves out line breaks, so the output is a single line whatever its length.
        return new String(Base64.encode(bytes, Base64.NO_WRAP), Charset.forName("UTF-8"));
    }
    
    /**
     * Encode to base64, returning a byte array.
     *
     * @param plainData the bytes array
     * @return the encoded byte array
     */
    public static byte[] encodeToBase64ReturnByteArray(byte[] plainData) {
        return Base64.encode(plainData, Base64.NO_WRAP);
    }
    
    /**
     * This method converts the file size (Byte) to readable format.
     *
     * @param bytes The size of file
     * @param si True to use SI units (1000), false to use binary units (1024)
     * @return The size of file in String format
     */
    public static  String humanReadableByteCount(long bytes, boolean si) {
        // Example: 1536 with si=false gives exp=1 and "1.5 KiB". 1500 with si=true gives "1.5 kB".
        // Values below the unit, including negatives, return as plain bytes, e.g. "999 B".
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        // exp is at most 6 for any long, because 1024^6 and 1000^6 are both below Long.MAX_VALUE,
        // so the index stays within the six unit letters.
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp-1) + (si ? "" : "i");
        // String.format uses the default locale, so the decimal separator may be a comma.
        return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }
}

/*
 * Decodes Base64 text to bytes with Android's Base64 using default flags; malformed input makes
 * the decoder throw IllegalArgumentException.
 */
package com.dramevik.capturesdk;

import kotlin.jvm.internal.Intrinsics;

import android.util.Base64;

public final class Base64Decoder implements BytesReader {
    @Override
    public byte[] readBytes(String data) {
        Intrinsics.checkNotNullParameter(data, "data");
        byte[] decode = Base64.decode(data, 0);
        Intrinsics.checkNotNullExpressionValue(decode, "Base64.decode(data, Base64.DEFAULT)");
        return decode;
    }
}

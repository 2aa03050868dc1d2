package com.dramevik.capturesdk;

import android.util.Base64;

public final class Base64Decoder implements BytesReader {
    @Override
    public byte[] readBytes(String data) {
        zb.f_2.i(data, "data");
        byte[] decode = Base64.decode(data, 0);
        zb.f_2.h(decode, "Base64.decode(data, Base64.DEFAULT)");
        return decode;
    }
}

package com.dramevik.capture.document.wrapper.model;

import zb.f_2;

public final class NetworkException2 extends ProcessingException {
    public NetworkException2(String str, int i) {
        super(str, i, null);
        f_2.i(str, "message");
    }
}

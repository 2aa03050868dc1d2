package com.dramevik.capture.document.wrapper.model;

import zb.f_2;

public final class ServerException extends ProcessingException {
    public ServerException(String str, int i) {
        super(str, i, null);
        f_2.i(str, "message");
    }
}

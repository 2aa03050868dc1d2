package com.dramevik.capture.document.wrapper.model;

import zb.f_2;

public final class UnsupportedDocumentException extends ProcessingException {
    public UnsupportedDocumentException(String str) {
        super(str, 2000, null);
        f_2.i(str, "message");
    }
}

package com.dramevik.capture.document.wrapper.model;

import zb.f_2;

public final class DocumentProcessingException extends ProcessingException {
    public DocumentProcessingException(String str) {
        super(str, 2001, null);
        f_2.i(str, "message");
    }
}

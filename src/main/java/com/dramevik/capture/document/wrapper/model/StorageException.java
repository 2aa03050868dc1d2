package com.dramevik.capture.document.wrapper.model;

import zb.f_2;

public final class StorageException extends ProcessingException {
    public StorageException(String str, int i) {
        super(str, i, null);
        f_2.i(str, "message");
    }
}

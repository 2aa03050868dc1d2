package com.dramevik.capture.document.wrapper.model;

import ob.e_2;

public abstract class ProcessingException extends Exception {
    private final int code;

    private ProcessingException(String str, int i) {
        super(str);
        this.code = i;
    }

    public ProcessingException(String str, int i, e_2 marker) {
        this(str, i);
    }

    public final int getCode() {
        return this.code;
    }
}

package com.dramevik.capture.document.wrapper.model;

import zb.f_2;

public final class InvalidInputException2 extends ProcessingException {
    public InvalidInputException2(String str, int i) {
        super(str, i, null);
        f_2.i(str, "message");
    }
}

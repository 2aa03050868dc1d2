package com.dramevik.capture.document.wrapper.model;

import zb.f_2;

public final class ImageConversionException extends ProcessingException {
    public ImageConversionException(String str, int i) {
        super(str, i, null);
        f_2.i(str, "message");
    }
}

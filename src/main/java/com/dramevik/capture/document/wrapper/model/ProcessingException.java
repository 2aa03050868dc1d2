/*
 * Sealed checked base of the nine processing exceptions named in permits, each pairing a message
 * with an integer code. Subclasses either fix the code, as 2000 and 2001, or take it from the
 * caller.
 */
package com.dramevik.capture.document.wrapper.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract sealed class ProcessingException extends Exception permits DocumentProcessingException, ImageConversionException, InvalidInputException2,
        NetworkException2, ServerException, SessionException, StorageException, UnsupportedDocumentException, UploadException {
    private final int code;

    /**
     * The code is stored as given; nothing checks it for range or uniqueness across subclasses.
     */
    private ProcessingException(String str, int i) {
        super(str);
        this.code = i;
    }

    public ProcessingException(String str, int i, DefaultConstructorMarker marker) {
        this(str, i);
    }

    public final int getCode() {
        return this.code;
    }
}

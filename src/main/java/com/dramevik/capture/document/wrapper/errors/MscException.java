package com.dramevik.capture.document.wrapper.errors;

public final class MscException extends Exception {
    private final ErrorCode errorType;

    public MscException(ErrorCode errorType, String message) {
        super(message);
        this.errorType = errorType;
    }

    public String toString() {
        return "MSC error with code " + this.errorType.getCode() + ": " + this.getMessage();
    }

}

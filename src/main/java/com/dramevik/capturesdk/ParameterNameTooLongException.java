/*
 * Error for a parameter name longer than its allocated size, with code -7.
 */
package com.dramevik.capturesdk;

import com.jalravik.mph_bio_sdk.android.sdk.msc.error.exceptions.MSCException;

public class ParameterNameTooLongException extends MSCException {
    public ParameterNameTooLongException() {
        super(-7, "Parameter's name exceeds allocated size");
    }
}

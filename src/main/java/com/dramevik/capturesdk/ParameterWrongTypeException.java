/*
 * Engine exception with code -18 and a fixed message; it takes no arguments.
 */
package com.dramevik.capturesdk;

import com.jalravik.mph_bio_sdk.android.sdk.msc.error.exceptions.MSCException;

public class ParameterWrongTypeException extends MSCException {
    public ParameterWrongTypeException() {
        super(-18, "Parameter has a wrong type");
    }
}

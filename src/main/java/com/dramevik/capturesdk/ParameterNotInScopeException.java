/*
 * Error for a parameter not set in the current scope, with code -19.
 */
package com.dramevik.capturesdk;

import com.jalravik.mph_bio_sdk.android.sdk.msc.error.exceptions.MSCException;

public class ParameterNotInScopeException extends MSCException {
    public ParameterNotInScopeException() {
        super(-19, "Parameter is not set in current scope");
    }
}

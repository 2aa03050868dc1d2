/*
 * MSCException carrying -16, raised when the API version is incompatible and the application needs
 * recompiling.
 */
package com.dramevik.capturesdk;

import com.jalravik.mph_bio_sdk.android.sdk.msc.error.exceptions.MSCException;

public class IncompatibleApiVersionException extends MSCException {

	public IncompatibleApiVersionException() {
		super(-16, "The API version is incompatible, your application must be recompiled");
	}

}

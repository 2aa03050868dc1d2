/*
 * MSCException carrying -15, used when the requested operation is invalid.
 */
package com.dramevik.capturesdk;

import com.jalravik.mph_bio_sdk.android.sdk.msc.error.exceptions.MSCException;

public class InvalidOperationException extends MSCException {

	public InvalidOperationException() {
		super(-15, "The operation is invalid");
	}
}

/*
 * MSCException carrying -4 with a generic message that initialization failed.
 */
package com.dramevik.capturesdk;

import com.jalravik.mph_bio_sdk.android.sdk.msc.error.exceptions.MSCException;

public class InitFailedException extends MSCException {

	public InitFailedException() {
		super(-4, "Init failed");
	}
}

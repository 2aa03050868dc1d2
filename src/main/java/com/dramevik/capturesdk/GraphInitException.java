/*
 * MSCException carrying -5 with the message for a failed internal graph init.
 */
package com.dramevik.capturesdk;

import com.jalravik.mph_bio_sdk.android.sdk.msc.error.exceptions.MSCException;

public class GraphInitException extends MSCException {

	public GraphInitException() {
		super(-5, "Internal Graph Init failed");
	}
}

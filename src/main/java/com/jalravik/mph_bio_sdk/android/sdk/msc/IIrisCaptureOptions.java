/*
 * Iris options type that adds nothing to the shared capture options contract.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.ICaptureOptions;

public interface IIrisCaptureOptions extends ICaptureOptions {
}

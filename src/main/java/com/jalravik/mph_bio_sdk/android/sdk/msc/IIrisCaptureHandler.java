/*
 * Iris handler type that adds nothing to the shared biometric handler contract.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc;

public interface IIrisCaptureHandler extends IBioCaptureHandler {

}

/*
 * Marker interface for candidate biometric sets; declares nothing beyond IBiometricSet.
 */
package com.jalravik.mph_bio_sdk.android.sdk.morpholite.data;

public interface IBiometricCandidate extends IBiometricSet {
}

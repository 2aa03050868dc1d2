/*
 * Candidate-side biometric set; it adds only the marker interface and relies on BiometricSet to
 * reject a null or UNKNOWN modality.
 */
package com.jalravik.mph_bio_sdk.android.sdk.morpholite.data;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;

import org.jetbrains.annotations.NotNull;

public class BiometricCandidate extends BiometricSet implements IBiometricCandidate {
    public BiometricCandidate(@NotNull BiometricModality biometricModality) {
        super(biometricModality);
    }
}

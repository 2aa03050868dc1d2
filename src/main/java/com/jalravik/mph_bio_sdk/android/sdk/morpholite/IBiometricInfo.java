/*
 * Serializable contract for a biometric's modality and location, each exposed as a get/set pair so
 * implementations carry both values through serialization.
 */
package com.jalravik.mph_bio_sdk.android.sdk.morpholite;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;

import java.io.Serializable;

public interface IBiometricInfo extends Serializable {

    BiometricModality getBiometricModality();
    BiometricLocation getBiometricLocation();

    void setBiometricModality(BiometricModality biometricModality);
    void setBiometricLocation(BiometricLocation biometricLocation);
}

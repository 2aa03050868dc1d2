package com.jalravik.mph_bio_sdk.android.sdk.msc.data.results;

import com.jalravik.mph_bio_sdk.android.sdk.morpholite.IBiometricInfo;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;

import java.io.Serializable;

/**
 * Holds where and what kind of biometric sample this is. Both values stay mutable through the
 * setters, and neither the constructor nor the setters reject null.
 */
public class BiometricInfo implements IBiometricInfo, Serializable{

    private BiometricLocation biometricLocation;
    private BiometricModality biometricModality;

    /**
     * Callers that give no arguments get a frontal face: FACE_FRONTAL location with FACE modality.
     */
    public BiometricInfo() {
        this(BiometricLocation.FACE_FRONTAL, BiometricModality.FACE);
    }

    public BiometricInfo(BiometricLocation biometricLocation, BiometricModality biometricModality) {
        this.biometricLocation = biometricLocation;
        this.biometricModality = biometricModality;
    }

    /**
     * Getter of the biometric location
     * @return biometric location
     */
    @Override
    public BiometricLocation getBiometricLocation() { return biometricLocation; }

    /**
     * Getter of the biometric modality
     * @return biometric modality
     */
    @Override
    public BiometricModality getBiometricModality() { return biometricModality; }

    /**
     * Setter of the biometric location
     * @param biometricLocation Biometric location
     */
    @Override
    public void setBiometricLocation(BiometricLocation biometricLocation) { this.biometricLocation = biometricLocation; }

    /**
     * Setter of the biometric modality
     * @param biometricModality biometric modality
     */
    @Override
    public void setBiometricModality(BiometricModality biometricModality) { this.biometricModality = biometricModality; }
}

/*
 * Reference-side biometric set that also ties its templates to a user UUID, checked in the
 * constructor after BiometricSet has validated the modality.
 */
package com.jalravik.mph_bio_sdk.android.sdk.morpholite.data;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;

import org.jetbrains.annotations.NotNull;

import java.util.UUID;

public class BiometricReference extends BiometricSet implements IBiometricReference {

    @NotNull
    private UUID userUUID = null;

    /**
     * Because super runs first, a call with an UNKNOWN modality and a null UUID reports the
     * modality error, not the UUID one.
     */
    public BiometricReference(@NotNull UUID userUUID, BiometricModality biometricModality) {
        super(biometricModality);
        if (userUUID == null) {
            throw new IllegalArgumentException("User UUID can't be null");
        }
        this.userUUID = userUUID;
    }

    @Override
    @NotNull
    public UUID getUserUUID() {
        return userUUID;
    }

    public void setUserUUID(@NotNull UUID userUUID) {
        this.userUUID = userUUID;
    }
}

/*
 * Biometric set interface that adds a non-null owning user UUID.
 */
package com.jalravik.mph_bio_sdk.android.sdk.morpholite.data;

import org.jetbrains.annotations.NotNull;

import java.util.UUID;

public interface IBiometricReference extends IBiometricSet {

    @NotNull
    UUID getUserUUID();

}

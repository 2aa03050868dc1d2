package com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates;

import com.jalravik.mph_bio_sdk.android.sdk.morpholite.IBiometricInfo;

import java.util.UUID;

/**
 * A biometric template extracted by the matcher, as stored for a user.
 */
public interface IMorphoTemplate extends IBiometricInfo {
    UUID getUuid();

    /**
     * Only the template id can be set through this interface. The user id is read-only here.
     */
    void setUuid(UUID uuid);

    UUID getUuidUser();

    byte[] getBuffer();

    TemplateSource getSource();
}

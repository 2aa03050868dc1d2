package com.jalravik.mph_bio_sdk.android.sdk.content_provider.helper;

import java.util.UUID;

/**
 * A user of the biometric store: an id and a name.
 */
public class User implements IUser {
    /**
     * Each new user gets a random id and an empty name until they are set.
     */
    private UUID uuid = UUID.randomUUID();
    private String name = "";

    @Override
    public UUID getUuid() {
        return uuid;
    }

    @Override
    public void setUuid(UUID value) {
        // No check is made here, so null is accepted.
        this.uuid = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String value) {
        this.name = value;
    }
}

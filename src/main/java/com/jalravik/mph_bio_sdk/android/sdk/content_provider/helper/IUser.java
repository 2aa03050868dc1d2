/*
 * A serializable user record with a read-write UUID and name, both annotated as non-null.
 */
package com.jalravik.mph_bio_sdk.android.sdk.content_provider.helper;

import java.io.Serializable;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public interface IUser extends Serializable {
    @NotNull
    UUID getUuid();

    void setUuid(@NotNull UUID value);

    @NotNull
    String getName();

    void setName(@NotNull String value);

}

/*
 * Holds encrypted metadata bytes and copies them on the way in and out, so callers cannot change
 * the stored array.
 */
package com.dramevik.smartsdk.capture.results;

import kotlin.jvm.internal.Intrinsics;

public final class EncryptedMetadata
{
    private final byte[] metadata;
    
    public EncryptedMetadata(final byte[] data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.metadata = data.clone();
    }
    
    /**
     * Cloning an array never throws the declared CloneNotSupportedException.
     */
    public final byte[] getEncryptedData() throws CloneNotSupportedException {
        return this.metadata.clone();
    }
}

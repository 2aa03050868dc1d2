/*
 * Identification options implementation that adds no fields or methods to SerializableBase.
 */
package com.jalravik.mph_bio_sdk.android.sdk.morpholite.data;

import com.dramevik.capturesdk.SerializableBase;

public class IdentificationOptions extends SerializableBase implements IIdentificationOptions {

    // Default constructor.
    public IdentificationOptions() {
    }

}

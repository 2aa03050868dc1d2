/*
 * Authentication options holding one comparison threshold, which starts at 3500 and can be
 * replaced with any long value, since the setter applies no range check.
 */
package com.jalravik.mph_bio_sdk.android.sdk.morpholite.data;

import com.dramevik.capturesdk.SerializableBase;

public class AuthenticationOptions extends SerializableBase implements IAuthenticationOptions {

    private static final long DEFAULT_THRESHOLD = 3500;

    // Default constructor.
    public AuthenticationOptions() {
        threshold = DEFAULT_THRESHOLD;
    }

    private long threshold;

    @Override
    public long getThreshold() {
        return threshold;
    }

    @Override
    public void setThreshold(long threshold) {
        this.threshold = threshold;
    }
}

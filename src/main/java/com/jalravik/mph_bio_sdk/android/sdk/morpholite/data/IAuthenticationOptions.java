package com.jalravik.mph_bio_sdk.android.sdk.morpholite.data;

import java.io.Serializable;

/** <pre>
 * Create a instance of IAuthenticationOptions
 * Allow to define a threshold
 *
 * default tresshold value is 3500
 * </pre>
 */
public interface IAuthenticationOptions extends Serializable {

    /**
     * AuthenticationOptions stores any value here without checking its range.
     */
    long getThreshold();

    void setThreshold(long threshold);
}

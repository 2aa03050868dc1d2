/*
 * A license feature, known by its name and its expiration date.
 */
package com.jalravik.lkms.android.sdk.lkms_core.license;

import java.util.Date;

public interface IFeature {

    String getName();

    Date getExpirationDate();

}

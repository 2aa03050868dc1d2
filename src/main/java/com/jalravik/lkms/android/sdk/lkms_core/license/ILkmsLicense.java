/*
 * A license with its raw data, parsed features, ids and status, which can be sent through a Parcel
 * or serialized.
 */
package com.jalravik.lkms.android.sdk.lkms_core.license;

import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public interface ILkmsLicense extends Parcelable, Serializable {

    byte[] getData();

    List<IFeature> getFeatures();

    String getId();

    String getProfileId();

    LicenseStatus getStatus();

}

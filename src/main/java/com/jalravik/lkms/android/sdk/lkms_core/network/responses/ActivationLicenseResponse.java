/*
 * Holds the id, binary data and status of a license response and moves them between JSON, Android
 * parcels and Java serialization. The JSON constructor fills only the keys that are present: it
 * base64-decodes data and maps status by constant name, so any field may stay null. writeToParcel
 * writes a presence flag before each field in the order data, id, status, and the parcel
 * constructor must read them back in that same order.
 */
package com.jalravik.lkms.android.sdk.lkms_core.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalravik.lkms.android.sdk.lkms_core.license.LicenseStatus;
import com.jalravik.lkms.android.sdk.lkms_core.utils.StringUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivationLicenseResponse implements Parcelable, Serializable {
    private byte[] data;
    private String id;
    private LicenseStatus status;

    /**
     * Absent keys leave their fields null. A status string must exactly match a LicenseStatus
     * constant name, because valueOf rejects anything else, including a different letter case.
     */
    public ActivationLicenseResponse(JSONObject jSONObject) throws JSONException {
        if (jSONObject.has("id")) {
            this.id = jSONObject.getString("id");
        }
        if (jSONObject.has("data")) {
            this.data = StringUtils.decodeFromBase64ToByteArray(jSONObject.getString("data"));
        }
        if (jSONObject.has("status")) {
            this.status = LicenseStatus.valueOf(jSONObject.getString("status"));
        }
    }

    public int describeContents() {
        return 0;
    }

    public byte[] getData() {
        return this.data;
    }

    public String getId() {
        return this.id;
    }

    public LicenseStatus getStatus() {
        return this.status;
    }

    public void writeToParcel(Parcel parcel, int i) {
        int i2;
        int i3 = 0;
        boolean z = this.data != null;
        parcel.writeInt(z ? 1 : 0);
        if (z) {
            // The length is written on its own so the reader can size the array before
            // readByteArray fills it. writeByteArray also records its own length, and
            // readByteArray checks that length against the array it is given.
            parcel.writeInt(this.data.length);
            parcel.writeByteArray(this.data);
        }
        if (this.id != null) {
            i2 = 1;
        } else {
            i2 = 0;
        }
        parcel.writeInt(i2);
        if (i2 != 0) {
            parcel.writeString(this.id);
        }
        if (this.status != null) {
            i3 = 1;
        }
        parcel.writeInt(i3);
        if (i3 != 0) {
            parcel.writeString(this.status.name());
        }
    }

    public static final Creator<ActivationLicenseResponse> CREATOR = new Creator<ActivationLicenseResponse>() {
        public ActivationLicenseResponse createFromParcel(Parcel parcel) {
            return new ActivationLicenseResponse(parcel);
        }

        public ActivationLicenseResponse[] newArray(int i) {
            return new ActivationLicenseResponse[i];
        }
    };

    public ActivationLicenseResponse(Parcel parcel) {
        boolean readInt = parcel.readInt() != 0;
        if (readInt) {
            this.data = new byte[parcel.readInt()];
            parcel.readByteArray(this.data);
        }
        readInt = parcel.readInt() != 0;
        if (readInt) {
            this.id = parcel.readString();
        }
        readInt = parcel.readInt() != 0;
        if (readInt) {
            this.status = LicenseStatus.valueOf(parcel.readString());
        }
    }
}

/*
 * Carries the id, decoded binary data and status returned by a license init call, built from JSON
 * or rebuilt from an Android parcel, and also Serializable. Each field is optional: a missing JSON
 * key leaves it null, and the parcel form marks each field with a 1 or 0 flag so a null survives
 * the round trip. writeToParcel and the parcel constructor must keep the same order of data, id
 * and status.
 */
package com.jalravik.lkms.android.sdk.lkms_core.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalravik.lkms.android.sdk.lkms_core.license.LicenseStatus;
import com.jalravik.lkms.android.sdk.lkms_core.utils.StringUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class InitLicenseResponse implements Parcelable, Serializable {
    private byte[] data;
    private String id;
    private LicenseStatus status;

    /**
     * Each lookup is guarded by has, so an empty object yields all-null fields. Status must be an
     * exact LicenseStatus constant name or valueOf throws.
     */
    public InitLicenseResponse(JSONObject jSONObject) throws JSONException {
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
        boolean convertedValue;
        // Starts true and is cleared only when status is null. The other flag, convertedValue, is
        // reused first for data and then for id.
        boolean convertedValue2 = true;
        if (this.data != null) {
            convertedValue = true;
        } else {
            convertedValue = false;
        }
        parcel.writeInt(Boolean.valueOf(convertedValue).booleanValue() ? 1 : 0);
        if (convertedValue) {
            // The length goes first and the bytes follow; the parcel constructor reads this length
            // to allocate the array that readByteArray then fills.
            parcel.writeInt(this.data.length);
            parcel.writeByteArray(this.data);
        }
        if (this.id != null) {
            convertedValue = true;
        } else {
            convertedValue = false;
        }
        parcel.writeInt(Boolean.valueOf(convertedValue).booleanValue() ? 1 : 0);
        if (convertedValue) {
            parcel.writeString(this.id);
        }
        if (this.status == null) {
            convertedValue2 = false;
        }
        parcel.writeInt(Boolean.valueOf(convertedValue2).booleanValue() ? 1 : 0);
        if (convertedValue2) {
            parcel.writeString(this.status.name());
        }
    }

    public static final Creator<InitLicenseResponse> CREATOR = new Creator<InitLicenseResponse>() {
        public InitLicenseResponse createFromParcel(Parcel parcel) {
            return new InitLicenseResponse(parcel);
        }

        public InitLicenseResponse[] newArray(int i) {
            return new InitLicenseResponse[i];
        }
    };

    /**
     * Reads a flag and then the payload for each field; a flag of 0 leaves that field null.
     */
    public InitLicenseResponse(Parcel parcel) {
        boolean readInt = parcel.readInt() != 0;
        if (readInt) {
            this.data = new byte[parcel.readInt()];
            parcel.readByteArray(this.data);
        }
        boolean readInt2 = parcel.readInt() != 0;
        if (readInt2) {
            this.id = parcel.readString();
        }
        readInt2 = parcel.readInt() != 0;
        if (readInt2) {
            this.status = LicenseStatus.valueOf(parcel.readString());
        }
    }
}

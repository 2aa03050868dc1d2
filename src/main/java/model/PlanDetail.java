/*
 * Carries an installed plan's thirteen string fields between screens as a Parcelable.
 * writeToParcel writes the fields in one fixed order, and CREATOR reads them back in that order
 * through the constructor, so the two lists must change together. Most fields are final; only
 * planName and planValidity can be reassigned after construction.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The installed eSIM, handed from the PIN screen to the activation and confirmation screens: the
 * order's eSIM file (transaction/esim-binary) with the plan's name and validity.
 */
public final class PlanDetail implements Parcelable {
    public static final Parcelable.Creator<PlanDetail> CREATOR = new Parcelable.Creator<PlanDetail>() {
        @Override
        public PlanDetail createFromParcel(Parcel in) {
            // Reads the fields by position: each readString fills the constructor parameter in the
            // same slot. A field written as null comes back as null.
            return new PlanDetail(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public PlanDetail[] newArray(int size) {
            return new PlanDetail[size];
        }
    };

    public final String msisdn;
    public final String prefix;
    public final String activationCode;
    public final String puk;
    public final String nsce;
    public final String smdpplus;
    public final String expirationDate;
    public final String id;
    public final String binary;
    public final String mimetype;
    public final String pincode;
    /**
     * Not final, unlike most fields, so it can be set after the object is built.
     */
    public String planName;
    public String planValidity;

    public PlanDetail(String msisdn, String prefix, String activationCode, String puk, String nsce, String smdpplus, String expirationDate,
                      String id, String binary, String mimetype, String pincode, String planName, String planValidity) {
        this.msisdn = msisdn;
        this.prefix = prefix;
        this.activationCode = activationCode;
        this.puk = puk;
        this.nsce = nsce;
        this.smdpplus = smdpplus;
        this.expirationDate = expirationDate;
        this.id = id;
        this.binary = binary;
        this.mimetype = mimetype;
        this.pincode = pincode;
        this.planName = planName;
        this.planValidity = planValidity;
    }

    @Override
    public int describeContents() {
        // The object holds only strings and no file descriptors, so it reports no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This array order is the parcel's layout. It must match the constructor's parameter order
        // used by CREATOR, or fields are swapped silently when the object is read back.
        for (String value : new String[]{msisdn, prefix, activationCode, puk, nsce, smdpplus, expirationDate, id, binary, mimetype, pincode,
                planName, planValidity}) {
            out.writeString(value);
        }
    }
}

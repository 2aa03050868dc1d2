/*
 * Builds a license from its raw bytes by reading a run of length-prefixed entries, turning each
 * into a LicenseEntry and, unless it is skipped, into a Feature with a name and a date. The first
 * constructor stores the id, profile id, status and data, then parses the data and turns any
 * failure into LkmsRequestValidationFailureException. The Parcel constructor, reached through
 * CREATOR, rebuilds the fields from writeToParcel output and does not parse again: the features
 * are read from the parcel.
 */
package com.jalravik.lkms.android.sdk.lkms_core.license;

import app.secure.LicenseEntry;
import validity.ValidityPeriod;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsRequestValidationFailureException;
import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsException;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Representation of a license and of the features parsed from its data.
 */
public class LkmsLicense implements ILkmsLicense {

    /**
     * Android uses this to rebuild instances from a Parcel; it delegates to the Parcel
     * constructor, so reads there must follow the order of writeToParcel.
     */
    public static final Parcelable.Creator<ILkmsLicense> CREATOR = new Parcelable.Creator<ILkmsLicense>() {
        public ILkmsLicense createFromParcel(Parcel in) {
            return new LkmsLicense(in);
        }

        public ILkmsLicense[] newArray(int size) {
            return new ILkmsLicense[size];
        }
    };

    private byte[] data;

    private String id;

    private String profileId;

    /**
     * This default stays only when the Parcel constructor finds no status; the first constructor
     * overwrites it with the passed value, even null.
     */
    private LicenseStatus status = LicenseStatus.INVALID;

    public LkmsLicense(final String id, final String aProfileId, final LicenseStatus status, final byte[] data) throws LkmsRequestValidationFailureException {

        this.status = status;
        this.id = id;
        this.data = data;
        this.profileId = aProfileId;
        // The list must exist before parsing, which appends to it; the null initializer on the
        // field declaration runs before this body, so it does not undo this.
        this.features = new ArrayList<>();

        // Any exception thrown while parsing, including index errors from a truncated buffer, is
        // rethrown as LkmsRequestValidationFailureException carrying only the original message.
        try {
            parseLicenseInfo(data);
        } catch (Exception e) {
            throw new LkmsRequestValidationFailureException(e.getMessage());
        }
    }

    /**
     * Each entry starts with a two-byte big-endian length that counts the bytes after it, then a
     * one-byte name length and the UTF-8 name. An entry named X509 goes on with a two-byte length
     * and an encoded certificate; any other name goes on with a one-byte expiry length (0 or 4),
     * the expiry bytes, a two-byte data length and the data, which must end exactly at the entry
     * end. Example: name AB, no expiry and 3 data bytes give a length of 00 09, since 1+2+1+2+3=9.
     */
    private void parseLicenseInfo(final byte[] data) throws LkmsException {
        // offset always marks the start of the next entry, and tmpOffset walks inside the current
        // one; empty data yields no features.
        int offset = 0;

        while (offset < data.length) {
            int tmpOffset = offset;

            //entry length
            int licenseEntryLength = (data[tmpOffset++] & 0xFF) << 8;
            licenseEntryLength = licenseEntryLength | (data[tmpOffset++] & 0xFF);

            // In the example above tmpOffset is 2 after the length, so offset becomes 11, where
            // the next entry starts.
            offset = tmpOffset + licenseEntryLength;
            LicenseEntry entry;

            // Once the entry is known to fit in the buffer, later checks can compare against
            // offset instead of data.length.
            if (offset > data.length) {
                throw new LkmsException(31, "License format invalid");
            }

            //feature name length
            int featureNameLength = (data[tmpOffset++] & 0xFF);
            if ((tmpOffset + featureNameLength) > offset) {
                throw new LkmsException(31, "License format invalid");
            }
            if (featureNameLength == 0) {
                throw new LkmsException(31, "License format invalid");
            }
            String featureName;
            try {
                featureName = new String(data, tmpOffset, featureNameLength, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new LkmsException(31, "License format invalid");
            }
            tmpOffset += featureNameLength;

            if (!"X509".equals(featureName)) {

                //Expiration Date (0 or 4 bytes)
                int expirationDateLength = (data[tmpOffset++] & 0xFF);
                // Measured against the entry end, so a wrong expiry length cannot read into the
                // next entry.
                if ((tmpOffset + expirationDateLength) > offset) {
                    throw new LkmsException(31, "License format invalid");
                }
                ValidityPeriod validityPeriod = null;
                if (expirationDateLength != 0) {
                    // an expiration in big endian on 4 bytes
                    if (expirationDateLength != 4) {
                        throw new LkmsException(33, "Invalid format");
                    }
                    long expirationAsSeconds = (data[tmpOffset++] & 0xFF) << 24 |
                            (data[tmpOffset++] & 0xFF) << 16 |
                            (data[tmpOffset++] & 0xFF) << 8 |
                            (data[tmpOffset++] & 0xFF);
                    validityPeriod = new ValidityPeriod(expirationAsSeconds);
                }

                //Key Length
                int featureLength = (data[tmpOffset++] & 0xFF) << 8;
                featureLength = featureLength | (data[tmpOffset++] & 0xFF);
                // Equality rather than a bound: the data must fill the rest of the entry exactly,
                // so stray trailing bytes are rejected as well.
                if ((tmpOffset + featureLength) != offset) {
                    throw new LkmsException(31, "License format invalid");
                }
                if (featureLength == 0) {
                    throw new LkmsException(31, "License format invalid");
                }
                byte[] aFeatureData = Arrays.copyOfRange(data, tmpOffset, (tmpOffset + featureLength));

                entry = new LicenseEntry(featureName, validityPeriod, aFeatureData);
            } else {
                //get the length
                int certificateLength = (data[tmpOffset++] & 0xFF) << 8;
                certificateLength = certificateLength | (data[tmpOffset++] & 0xFF);
                if ((tmpOffset + certificateLength) != offset) {
                    throw new LkmsException(31, "License format invalid: invalid certificate encoded length!");
                }
                if (certificateLength == 0) {
                    throw new LkmsException(31, "License format invalid: invalid certificate encoded length!");
                }

                //get the certificate
                byte[] encodedCertificate = Arrays.copyOfRange(data, tmpOffset, (tmpOffset + certificateLength));
                X509Certificate certif;

                try {
                    ByteArrayInputStream in = new ByteArrayInputStream(encodedCertificate);
                    CertificateFactory certFactory = CertificateFactory.getInstance("X509");
                    certif = (X509Certificate) certFactory.generateCertificate(in);
                } catch (CertificateException e) {
                    throw new LkmsException(31, "Unable to deserialize X509 certificate entry!");
                }
                entry = new LicenseEntry(certif);
            }
            // entries of type 2 are not listed as features
            if (entry.kind == 2) {
                continue;
            }
            String licenseName = entry.name;
            long expiration = Objects.requireNonNull(entry.period).timestamp * 30000L;
            Date date = new Date(expiration);
            Feature feature = new Feature(licenseName, date);
            // Features are added in the order their entries appear in the data.
            this.features.add(feature);

        }
    }


    private List<IFeature> features = null;

    @Override
    public byte[] getData() {
        return data;
    }

    @Override
    public List<IFeature> getFeatures() {
        return features;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getProfileId() {
        return profileId;
    }


    @Override
    public LicenseStatus getStatus() {
        return status;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes data, id, status, features and profileId in this order, each after an int flag of 1
     * or 0 that tells the reader whether a value follows; the status is written as its enum name.
     * The Parcel constructor reads in the same order, so the two methods must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        boolean dataIsNull = (data != null);
        dest.writeInt(Boolean.valueOf(dataIsNull) ? 1 : 0);
        if (dataIsNull) {
            // The explicit length lets the reader allocate an array of the right size before
            // readByteArray fills it.
            dest.writeInt(data.length);
            dest.writeByteArray(data);
        }

        boolean dataIsNull1 = (data != null);
        dest.writeInt(Boolean.valueOf(dataIsNull1) ? 1 : 0);
        if (dataIsNull1) {
            dest.writeString(id);
        }

        boolean statusIsNull = (status != null);
        dest.writeInt(Boolean.valueOf(statusIsNull) ? 1 : 0);
        if (statusIsNull) {
            dest.writeString(status.name());
        }

        boolean featuresIsNull = (features != null);
        dest.writeInt(Boolean.valueOf(featuresIsNull) ? 1 : 0);
        if (featuresIsNull) {
            dest.writeList(features);
        }

        boolean profileIdIsNull = (profileId != null);
        dest.writeInt(Boolean.valueOf(profileIdIsNull) ? 1 : 0);
        if (profileIdIsNull) {
            dest.writeString(profileId);
        }

    }

    /**
     * Rebuilds a license without parsing the data; a field whose flag is 0 keeps its default: an
     * empty feature list, a null id or profileId, or the INVALID status.
     */
    public LkmsLicense(Parcel in) {

        features = new ArrayList<>();

        boolean dataIsNull = (in.readInt() != 0);
        if (dataIsNull) {
            int len = in.readInt();
            this.data = new byte[len];
            in.readByteArray(this.data);
        }

        boolean idIsNull = (in.readInt() != 0);
        if (idIsNull) {
            this.id = in.readString();
        }

        boolean statusIsNull = (in.readInt() != 0);
        if (statusIsNull) {
            this.status = LicenseStatus.valueOf(in.readString());
        }

        boolean featuresIsNull = (in.readInt() != 0);
        if (featuresIsNull) {
            // List elements are read with the class loader of IFeature, which must be able to load
            // the concrete feature class that writeToParcel wrote.
            in.readList(this.features, IFeature.class.getClassLoader());
        }

        boolean profileIdIsNull = (in.readInt() != 0);
        if (profileIdIsNull) {
            this.profileId = in.readString();
        }

    }


}

/*
 * Adapts a parsed MrzRecord to the IMrzRecord interface by reading the record's public fields on
 * every call. Text fields and the two code characters pass through unchanged. Dates are wrapped in
 * the SDK's Date type, and format, code and sex are mapped to enums through getEnum. Subclasses
 * read the same record field to expose the optional fields of particular document types.
 */
package com.dramevik.capturesdk;

import com.dramevik.mrz.MrzRecord;
import com.dramevik.mrz.types.MrzDate;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.mrz.IMrzRecord;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.mrz.wrapper.Date;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.mrz.wrapper.MorphoMrzDocumentCode;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.mrz.wrapper.MorphoMrzDocumentFormat;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.mrz.wrapper.MorphoMrzSex;

import java.io.Serializable;

public class MrzRecordWrapper implements IMrzRecord, Serializable {
    /**
     * Java serialization of this wrapper succeeds only if the MrzRecord held here is itself
     * serializable.
     */
    public final MrzRecord record;

    /**
     * The record is not checked for null, so a null record makes every getter throw
     * NullPointerException.
     */
    public MrzRecordWrapper(MrzRecord mrzRecord) {
        this.record = mrzRecord;
    }

    @Override
    public char getCode1() {
        return this.record.code1;
    }

    @Override
    public char getCode2() {
        return this.record.code2;
    }

    @Override
    public Date getDateOfBirth() {
        MrzDate mrzDate = this.record.dateOfBirth;
        if (mrzDate != null) {
            return new Date(mrzDate);
        }
        return null;
    }

    @Override
    public MorphoMrzDocumentFormat getDocumentFormat() {
        return MorphoMrzDocumentFormat.getEnum(this.record.format);
    }

    @Override
    public String getDocumentNumber() {
        return this.record.documentNumber;
    }

    @Override
    public MorphoMrzDocumentCode getDocumentType() {
        return MorphoMrzDocumentCode.getEnum(this.record.code);
    }

    @Override
    public Date getExpirationDate() {
        MrzDate mrzDate = this.record.expirationDate;
        if (mrzDate != null) {
            return new Date(mrzDate);
        }
        return null;
    }

    @Override
    public String getGivenNames() {
        return this.record.givenNames;
    }

    @Override
    public String getIssuingCountry() {
        return this.record.issuingCountry;
    }

    @Override
    public String getNationality() {
        return this.record.nationality;
    }

    @Override
    public MorphoMrzSex getSex() {
        return MorphoMrzSex.getEnum(this.record.sex);
    }

    @Override
    public String getSurname() {
        return this.record.surname;
    }
}

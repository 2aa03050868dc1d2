/*
 * Extends the common MRZ wrapper with the optional field of an MRV-A record.
 */
package com.dramevik.capturesdk;

import com.dramevik.mrz.MrzRecord;
import com.dramevik.mrz.records.MrvA;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.mrz.wrapper.IMrzMrvARecord;

public class MrvARecord extends MrzRecordWrapper implements IMrzMrvARecord {
    public MrvARecord(MrzRecord mrzRecord) {
        super(mrzRecord);
    }

    @Override
    public String getOptional() {
        return ((MrvA) this.record).optional;
    }
}

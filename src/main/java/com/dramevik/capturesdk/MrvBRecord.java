/*
 * Extends the common MRZ wrapper with the optional field of an MRV-B record.
 */
package com.dramevik.capturesdk;

import com.dramevik.mrz.MrzRecord;
import com.dramevik.mrz.records.MrvB;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.mrz.wrapper.IMrzMrvBRecord;

public class MrvBRecord extends MrzRecordWrapper implements IMrzMrvBRecord {
    public MrvBRecord(MrzRecord mrzRecord) {
        super(mrzRecord);
    }

    @Override
    public String getOptional() {
        return ((MrvB) this.record).optional;
    }
}

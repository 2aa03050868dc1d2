/*
 * Extends the common MRZ wrapper with the optional field of a SlovakId2_34 record.
 */
package com.dramevik.capturesdk;

import com.dramevik.mrz.MrzRecord;
import com.dramevik.mrz.records.SlovakId2_34;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.mrz.wrapper.IMrzSlovackId2_34Record;

public class SlovakId2_34Record extends MrzRecordWrapper implements IMrzSlovackId2_34Record {
    public SlovakId2_34Record(MrzRecord mrzRecord) {
        super(mrzRecord);
    }

    @Override
    public String getOptional() {
        return ((SlovakId2_34) this.record).optional;
    }
}

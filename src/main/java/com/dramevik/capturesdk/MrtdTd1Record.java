/*
 * Extends the common MRZ wrapper with the two optional fields of a TD1 record.
 */
package com.dramevik.capturesdk;

import com.dramevik.mrz.MrzRecord;
import com.dramevik.mrz.records.MrtdTd1;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.mrz.wrapper.IMrzMrtdTd1Record;

public class MrtdTd1Record extends MrzRecordWrapper implements IMrzMrtdTd1Record {
    public MrtdTd1Record(MrzRecord mrzRecord) {
        super(mrzRecord);
    }

    @Override
    public String getOptional() {
        return ((MrtdTd1) this.record).optional;
    }

    @Override
    public String getOptional_2() {
        return ((MrtdTd1) this.record).optional2;
    }
}

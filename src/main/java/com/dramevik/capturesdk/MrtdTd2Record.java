/*
 * Extends the common MRZ wrapper with the optional field of a TD2 record.
 */
package com.dramevik.capturesdk;

import com.dramevik.mrz.MrzRecord;
import com.dramevik.mrz.records.MrtdTd2;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.mrz.wrapper.IMrzMrtdTd2Record;

public class MrtdTd2Record extends MrzRecordWrapper implements IMrzMrtdTd2Record {
    public MrtdTd2Record(MrzRecord mrzRecord) {
        super(mrzRecord);
    }

    @Override
    public String getOptional() {
        return ((MrtdTd2) this.record).optional;
    }
}

package com.dramevik.capturesdk;

import com.dramevik.mrz.MrzRecord;

/**
 * The record of a passport's (TD3) machine-readable zone.
 */
public class PassportMrzRecord extends MrzRecordWrapper {
    /**
     * The parsed record goes to the wrapper as given; its layout isn't checked here.
     */
    public PassportMrzRecord(MrzRecord mrzRecord) {
        super(mrzRecord);
    }
}

package com.dramevik.capturesdk;

import com.dramevik.mrz.MrzRecord;

/**
 * The record of a French identity card's machine-readable zone.
 */
public class FrenchIdMrzRecord extends MrzRecordWrapper {
    /**
     * Adds nothing to the wrapper; only the type marks the French card.
     */
    public FrenchIdMrzRecord(MrzRecord mrzRecord) {
        super(mrzRecord);
    }
}

package com.dramevik.mrz.records;

import com.dramevik.mrz.MrzParser;
import com.dramevik.mrz.MrzRange;
import com.dramevik.mrz.MrzRecord;
import com.dramevik.mrz.types.MrzDocumentFormat;

/**
 * TD3 passport: code, state and name; the details, the personal number with its check digit and the
 * composite check digit.
 */
public final class Passport extends MrzRecord {

    public Passport() {
        super(MrzDocumentFormat.PASSPORT);
    }

    @Override
    protected void fromMrz(MrzParser parser) {
        super.fromMrz(parser);
        readName(parser, new MrzRange(0, 5, 39));
        readDetails(parser);
        // The personal number's check digit sits at the second-last column, just before the
        // composite digit.
        parser.checkDigit(1, 42, "personal number", new MrzRange(1, 28, 14));
        // The composite covers all of the second line except nationality, sex and the composite
        // digit itself.
        parser.checkDigit(1, 43, "composite", new MrzRange(1, 0, 10), new MrzRange(1, 13, 7), new MrzRange(1, 21, 22));
    }
}

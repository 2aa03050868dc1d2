package com.dramevik.mrz.records;

import com.dramevik.mrz.MrzParser;
import com.dramevik.mrz.MrzRange;
import com.dramevik.mrz.MrzRecord;
import com.dramevik.mrz.types.MrzDocumentFormat;

/**
 * MRV-A visa, 2 lines of 44: code, state and name; the details and optional data.
 */
public final class MrvA extends MrzRecord {

    public String optional;

    public MrvA() {
        super(MrzDocumentFormat.MRV_VISA_A);
    }

    @Override
    protected void fromMrz(MrzParser parser) {
        super.fromMrz(parser);
        readName(parser, new MrzRange(0, 5, 39));
        readDetails(parser);
        // Optional data runs to the end of the 44-character second line, and no composite check
        // digit is read for this visa.
        optional = parser.parseString(new MrzRange(1, 28, 16));
    }
}

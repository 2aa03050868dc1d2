package com.dramevik.mrz.records;

import com.dramevik.mrz.MrzParser;
import com.dramevik.mrz.MrzRange;
import com.dramevik.mrz.MrzRecord;
import com.dramevik.mrz.types.MrzDocumentFormat;

/**
 * ID card of 2 lines of 34: code, state and name; the details and optional data.
 */
public final class SlovakId2_34 extends MrzRecord {

    public String optional;

    public SlovakId2_34() {
        super(MrzDocumentFormat.SLOVAK_ID_234);
    }

    @Override
    protected void fromMrz(MrzParser parser) {
        super.fromMrz(parser);
        readName(parser, new MrzRange(0, 5, 29));
        readDetails(parser);
        // Optional data runs to the end of the 34-character second line, and no composite check
        // digit is read here.
        optional = parser.parseString(new MrzRange(1, 28, 6));
    }
}

package com.dramevik.mrz.records;

import com.dramevik.mrz.MrzParser;
import com.dramevik.mrz.MrzRange;
import com.dramevik.mrz.MrzRecord;
import com.dramevik.mrz.types.MrzDocumentFormat;

/**
 * TD2 ID card: code, state and name; the details, optional data and the composite check digit.
 */
public final class MrtdTd2 extends MrzRecord {

    public String optional;

    public MrtdTd2() {
        super(MrzDocumentFormat.MRTD_TD2);
    }

    @Override
    protected void fromMrz(MrzParser parser) {
        super.fromMrz(parser);
        readName(parser, new MrzRange(0, 5, 31));
        readDetails(parser);
        optional = parser.parseString(new MrzRange(1, 28, 7));
        // The composite digit covers the document number, birth date, expiry date and optional
        // data, each with its check digit; nationality and sex are left out.
        parser.checkDigit(1, 35, "composite", new MrzRange(1, 0, 10), new MrzRange(1, 13, 7), new MrzRange(1, 21, 14));
    }
}

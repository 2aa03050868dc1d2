/*
 * Reads a three-line TD1 zone of 30 characters a line into the record fields, verifying each check
 * digit right after its field.
 */
package com.dramevik.mrz.records;

import com.dramevik.mrz.MrzParser;
import com.dramevik.mrz.MrzRange;
import com.dramevik.mrz.MrzRecord;
import com.dramevik.mrz.types.MrzDocumentFormat;

/**
 * TD1 ID card: code, state, number and optional data; birth, sex, expiry, nationality, optional data
 * and the composite check digit; then the name.
 */
public final class MrtdTd1 extends MrzRecord {

    /**
     * The 15 characters after the document number's check digit on the first line.
     */
    public String optional;

    public String optional2;

    public MrtdTd1() {
        super(MrzDocumentFormat.MRTD_TD1);
    }

    @Override
    protected void fromMrz(MrzParser parser) {
        super.fromMrz(parser);
        MrzRange number = new MrzRange(0, 5, 9);
        documentNumber = parser.parseString(number);
        parser.checkDigit(0, 14, "document number", number);
        optional = parser.parseString(new MrzRange(0, 15, 15));
        MrzRange birth = new MrzRange(1, 0, 6);
        dateOfBirth = parser.parseDate(birth);
        parser.checkDigit(1, 6, "date of birth", birth);
        sex = parser.parseSex(1, 7);
        MrzRange expiry = new MrzRange(1, 8, 6);
        expirationDate = parser.parseDate(expiry);
        parser.checkDigit(1, 14, "expiration date", expiry);
        nationality = parser.parseString(new MrzRange(1, 15, 3));
        optional2 = parser.parseString(new MrzRange(1, 18, 11));
        // The composite covers the first line from column 5 and the second line's birth date,
        // expiry date and optional data with their digits, skipping sex at column 7 and
        // nationality at 15 to 17.
        parser.checkDigit(1, 29, "composite", new MrzRange(0, 5, 25), new MrzRange(1, 0, 7),
                new MrzRange(1, 8, 7), new MrzRange(1, 18, 11));
        // The whole third line is the name, surname and given names split at the first double
        // filler.
        readName(parser, new MrzRange(2, 0, 30));
    }
}

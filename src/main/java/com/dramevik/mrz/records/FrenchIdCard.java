package com.dramevik.mrz.records;

import com.dramevik.mrz.MrzParser;
import com.dramevik.mrz.MrzRange;
import com.dramevik.mrz.MrzRecord;
import com.dramevik.mrz.types.MrzDocumentFormat;

/**
 * French ID card, 2 lines of 36: IDFRA, surname and issuing office; card number, given names, date
 * of birth and sex, with the number's, the birth date's and the composite check digits.
 */
public final class FrenchIdCard extends MrzRecord {

    public FrenchIdCard() {
        super(MrzDocumentFormat.FRENCH_ID);
    }

    @Override
    protected void fromMrz(MrzParser parser) {
        super.fromMrz(parser);
        // The card has no nationality field, so the issuing state is used for it.
        nationality = issuingCountry;
        // The surname takes columns 5 to 29 of the first line, without a name separator.
        surname = parser.parseString(new MrzRange(0, 5, 25));
        // The card number is 12 characters, with its check digit at column 12.
        MrzRange number = new MrzRange(1, 0, 12);
        documentNumber = parser.parseString(number);
        parser.checkDigit(1, 12, "document number", number);
        givenNames = parser.parseString(new MrzRange(1, 13, 14));
        MrzRange birth = new MrzRange(1, 27, 6);
        dateOfBirth = parser.parseDate(birth);
        parser.checkDigit(1, 33, "date of birth", birth);
        sex = parser.parseSex(1, 34);
        // Covers the whole first line and the second line up to column 34; column 35 is the
        // composite digit itself.
        parser.checkDigit(1, 35, "composite", new MrzRange(0, 0, 36), new MrzRange(1, 0, 35));
    }
}

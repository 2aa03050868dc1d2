package com.dramevik.mrz;

import com.dramevik.mrz.types.MrzDate;
import com.dramevik.mrz.types.MrzDocumentCode;
import com.dramevik.mrz.types.MrzDocumentFormat;
import com.dramevik.mrz.types.MrzSex;

import java.io.Serializable;

/**
 * The fields that every machine-readable zone holds; each layout's record reads them from its own places.
 */
public abstract class MrzRecord implements Serializable {

    /**
     * Fixed by the layout's record class.
     */
    public final MrzDocumentFormat format;

    public MrzDocumentCode code;

    public char code1;

    public char code2;

    public String issuingCountry;

    public String documentNumber;

    public String surname;

    public String givenNames;

    public String nationality;

    public MrzDate dateOfBirth;

    public MrzSex sex;

    public MrzDate expirationDate;

    protected MrzRecord(MrzDocumentFormat format) {
        this.format = format;
    }

    /**
     * Reads the fields; every layout starts with the document code and the issuing state.
     */
    protected void fromMrz(MrzParser parser) {
        // The first two characters of line one are the document code.
        code1 = parser.charAt(0, 0);
        code2 = parser.charAt(0, 1);
        code = MrzDocumentCode.of(code1, code2);
        // The issuing state is three characters from column 2 of the first line.
        issuingCountry = parser.parseString(new MrzRange(0, 2, 3));
    }

    protected final void readName(MrzParser parser, MrzRange range) {
        String[] name = parser.parseName(range);
        surname = name[0];
        givenNames = name[1];
    }

    /**
     * The second line as TD2, TD3 and the visas start it: document number, nationality, date of birth,
     * sex and expiry date, each date and the number followed by its check digit.
     */
    protected final void readDetails(MrzParser parser) {
        // Nine characters from column 0, with the check digit at column 9.
        MrzRange number = new MrzRange(1, 0, 9);
        documentNumber = parser.parseString(number);
        // Each check throws MrzParseException, so parse never returns a record with a wrong digit.
        parser.checkDigit(1, 9, "document number", number);
        nationality = parser.parseString(new MrzRange(1, 10, 3));
        MrzRange birth = new MrzRange(1, 13, 6);
        // A non-digit date throws before its check digit is looked at.
        dateOfBirth = parser.parseDate(birth);
        parser.checkDigit(1, 19, "date of birth", birth);
        sex = parser.parseSex(1, 20);
        MrzRange expiry = new MrzRange(1, 21, 6);
        expirationDate = parser.parseDate(expiry);
        parser.checkDigit(1, 27, "expiration date", expiry);
    }
}

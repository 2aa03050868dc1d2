package com.dramevik.mrz;

import com.dramevik.mrz.records.FrenchIdCard;
import com.dramevik.mrz.records.MrtdTd1;
import com.dramevik.mrz.records.MrtdTd2;
import com.dramevik.mrz.records.MrvA;
import com.dramevik.mrz.records.MrvB;
import com.dramevik.mrz.records.Passport;
import com.dramevik.mrz.records.SlovakId2_34;
import com.dramevik.mrz.types.MrzDate;
import com.dramevik.mrz.types.MrzSex;

/**
 * Reads machine-readable zones (ICAO 9303): TD1 (3 lines of 30), TD2 (2 of 36), TD3 passports (2 of 44),
 * the visas MRV-A (2 of 44) and MRV-B (2 of 36), and the 2 x 34 and French ID card layouts.
 * Every check digit is verified; a wrong one is refused with {@link MrzParseException}.
 */
public final class MrzParser {

    private static final char FILLER = '<';

    /**
     * The weights 7, 3, 1 repeat over the characters: the first gets 7, the second 3, the third 1,
     * the fourth 7 again.
     */
    private static final int[] WEIGHTS = {7, 3, 1};

    private final String[] rows;

    public MrzParser(String mrz) {
        // Splits on '\n' only. A '\r' stays in the line and changes its length.
        rows = mrz.split("\n");
    }

    /**
     * Parses the lines of a machine-readable zone, joined with '\n', into the record of their layout.
     */
    public static MrzRecord parse(String mrz) {
        MrzParser parser = new MrzParser(mrz);
        MrzRecord record = parser.newRecord();
        record.fromMrz(parser);
        return record;
    }

    private MrzRecord newRecord() {
        // Every line must have the first line's length.
        int width = rows[0].length();
        for (String row : rows) {
            if (row.length() != width) {
                throw new MrzParseException("Mrz lines differ in length");
            }
        }
        // A first character V marks a visa.
        boolean visa = rows[0].charAt(0) == 'V';
        if (rows.length == 3 && width == 30) {
            return new MrtdTd1();
        } else if (rows.length == 2 && width == 36) {
            // At 36 characters, an IDFRA start wins over the visa check; otherwise V selects MRV-B
            // and anything else TD2.
            return rows[0].startsWith("IDFRA") ? new FrenchIdCard() : visa ? new MrvB() : new MrtdTd2();
        } else if (rows.length == 2 && width == 44) {
            return visa ? new MrvA() : new Passport();
        } else if (rows.length == 2 && width == 34) {
            return new SlovakId2_34();
        }
        throw new MrzParseException("Unknown mrz layout: " + rows.length + " lines of " + width);
    }

    /**
     * The field as text: fillers become spaces, those at either end are dropped.
     */
    public String parseString(MrzRange range) {
        // Inner fillers become spaces: "AB<CD<<" gives "AB CD".
        return rawValue(range).replace(FILLER, ' ').trim();
    }

    /**
     * Surname and given names of a name field written SURNAME&lt;&lt;GIVEN&lt;NAMES.
     */
    public String[] parseName(MrzRange range) {
        String name = rawValue(range);
        // A double filler splits the surname from the given names, and without one everything is
        // surname. For example, DOE<<JOHN<PAUL gives DOE and JOHN PAUL.
        int separator = name.indexOf("" + FILLER + FILLER);
        String surname = separator < 0 ? name : name.substring(0, separator);
        String givenNames = separator < 0 ? "" : name.substring(separator + 2);
        return new String[] {surname.replace(FILLER, ' ').trim(), givenNames.replace(FILLER, ' ').trim()};
    }

    /**
     * A date written YYMMDD.
     */
    public MrzDate parseDate(MrzRange range) {
        String date = rawValue(range);
        // Digits only; a filler in a date throws.
        for (int i = 0; i < date.length(); i++) {
            if (!Character.isDigit(date.charAt(i))) {
                throw new MrzParseException("Invalid date in mrz: " + date);
            }
        }
        // Year, month and day are each two digits; the century isn't settled here.
        return new MrzDate(Integer.parseInt(date.substring(0, 2)), Integer.parseInt(date.substring(2, 4)),
                Integer.parseInt(date.substring(4, 6)));
    }

    public MrzSex parseSex(int row, int column) {
        return MrzSex.fromMrz(charAt(row, column));
    }

    public char charAt(int row, int column) {
        return rows[row].charAt(column);
    }

    /**
     * Verifies the check digit at (row, column) over the given fields, taken in order.
     *
     * @throws MrzParseException if the digit read is not the one computed
     */
    public void checkDigit(int row, int column, String field, MrzRange... ranges) {
        StringBuilder data = new StringBuilder();
        for (MrzRange range : ranges) {
            data.append(rawValue(range));
        }
        int sum = 0;
        for (int i = 0; i < data.length(); i++) {
            // For example, 520727 gives 5·7 + 2·3 + 0·1 + 7·7 + 2·3 + 7·1 = 103, so the check
            // digit is 3.
            sum += value(data.charAt(i)) * WEIGHTS[i % 3];
        }
        char digit = charAt(row, column);
        // A filler in the check position counts as 0. A letter counts 10 or more and never
        // matches.
        if (value(digit) != sum % 10) {
            throw new MrzParseException("Wrong mrz checksum for " + field + ": read " + digit + ", computed " + sum % 10);
        }
    }

    private String rawValue(MrzRange range) {
        // A range past the end of its line throws StringIndexOutOfBoundsException, not
        // MrzParseException.
        return rows[range.row].substring(range.column, range.column + range.length);
    }

    /**
     * Check digit value of a character: digits as they are, A to Z from 10 to 35, the filler 0.
     */
    private static int value(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        } else if (c >= 'A' && c <= 'Z') {
            // For example, 'A' is 10 and 'Z' is 35.
            return c - 'A' + 10;
        } else if (c == FILLER) {
            return 0;
        }
        // Lowercase letters and any other character are refused.
        throw new MrzParseException("Invalid character in mrz: " + c);
    }
}

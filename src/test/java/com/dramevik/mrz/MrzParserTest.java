/*
 * Checks MrzParser on machine-readable zones. A two-line passport and a three-line ID card must
 * parse into their record fields, with '<' fillers turned into separators or dropped. A zone with
 * an altered check digit must be refused with MrzParseException, whose message names the checksum
 * failure.
 */
package com.dramevik.mrz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dramevik.mrz.records.MrtdTd1;
import com.dramevik.mrz.types.MrzDocumentCode;
import com.dramevik.mrz.types.MrzDocumentFormat;
import com.dramevik.mrz.types.MrzSex;

import org.junit.Test;

public class MrzParserTest {

    // The specimen passport of ICAO 9303.
    private static final String PASSPORT = "P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<\n"
            + "L898902C36UTO7408122F1204159ZE184226B<<<<<10";

    @Test
    public void readsThePassportLinesIntoTheirFields() {
        MrzRecord record = MrzParser.parse(PASSPORT);

        assertEquals(MrzDocumentFormat.PASSPORT, record.format);
        assertEquals(MrzDocumentCode.Passport, record.code);
        assertEquals("UTO", record.issuingCountry);
        assertEquals("ERIKSSON", record.surname);
        // The single '<' between given names becomes a space, while '<<' marks the end of the
        // surname.
        assertEquals("ANNA MARIA", record.givenNames);
        assertEquals("L898902C3", record.documentNumber);
        assertEquals("UTO", record.nationality);
        assertEquals("740812", record.dateOfBirth.toMrz());
        assertEquals(MrzSex.Female, record.sex);
        assertEquals("120415", record.expirationDate.toMrz());
    }

    @Test
    public void readsTheThreeLinesOfAnIdCard() {
        MrzRecord record = MrzParser.parse("I<UTOD231458907<<<<<<<<<<<<<<<\n"
                + "7408122F1204159UTO<<<<<<<<<<<6\n"
                + "ERIKSSON<<ANNA<MARIA<<<<<<<<<<");

        assertEquals(MrzDocumentFormat.MRTD_TD1, record.format);
        // The nine-character document number is followed by its check digit and then filler, none
        // of which is kept.
        assertEquals("D23145890", record.documentNumber);
        assertEquals("ERIKSSON", record.surname);
        assertEquals("ANNA MARIA", record.givenNames);
        assertEquals(12, record.dateOfBirth.day);
        // The TD1 optional field here is all '<' filler, which parses to an empty string rather
        // than null.
        assertEquals("", ((MrtdTd1) record).optional);
    }

    @Test
    public void refusesAWrongCheckDigit() {
        try {
            // Changing the birth-date check digit from 2 to 3 leaves the date 740812 itself
            // intact, so only the checksum can reject it.
            MrzParser.parse(PASSPORT.replace("7408122F", "7408123F"));
            fail("a wrong check digit was accepted");
        } catch (MrzParseException e) {
            // The message is passed to the assertion so a failure shows the actual text when it
            // lacks the checksum wording.
            assertTrue(e.getMessage(), e.getMessage().contains("Wrong mrz checksum"));
        }
    }
}

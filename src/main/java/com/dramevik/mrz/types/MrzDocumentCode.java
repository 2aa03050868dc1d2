/*
 * Maps the first two characters of a machine-readable zone to a document kind. Only the first
 * character decides, except that an A also looks at the second, and any unlisted first character
 * throws MrzParseException.
 */
package com.dramevik.mrz.types;

import com.dramevik.mrz.MrzParseException;

/**
 * The kind of document, from the first two characters of the zone.
 */
public enum MrzDocumentCode {
    Passport,
    Visa,
    CrewMember,
    TypeA,
    TypeC,
    TypeI;

    public static MrzDocumentCode of(char code1, char code2) {
        switch (code1) {
            case 'P':
                return Passport;
            case 'V':
                return Visa;
            case 'A':
                // For example, AC gives CrewMember, while AV or A< give TypeA.
                return code2 == 'C' ? CrewMember : TypeA;
            case 'C':
                return TypeC;
            case 'I':
                return TypeI;
            default:
                throw new MrzParseException("Unknown document code in mrz: " + code1 + code2);
        }
    }
}

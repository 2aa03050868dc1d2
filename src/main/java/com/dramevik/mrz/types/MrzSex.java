package com.dramevik.mrz.types;

import com.dramevik.mrz.MrzParseException;

public enum MrzSex {
    Male,
    Female,
    Unspecified;

    /**
     * M, F, or the filler or X when the sex is not given.
     */
    public static MrzSex fromMrz(char sex) {
        switch (sex) {
            case 'M':
                return Male;
            case 'F':
                return Female;
            // The filler and X both read as unspecified. Any other character fails the parse,
            // lowercase letters included.
            case '<':
            case 'X':
                return Unspecified;
            default:
                throw new MrzParseException("Invalid sex in mrz: " + sex);
        }
    }
}

package garravia;

import java.security.SecureRandom;

/**
 * Represents the lengths for the output of random bytes.
 */
public enum SecretLength {
    /**
     * Input keying material for the HKDF in wrapSecret.
     */
    MASTERSECRET(48),

    //256 bit of server randomness.
    SERVERRANDOM(32),

    //IV for CBC encryption with 128 bit block cipher.
    IVRANDOM(16);

    /**
     * Length in bytes.
     */
    public final int length;

    //Shared source of random bytes.
    public final static SecureRandom random = new SecureRandom();

    SecretLength(final int length) {
        this.length = length;
    }
}

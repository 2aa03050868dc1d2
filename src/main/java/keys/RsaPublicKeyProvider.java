package keys;

import crypto.KeyProvider;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;

/**
 * The state of one licence exchange: the server's wrapped public key and ephemeral value from the
 * activation data, the key shared with the server, the session seed and the licence the server names.
 */
public class RsaPublicKeyProvider {

    /** Where the session's 64 bytes start in the seed. */
    private static final int SEED_OFFSET = 49;

    public Object wrappedKey;
    public Object ephemeral;
    public Object sessionSeed;
    public Object license;

    private Key key;
    private KeyProvider keyProvider;

    public RsaPublicKeyProvider(byte[] wrappedKey, byte[] ephemeral) {
        this.wrappedKey = wrappedKey;
        this.ephemeral = ephemeral;
    }

    /**
     * Takes the values given: the shared key and the side it is held for, this side's random (the
     * session seed is built from it), the licence from the server. A null value keeps the current one.
     */
    public void apply(Key key, byte[] random, byte[] license, KeyProvider keyProvider)
            throws GeneralSecurityException {
        // Each value is taken only when non-null, so a later call can add the licence without
        // resetting the key.
        if (key != null) {
            this.key = key;
        }
        if (keyProvider != null) {
            this.keyProvider = keyProvider;
        }
        if (license != null) {
            this.license = license;
        }
        // random needs at least 32 bytes, or arraycopy and update throw; only the first 32 are
        // used.
        if (random != null) {
            // the seed: a zero header, this side's random, then its digest bound to the server's ephemeral
            byte[] seed = new byte[SEED_OFFSET + 64];
            System.arraycopy(random, 0, seed, SEED_OFFSET, 32);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(random, 0, 32);
            // ephemeral must be a byte[]; the fields are typed Object, so anything else fails
            // here.
            digest.update((byte[]) ephemeral);
            digest.digest(seed, SEED_OFFSET + 32, 32);
            this.sessionSeed = seed;
        }
    }

    public void init(Key key, byte[] random, byte[] license, KeyProvider keyProvider)
            throws GeneralSecurityException {
        // Same as apply.
        apply(key, random, license, keyProvider);
    }

    /** The key shared with the server, held for the given side. */
    public Key keyFrom(KeyProvider keyProvider) throws InvalidKeyException {
        // An identity check: the very KeyProvider instance given to apply, not an equal one;
        // before any key is set it always throws.
        if (key == null || keyProvider != this.keyProvider) {
            throw new InvalidKeyException("No key shared with the licence server");
        }
        return key;
    }

    /** Binds a message digest to this exchange: the server's values and the licence, once known. */
    public void digestWith(MessageDigest digest) {
        // The update order fixes the digest, and a digest taken before the licence is known
        // differs from one taken after.
        digest.update((byte[]) ephemeral);
        digest.update((byte[]) wrappedKey);
        if (license != null) {
            digest.update((byte[]) license);
        }
    }
}

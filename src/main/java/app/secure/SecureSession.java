/*
 * Builds and opens the encrypted messages of an activation exchange around one
 * RsaPublicKeyProvider, which parseSpData creates from received SP data. createActivationToken and
 * decryptVerified add a trailing SHA-256 to a payload and encrypt it with AES-CBC. Their keys come
 * from deriveKey, an HMAC-SHA256 of a step number and session-seed bytes, keyed by
 * rsaKeys.keyFrom(mData). Steps 1, 2 and 3 serve the token, the reply, and the key applied after
 * each reply.
 */
package app.secure;

import crypto.CipherParams;
import crypto.KeyProvider;

import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsException;

import keys.RsaPublicKeyProvider;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SecureSession {

    public KeyProvider mData;

    public SecureSession(KeyProvider mData) {
        this.mData = mData;
    }

// ################## RESPONSE ####################

    public byte[] unwrapMessage(RsaPublicKeyProvider rsaKeys, byte[] encryptedData)
            throws LkmsException, GeneralSecurityException {
        try {
            // The finally block runs whether decryption succeeds or throws, so the step-3 key is
            // applied to rsaKeys even after an integrity failure.
            return decryptVerified(rsaKeys, 2, encryptedData);
        } finally {
            rsaKeys.apply(deriveKey(rsaKeys, 3), null, null, mData);
        }
    }


// ################## ACTIVATION ####################

    public byte[] buildEnvelope(RsaPublicKeyProvider rsaKeys)
            throws LkmsException, GeneralSecurityException {

        byte[] publicKey       = (byte[]) rsaKeys.wrappedKey;
        // Output is 32 ephemeral bytes, then the wrapped key, then a 64-byte encrypted block. With
        // a 91-byte key that makes 187 bytes, and off ends at 123.
        byte[] encryptedParts  = new byte[32 + publicKey.length + 64];
        byte[] encryptedParts2 = new byte[64];
        int off = 0;

        // restitue l'ephemère
        byte[] ephemeralRecrypted = (byte[]) rsaKeys.ephemeral;

        System.arraycopy(ephemeralRecrypted, 0, encryptedParts, off, 32);
        off += 32;

        // restitue la clef publique
        System.arraycopy(publicKey, 0, encryptedParts, off, publicKey.length);
        off += publicKey.length;

        // génère la clef partagée
        SecureRandom secureRandom = new SecureRandom();
        byte[] sharedKey = new byte[32];
        secureRandom.nextBytes(sharedKey);
        // The fresh random key is handed to rsaKeys before sessionSeed and keyFrom are read below.
        rsaKeys.apply(null, sharedKey, null, null);

        // copie 64 octets de la graine de session
        System.arraycopy((byte[]) rsaKeys.sessionSeed, 49, encryptedParts, off, 64);

        // génère le checksum
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // The hash of the first 32 seed bytes plus the public key overwrites the last 32 copied
        // seed bytes, so the block becomes half seed, half checksum.
        digest.update(encryptedParts, off, 32);
        digest.update(publicKey);
        digest.digest(encryptedParts, off + 32, 32);
        KeyProvider d = mData;
        Key key = rsaKeys.keyFrom(d);
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key, CipherParams.IV);
        // NoPadding needs a multiple of 16 bytes. The 64 bytes are four AES blocks, encrypted into
        // a separate buffer and copied back over the plain bytes.
        cipher.doFinal(encryptedParts, off, 64, encryptedParts2);

        // restitue aussi les octets chiffrés
        System.arraycopy(encryptedParts2, 0, encryptedParts, off, 64);

        return encryptedParts;
    }

    public Key deriveKey(RsaPublicKeyProvider rsaKeys, int step)
            throws LkmsException, GeneralSecurityException {

        // The 69-byte block holds the step (cast to a byte) in b[1], seed bytes 49 to 112 in
        // b[3..66], and 3 in b[67]; the rest is zero. The 32-byte HMAC becomes an AES-256 key.
        byte[] b = new byte[3 + 64 + 2];
        b[1] = (byte)step;
        System.arraycopy((byte[]) rsaKeys.sessionSeed, 49, b, 3, 64);
        b[67] = 3;
        KeyProvider d = mData;
        Key key = rsaKeys.keyFrom(d);
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(key);
        byte[] digest = mac.doFinal(b);
        return new SecretKeySpec(digest, "AES");
    }

    public byte[] createActivationToken(RsaPublicKeyProvider rsaKeys,
                                        byte[] otp, byte[] license)
            throws LkmsException, GeneralSecurityException {

        byte[] order = "activate".getBytes();
        byte[][] all = new byte[][] {otp, license, order};

        // Each part takes one length byte plus its contents. A 6-byte otp, a null license and the
        // 8-byte order give 7 + 1 + 9 = 17.
        int len = 0;
        for (int k = 0; k < all.length; ++k) {
            len++;   // adds one byte for the length
            if (all[k] != null) len += all[k].length;
        }

        byte[] plain = new byte[len];
        int offs = 0;
        for (int k = 0; k < all.length; ++k) {
            if (all[k] != null) {
                int l = all[k].length;
                // The prefix is one byte, so each part must be at most 255 bytes long. A null part
                // is written as a single 0, the same as an empty array.
                plain[offs++] = ((byte)l);
                System.arraycopy(all[k], 0, plain, offs, l);
                offs += l;
            } else {
                plain[offs++] = 0;
            }
        }

        // we add an integrity check
        byte[] crypted = new byte[plain.length + 32];
        System.arraycopy(plain, 0, crypted, 0, plain.length);
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // digestWith feeds provider data into the hash before the plain bytes, and decryptVerified
        // hashes the same way, so the two must stay matched.
        rsaKeys.digestWith(digest);
        digest.update(plain);

        digest.digest(crypted, plain.length, 32);

        Key key = deriveKey(rsaKeys, 1);
        Cipher cipher = Cipher.getInstance("AES/CBC/pkcs5padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, CipherParams.IV);
        return cipher.doFinal(crypted);
    }

    public RsaPublicKeyProvider parseSpData(byte[] spData)
            throws LkmsException, GeneralSecurityException {

        // Bytes 0 to 31 are an AES key, 32 to 63 the ephemeral value, and the rest the wrapped
        // key, which the 65-byte minimum keeps non-empty.
        if (spData.length < 32 + 32 + 1)
            throw new LkmsException(0x21, "SP data has invalid length: " + spData.length);

        byte[] ephemeral  = Arrays.copyOfRange(spData, 32       , 32 + 32);
        byte[] wrappedKey = Arrays.copyOfRange(spData, 32 + 32, spData.length);
        Key sharedKey = new SecretKeySpec(spData, 0, 32, "AES");

        RsaPublicKeyProvider rsaKeys = new RsaPublicKeyProvider(wrappedKey, ephemeral);

        rsaKeys.apply(sharedKey, null, null, mData);
        return rsaKeys;
    }

    public byte[] decryptVerified(RsaPublicKeyProvider rsaKeys, int nonceIdx, byte[] encryptedData)
            throws LkmsException, GeneralSecurityException {

        Key key = deriveKey(rsaKeys, nonceIdx);
        Cipher cipher = Cipher.getInstance("AES/CBC/pkcs5padding");
        cipher.init(Cipher.DECRYPT_MODE, key, CipherParams.IV);
        byte[] r = cipher.doFinal(encryptedData);

        // checks integrity
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        rsaKeys.digestWith(digest);
        digest.update(r, 0, r.length - 32);
        // The last 32 decrypted bytes must match this hash or error 5 is thrown. Only the bytes
        // before the hash are returned.
        if (!Arrays.equals(digest.digest(), Arrays.copyOfRange(r, r.length - 32, r.length)))
            throw new LkmsException(5);

        return Arrays.copyOfRange(r, 0, r.length - 32);
    }

}

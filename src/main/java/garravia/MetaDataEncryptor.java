/*
 * Encrypts metadata with AES-CBC under a fresh random IV and appends an HMAC-SHA256 tag, giving
 * IV, then ciphertext, then a 32-byte tag. Both key fields must be set before encrypt is called,
 * or it throws NullPointerException. computeMac is a separate helper that MACs a list of byte
 * arrays followed by the version.
 */
package garravia;

import dramevik.bioserver.metadata.android.common.GarraViaException;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class MetaDataEncryptor {
    public SecretKey macKey;
    public SecretKey encryptionKey;

    public static byte[] encryptAes(byte[] initializationVector, byte[] data, SecretKey key)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {

        // PKCS5 padding rounds up to whole 16-byte blocks, so 20 bytes of data give 32 bytes of
        // ciphertext.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(initializationVector));
        return cipher.doFinal(data);
    }

    public static byte[] computeMac(final List<byte[]> parameters, final String version, final SecretKey key)
            throws InvalidKeyException, NoSuchAlgorithmException {
        final Mac md = Mac.getInstance("HmacSHA256");
        md.init(key);
        for (byte[] parameter :
                parameters) {
            md.update(parameter);
        }
        // The version is hashed after every parameter, and a null version throws here.
        md.update(version.getBytes(CryptoUtils.Charsets.utf8));
        return md.doFinal();
    }

    public static byte[] computeMacPrefix(final byte[] message, final int length, final String version,
            final SecretKey key) throws InvalidKeyException, NoSuchAlgorithmException {
        final Mac md = Mac.getInstance("HmacSHA256");
        md.init(key);
        // Only the first length bytes of message are authenticated.
        md.update(message, 0, length);
        // A null or empty version adds nothing, so the tag matches one computed without a version.
        final boolean versionNullOrEmpty = (version == null) || version.isEmpty();
        if (!versionNullOrEmpty) {
            md.update(version.getBytes(CryptoUtils.Charsets.utf8));
        }
        return md.doFinal();
    }



    public byte[] encrypt(byte[] metaData, String version) {
        Objects.requireNonNull(encryptionKey);
        Objects.requireNonNull(macKey);

        byte[] iv = new byte[SecretLength.IVRANDOM.length];
        // A new IV on each call makes repeated encryptions of the same data differ.
        SecretLength.random.nextBytes(iv);

        byte[] ciphertext;
        try {
            ciphertext = encryptAes(iv, metaData, encryptionKey);
            ciphertext = CryptoUtils.concat(iv, ciphertext);
            // The tag covers the IV as well as the ciphertext.
            byte[] result = computeMacPrefix(ciphertext, ciphertext.length, version, macKey);
            return CryptoUtils.concat(ciphertext, result);
        }
        catch (InvalidKeyException | IllegalBlockSizeException | BadPaddingException |
                InvalidAlgorithmParameterException | NoSuchAlgorithmException | NoSuchPaddingException e) {
            // Checked crypto exceptions become the unchecked project exception.
            throw new GarraViaException(e);
        }
    }
}

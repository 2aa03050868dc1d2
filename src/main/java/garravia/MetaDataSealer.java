package garravia;

import dramevik.bioserver.metadata.android.common.InvalidInputException;
import dramevik.bioserver.metadata.android.common.GarraViaException;

import at.favre.lib.crypto.HkdfMacFactory;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * Represents the cryptographic wrapper for meta data.
 */
public class MetaDataSealer {

    public final PublicKey publicKey;
    public final byte[] hmacKey;
    public final MetaDataEncryptor encryptor;

    /**
     * creates a MetaDataSealer instance with a received metaRootSecret and a certificate.
     * The certificate will be used to extract a RSA public key.
     * Throws a {@link InvalidInputException} if the metaRootSecret is null or if the certificate list is null or empty.
     */
    public MetaDataSealer(final byte[] metaRootSecret, final List<byte[]> certificates) {
        try {
            Objects.requireNonNull(metaRootSecret);
            if (certificates.isEmpty()) {
                throw new IllegalArgumentException("certificate list must not be empty");
            }
        } catch (Exception ex) {
            // Always throws, so the certificate lookup below runs only on valid input.
            CryptoUtils.wrapInvalidInput("Invalid params", ex);
        }
        byte[] certificate = certificates.get(0);

        final PublicKey serverCertPublicKey;
        try {
            final CertificateFactory cFactory = CertificateFactory.getInstance("X.509");
            final InputStream is = new ByteArrayInputStream(certificate);
            final X509Certificate cert = (X509Certificate) cFactory.generateCertificate(is);
            serverCertPublicKey = cert.getPublicKey();
        } catch (CertificateException e) {
            throw new GarraViaException(e);
        }

        this.hmacKey = metaRootSecret;
        this.publicKey = serverCertPublicKey;
        encryptor = new MetaDataEncryptor();
    }

    /**
     * Checks that the {@code metaData} is not null and has length greater than 0.
     * If the {@code metaData} is null a {@link InvalidInputException} is thrown with the information,
     * that the metaData must not be null. In case the length is 0 we throw a {@link InvalidInputException}.
     *
     * @param metaData the {@code metaData}
     * @throws InvalidInputException in case the {@code metaData} is null or empty.
     */
    public static void validateMetaData(final byte[] metaData) {
        try {
            Objects.requireNonNull(metaData);

            if (metaData.length <= 0) {
                throw new IllegalArgumentException("metaData length too short");
            }
        } catch (Exception ex) {
            CryptoUtils.wrapInvalidInput("Invalid params", ex);
        }
    }

    /**
     * Wraps the secrets that are needed for server side metadata decryption.
     * Derives the session keys from a fresh master secret via HKDF and encrypts
     * the master secret with the server's public key.
     *
     * @return Encrypted secrets.
     */
    public byte[] wrapSecret() {
        // Each call makes a new master secret and replaces the encryptor's keys. Data sealed
        // afterwards pairs only with the secret returned by the latest call.
        byte[] masterSecret = new byte[SecretLength.MASTERSECRET.length];
        SecretLength.random.nextBytes(masterSecret);

        // HKDF extract, using the meta root secret as salt
        byte[] salt = this.hmacKey;
        Objects.requireNonNull(salt);
        HkdfMacFactory extractMacFactory = HkdfMacFactory.Default.hmacSha256();
        // An empty salt becomes hash-length (32) zero bytes, as HKDF specifies.
        if (salt.length == 0) {
            salt = new byte[extractMacFactory.getMacLengthBytes()];
        }
        Mac extractMac = extractMacFactory.createInstance(extractMacFactory.createSecretKey(salt));
        extractMac.update(masterSecret);
        byte[] pseudoRandomKey = extractMac.doFinal();

        // HKDF expand to 48 bytes of session key material
        HkdfMacFactory hkdf = HkdfMacFactory.Default.hmacSha256();
        byte[] info = "metadata session keys".getBytes(CryptoUtils.Charsets.utf8);
        HkdfMacFactory expandMacFactory = hkdf;
        if (pseudoRandomKey == null || pseudoRandomKey.length <= 0) {
            throw new IllegalArgumentException("provided pseudoRandomKey must be at least of size 1 and not null");
        }
        Mac expandMac = expandMacFactory.createInstance(expandMacFactory.createSecretKey(pseudoRandomKey));
        if (info == null) {
            info = new byte[0];
        }
        byte[] block = new byte[0];
        // 48 / 32 rounds up to 2 blocks. The second block contributes only its first 16 bytes.
        int iterations = (int) Math.ceil((double) 48 / expandMac.getMacLength());
        // The counter is a single byte, so at most 255 blocks can be numbered.
        if (iterations > 255) {
            throw new IllegalArgumentException("out length must be maximal 255 * hash-length; requested: 48 bytes");
        }
        ByteBuffer buffer = ByteBuffer.allocate(48);
        int remaining = 48;
        int counter = 0;
        while (counter < iterations) {
            // Each block is HMAC(PRK, previous block || info || counter); the previous block is
            // empty for the first one.
            expandMac.update(block);
            expandMac.update(info);
            counter++;
            expandMac.update((byte) counter);
            block = expandMac.doFinal();
            int count = Math.min(remaining, block.length);
            buffer.put(block, 0, count);
            remaining -= count;
        }
        byte[] sessionSecrets = buffer.array();

        // Bytes 0-15 form the AES-128 key and bytes 16-47 the 32-byte HMAC key.
        encryptor.encryptionKey =
                new SecretKeySpec(Arrays.copyOfRange(sessionSecrets, 0, 16), "AES");
        encryptor.macKey = new SecretKeySpec(Arrays.copyOfRange(
                sessionSecrets, 16, sessionSecrets.length),"HmacSHA256");

        // Only the master secret is returned, encrypted under the certificate's key; the session
        // keys never leave this object.
        byte[] encryptedSecret = encryptWithPublicKey(masterSecret, this.publicKey);
        return encryptedSecret;
    }

    /**
     * Computes the MAC over the feedback and the version and compares it with the provided metaData.
     *
     * @throws GarraViaException in case we couldn't compute the MAC or it doesn't match the metaData.
     */
    public void verifyMac(List<byte[]> feedback, byte[] metaData, String version)
            throws GarraViaException {
        // metaData must be the complete 32-byte tag. Calling before wrapSecret throws
        // NullPointerException, which is not wrapped.
        validateMetaData(metaData);
        Objects.requireNonNull(encryptor.macKey);
        byte[] computedMac;
        try {
            computedMac = MetaDataEncryptor.computeMac(feedback, version, encryptor.macKey);
        } catch (InvalidKeyException | NoSuchAlgorithmException e) {
            throw new GarraViaException(e);
        }
        if (!CryptoUtils.constantTimeEquals(computedMac, metaData)) {
            throw new GarraViaException("MAC verification failed");
        }
    }

    private static byte[] encryptWithPublicKey(byte[] data, PublicKey publicKey) {
        try {
            // With OAEP over SHA-1, a 2048-bit key can hold up to 214 bytes, well above the
            // 48-byte master secret.
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA1AndMGF1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return cipher.doFinal(data);
        } catch (InvalidKeyException | IllegalBlockSizeException | BadPaddingException
                | NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new GarraViaException(e);
        }
    }
}

package rsa;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

/**
 * The payment gateway's RSA public key of a transaction (its {@code publicKeyValue}: the Base64 of
 * the key's X.509 encoding), which seals the card data's AES key.
 */
public final class RsaPublicKeyProvider {
    private final String publicKeyValue;

    public RsaPublicKeyProvider(String publicKeyValue) {
        this.publicKeyValue = publicKeyValue;
    }

    /**
     * The key is parsed on each call, so a malformed key throws here and not in the constructor.
     */
    public PublicKey publicKey() throws GeneralSecurityException {
        // Strips PEM header and footer lines and all whitespace first, so both bare Base64 and a
        // PEM block decode.
        byte[] encoded = Base64.decode(publicKeyValue.replaceAll("-----[A-Z ]+-----|\\s", ""), Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
    }
}

package crypto;

import javax.crypto.spec.IvParameterSpec;

/**
 * Cipher parameters of the licence exchange: each message has its own derived key, so the IV is fixed.
 */
public final class CipherParams {

    public static final IvParameterSpec IV = new IvParameterSpec(new byte[16]);

    private CipherParams() {
    }
}

package random;

import crypto.KeyProvider;

/**
 * This device's side of a licence exchange.
 */
public class SecureRandomProvider implements KeyProvider {
}

/*
 * Class loading runs the static block once. It sets the two deprecated config fields to the
 * default RegistryConfig, then registers the key manager with new-key creation allowed along with
 * the deterministic AEAD wrapper. A GeneralSecurityException from either registration becomes
 * ExceptionInInitializerError, and the class then fails to load.
 */
package crypto.aessiv;

import java.security.GeneralSecurityException;

import com.google.crypto.tink.Registry;
import com.google.crypto.tink.daead.DeterministicAeadWrapper;
import com.google.crypto.tink.proto.RegistryConfig;

/** Registers the AES-SIV key manager and its primitive wrapper. */
public final class AesSivRegistration {
  @Deprecated
  public static final RegistryConfig template;

  @Deprecated
  public static final RegistryConfig rawTemplate;

  static {
    new AesSivKeyManager();
    template = RegistryConfig.getDefaultInstance();
    rawTemplate = RegistryConfig.getDefaultInstance();
    try {
      Registry.registerKeyManager(new AesSivKeyManager(), true);
      DeterministicAeadWrapper.register();
    } catch (GeneralSecurityException e) {
      throw new ExceptionInInitializerError(e);
    }
  }
}

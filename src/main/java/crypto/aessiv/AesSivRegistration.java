package crypto.aessiv;

import java.security.GeneralSecurityException;

import proto.RegistryConfig;

import tink.Registry;

/** Registers the AES-SIV key manager and its primitive wrapper. */
public final class AesSivRegistration {
  @Deprecated
  public static final RegistryConfig template;

  @Deprecated
  public static final RegistryConfig rawTemplate;

  static {
    new AesSivKeyManager();
    template = RegistryConfig.y();
    rawTemplate = RegistryConfig.y();
    try {
      Registry.registerKeyManager(new AesSivKeyManager(), true);
      Registry.registerPrimitiveWrapper(new AesSivKeyTypeRegistrar());
    } catch (GeneralSecurityException e) {
      throw new ExceptionInInitializerError(e);
    }
  }
}

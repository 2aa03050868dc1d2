/*
 * Wraps the three MorphoLite runtime modalities and converts runtime values back to these
 * constants by name, through enum2enum, which the static block fills once.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data;


import java.util.HashMap;
import java.util.Map;

public enum BiometricModality {
  UNKNOWN(com.jalravik.rt.MorphoLite.BiometricModality.UNKNOWN),
  FACE(com.jalravik.rt.MorphoLite.BiometricModality.FACE),
  FRICTION_RIDGE(com.jalravik.rt.MorphoLite.BiometricModality.FRICTIONRIDGE);

  private static final Map<com.jalravik.rt.MorphoLite.BiometricModality, String> enum2enum = new HashMap<>();

  private final com.jalravik.rt.MorphoLite.BiometricModality biometricModality;

  BiometricModality(final com.jalravik.rt.MorphoLite.BiometricModality biometricModality) {
    this.biometricModality = biometricModality;
  }

  static {
    for (BiometricModality x : BiometricModality.values()) {
      BiometricModality.enum2enum.put(x.getBiometricModality(), x.name());
    }
  }

  /**
   * Looks up the name, then calls valueOf, so a runtime value that no constant wraps, or null,
   * makes valueOf throw NullPointerException.
   */
  public static BiometricModality getEnum(final com.jalravik.rt.MorphoLite.BiometricModality biometricModality) {
    return BiometricModality.valueOf(BiometricModality.enum2enum.get(biometricModality));
  }

  public com.jalravik.rt.MorphoLite.BiometricModality getBiometricModality() {
    return this.biometricModality;
  }
}

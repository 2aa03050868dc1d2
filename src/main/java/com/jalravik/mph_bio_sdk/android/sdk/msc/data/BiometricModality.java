package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

import com.jalravik.rt.MorphoLite;

import java.util.HashMap;
import java.util.Map;

public enum BiometricModality {
  UNKNOWN(MorphoLite.BiometricModality.UNKNOWN),
  FACE(MorphoLite.BiometricModality.FACE),
  FRICTION_RIDGE(MorphoLite.BiometricModality.FRICTIONRIDGE);

  private static final Map<MorphoLite.BiometricModality, String> enum2enum = new HashMap<>();

  private final MorphoLite.BiometricModality biometricModality;

  BiometricModality(final MorphoLite.BiometricModality biometricModality) {
    this.biometricModality = biometricModality;
  }

  static {
    for (BiometricModality x : BiometricModality.values()) {
      BiometricModality.enum2enum.put(x.getBiometricModality(), x.name());
    }
  }

  public static BiometricModality getEnum(final MorphoLite.BiometricModality biometricModality) {
    return BiometricModality.valueOf(BiometricModality.enum2enum.get(biometricModality));
  }

  public MorphoLite.BiometricModality getBiometricModality() {
    return this.biometricModality;
  }
}

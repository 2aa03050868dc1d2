/*
 * Translates biometric locations between this SDK, the MorphoLite runtime enum and integer MSC
 * codes. Each constant wraps a runtime value, enum2enum maps that value back to the constant's
 * name for getEnum, and two switch methods convert to and from MSC codes. Only face, the eight
 * non-thumb fingers and the three hand constants have MSC codes, so converting any other constant
 * throws, and no code maps back to them.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data;


import java.util.HashMap;
import java.util.Map;

public enum BiometricLocation {
  FACE_FRONTAL(com.jalravik.rt.MorphoLite.BiometricLocation.FACE_FRONTAL),

  FINGER_RIGHT_INDEX(com.jalravik.rt.MorphoLite.BiometricLocation.FINGER_RIGHT_INDEX),
  FINGER_RIGHT_MIDDLE(com.jalravik.rt.MorphoLite.BiometricLocation.FINGER_RIGHT_MIDDLE),
  FINGER_RIGHT_RING(com.jalravik.rt.MorphoLite.BiometricLocation.FINGER_RIGHT_RING),
  FINGER_RIGHT_LITTLE(com.jalravik.rt.MorphoLite.BiometricLocation.FINGER_RIGHT_LITTLE),
  FINGER_RIGHT_THUMB(com.jalravik.rt.MorphoLite.BiometricLocation.FINGER_RIGHT_THUMB),
  FINGER_RIGHT_FOUR(com.jalravik.rt.MorphoLite.BiometricLocation.FINGER_RIGHT_FOUR),
  FINGER_LEFT_INDEX(com.jalravik.rt.MorphoLite.BiometricLocation.FINGER_LEFT_INDEX),
  FINGER_LEFT_MIDDLE(com.jalravik.rt.MorphoLite.BiometricLocation.FINGER_LEFT_MIDDLE),
  FINGER_LEFT_RING(com.jalravik.rt.MorphoLite.BiometricLocation.FINGER_LEFT_RING),
  FINGER_LEFT_LITTLE(com.jalravik.rt.MorphoLite.BiometricLocation.FINGER_LEFT_LITTLE),
  FINGER_LEFT_THUMB(com.jalravik.rt.MorphoLite.BiometricLocation.FINGER_LEFT_THUMB),
  FINGER_LEFT_FOUR(com.jalravik.rt.MorphoLite.BiometricLocation.FINGER_LEFT_FOUR),
  FINGER_UNKNOWN(com.jalravik.rt.MorphoLite.BiometricLocation.FINGER_UNKNOWN),

  HAND_LEFT(com.jalravik.rt.MorphoLite.BiometricLocation.HAND_LEFT),
  HAND_RIGHT(com.jalravik.rt.MorphoLite.BiometricLocation.HAND_RIGHT),
  HAND_UNKNOWN(com.jalravik.rt.MorphoLite.BiometricLocation.HAND_UNKNOWN),

  /**
   * UNKNOWN has no runtime value, so it is stored under the null key, which HashMap accepts.
   */
  UNKNOWN(null);

  /**
   * Keyed by runtime value; the static block below fills it after this field is initialised,
   * because static initialisers run in textual order.
   */
  private static final Map<com.jalravik.rt.MorphoLite.BiometricLocation, String> enum2enum = new HashMap<>();

  private final com.jalravik.rt.MorphoLite.BiometricLocation biometricValue;

  BiometricLocation(final com.jalravik.rt.MorphoLite.BiometricLocation rtValue) {
    this.biometricValue = rtValue;
  }

  static {
    for (BiometricLocation x : BiometricLocation.values()) {
      BiometricLocation.enum2enum.put(x.getBiometricValue(), x.name());
    }
  }

  /**
   * Inverse of getMSCBiometricLocation for the twelve listed codes; any other code, such as
   * 0x5001, throws IllegalArgumentException.
   */
  public static BiometricLocation getBiometricLocationFromMSC(final int mscBiometricLocation) {

    switch (mscBiometricLocation) {
      case 0x2001:
        return FACE_FRONTAL;

      case 0x5002:
        return FINGER_RIGHT_INDEX;
      case 0x5003:
        return FINGER_RIGHT_MIDDLE;
      case 0x5004:
        return FINGER_RIGHT_RING;
      case 0x5005:
        return FINGER_RIGHT_LITTLE;

      case 0x5007:
        return FINGER_LEFT_INDEX;
      case 0x5008:
        return FINGER_LEFT_MIDDLE;
      case 0x5009:
        return FINGER_LEFT_RING;
      case 0x500A:
        return FINGER_LEFT_LITTLE;

      case 0x8000:
        return HAND_UNKNOWN;
      case 0x8001:
        return HAND_RIGHT;
      case 0x8002:
        return HAND_LEFT;

      default:
        throw new IllegalArgumentException(
            "Biometric location not valid: " + mscBiometricLocation);
    }
  }

  /**
   * getEnum(null) returns UNKNOWN through the null key; a runtime value absent from the map passes
   * null to valueOf, which throws NullPointerException.
   */
  public static BiometricLocation getEnum(final com.jalravik.rt.MorphoLite.BiometricLocation biometricLocation) {
    return BiometricLocation.valueOf(BiometricLocation.enum2enum.get(biometricLocation));
  }

  /**
   * Finger codes are an offset plus 0x5000: FINGER_LEFT_LITTLE gives 0x0A + 0x5000 = 0x500A, which
   * getBiometricLocationFromMSC maps back.
   */
  public static int getMSCBiometricLocation(BiometricLocation biometricLocation) {

    switch (biometricLocation) {
      case FACE_FRONTAL:
        return 0x2001;

      case FINGER_RIGHT_INDEX:
        return 0x02 + 0x5000;
      case FINGER_RIGHT_MIDDLE:
        return 0x03 + 0x5000;
      case FINGER_RIGHT_RING:
        return 0x04 + 0x5000;
      case FINGER_RIGHT_LITTLE:
        return 0x05 + 0x5000;

      case FINGER_LEFT_INDEX:
        return 0x07 + 0x5000;
      case FINGER_LEFT_MIDDLE:
        return 0x08 + 0x5000;
      case FINGER_LEFT_RING:
        return 0x09 + 0x5000;
      case FINGER_LEFT_LITTLE:
        return 0x0A + 0x5000;

      case HAND_UNKNOWN:
        return 0x8000;
      case HAND_RIGHT:
        return 0x8001;
      case HAND_LEFT:
        return 0x8002;

      // Reached by the thumbs, the FOUR constants, FINGER_UNKNOWN and UNKNOWN; a null argument
      // fails before this with NullPointerException in the switch.
      default:
        throw new IllegalArgumentException("Biometric location not valid: " + biometricLocation);
    }
  }

  public com.jalravik.rt.MorphoLite.BiometricLocation getBiometricValue() {
    return this.biometricValue;
  }
}

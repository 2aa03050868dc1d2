/*
 * Maps biometric body locations to integer codes, grouped per modality in blocks starting at
 * multiples of 4096. Each constant with an explicit code resets the counter in Next. The
 * unnumbered constants after it count upward from that code: IRIS_UNKNOWN is 4096, so IRIS_RIGHT,
 * IRIS_LEFT and IRIS_BOTH get 4097, 4098 and 4099.
 */
package com.jalravik.rt.MorphoLite;

public enum BiometricLocation {
   IRIS_UNKNOWN(4096),
   IRIS_RIGHT,
   IRIS_LEFT,
   IRIS_BOTH,
   FACE_UNKNOWN(8192),
   FACE_FRONTAL,
   TATTOO_UNKNOWN(12288),
   VEIN_UNKNOWN(16384),
   FINGER_UNKNOWN(20480),
   /**
    * FINGER_RIGHT_THUMB gets 20481, and the ten finger constants run to FINGER_LEFT_LITTLE at
    * 20490.
    */
   FINGER_RIGHT_THUMB,
   FINGER_RIGHT_INDEX,
   FINGER_RIGHT_MIDDLE,
   FINGER_RIGHT_RING,
   FINGER_RIGHT_LITTLE,
   FINGER_LEFT_THUMB,
   FINGER_LEFT_INDEX,
   FINGER_LEFT_MIDDLE,
   FINGER_LEFT_RING,
   FINGER_LEFT_LITTLE,
   FINGER_UNKNWON_FOUR(24576),
   FINGER_RIGHT_FOUR,
   FINGER_LEFT_FOUR,
   FINGER_BOTH_THUMBS,
   FINGER_BOTH_INDEX,
   PALM_UNKNOWN(28672),
   PALM_RIGHT_UPPER,
   PALM_RIGHT_LOWER,
   PALM_RIGHT_WRITER,
   PALM_LEFT_UPPER,
   PALM_LEFT_LOWER,
   PALM_LEFT_WRITER,
   HAND_UNKNOWN(32768),
   HAND_RIGHT,
   HAND_LEFT,
   FRICTIONRIDGE_UNKNOWN(36864);

   public final int value() { return value; }

   private final int value;

   private BiometricLocation(int swigValue) {
      value = swigValue;
      Next.next = swigValue+1;
   }

   /**
    * Copies another constant's code and resumes numbering after it.
    */
   private BiometricLocation(BiometricLocation swigEnum) {
      value = swigEnum.value;
      Next.next = value+1;
   }

   private BiometricLocation() {
      value = Next.next++;
   }

   public static BiometricLocation valueOf(int swigValue) {
      BiometricLocation[] swigValues = BiometricLocation.class.getEnumConstants();
      // Every code is at least 4096 while there are only 35 constants, so this index shortcut
      // never matches and lookups use the scan; unknown codes throw IllegalArgumentException.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].value == swigValue)
         return swigValues[swigValue];
      for (BiometricLocation swigEnum : swigValues)
         if (swigEnum.value == swigValue)
            return swigEnum;
      throw new IllegalArgumentException("No enum " + BiometricLocation.class + " with value " + swigValue);
   }

   /**
    * Holds the running code while constants initialize; a nested class is needed because enum
    * constructors cannot read the enum's own non-constant static fields.
    */
   public static class Next {
      private static int next = 0;

      private Next() {}
   }
}

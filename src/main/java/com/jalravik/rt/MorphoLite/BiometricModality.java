/*
 * Maps biometric modalities to native integer codes, using the same counter scheme as
 * BiometricLocation. UNKNOWN comes first with no explicit code, so it takes Next's initial value
 * of 0. The other codes equal the block starts in BiometricLocation; for example, FACE is 8192,
 * like FACE_UNKNOWN.
 */
package com.jalravik.rt.MorphoLite;

public enum BiometricModality {
   UNKNOWN,
   IRIS(4096),
   FACE(8192),
   TATTOO(12288),
   VEIN(16384),
   FRICTIONRIDGE(20480);

   public final int value() { return value; }

   private final int value;

   private BiometricModality(int swigValue) {
      value = swigValue;
      Next.next = swigValue+1;
   }

   private BiometricModality(BiometricModality swigEnum) {
      value = swigEnum.value;
      Next.next = value+1;
   }

   private BiometricModality() {
      value = Next.next++;
   }

   public static BiometricModality valueOf(int swigValue) {
      BiometricModality[] swigValues = BiometricModality.class.getEnumConstants();
      // Only UNKNOWN, with code 0 at index 0, is found by this shortcut; every other code goes
      // through the scan.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].value == swigValue)
         return swigValues[swigValue];
      for (BiometricModality swigEnum : swigValues)
         if (swigEnum.value == swigValue)
            return swigEnum;
      throw new IllegalArgumentException("No enum " + BiometricModality.class + " with value " + swigValue);
   }

   public static class Next {
      private static int next = 0;

      private Next() {}
   }
}

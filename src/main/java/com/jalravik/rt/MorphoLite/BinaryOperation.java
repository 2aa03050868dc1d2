/*
 * Maps binary filter operations to the integer codes passed to native code. A constant given an
 * explicit code resets the shared counter in Next, so an unnumbered constant would take the
 * previous code plus one. valueOf(int) first tries the code as an array index. It falls back to a
 * linear search and throws IllegalArgumentException when no constant matches.
 */
package com.jalravik.rt.MorphoLite;

public enum BinaryOperation {

   ALWAYS_SUCCESS(0),

   MASK_AT_LEAST_ONE(1);

   public final int getValue() { return value; }

   private final int value;

   private BinaryOperation(int swigValue) {
      value = swigValue;
      Next.next = swigValue+1;
   }

   private BinaryOperation() {
      value = Next.next++;
   }

   public static BinaryOperation valueOf(int swigValue) {
      BinaryOperation[] swigValues = BinaryOperation.class.getEnumConstants();
      // Fast path: codes 0 and 1 equal the ordinals here, so both are found by index without
      // scanning.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].value == swigValue)
         return swigValues[swigValue];
      for (BinaryOperation swigEnum : swigValues)
         if (swigEnum.value == swigValue)
            return swigEnum;
      throw new IllegalArgumentException("No enum " + BinaryOperation.class + " with value " + swigValue);
   }

   public static class Next {
      private static int next = 0;

      private Next() {}
   }
}

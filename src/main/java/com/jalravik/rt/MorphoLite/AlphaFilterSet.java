/*
 * Wraps a native filter set held behind a ByteBuffer handle and forwards filter additions to
 * MLJNI. An instance either creates its own native object or wraps one owned by a parent Item.
 * delete frees native memory only in the first case. It then clears the handle, so later calls
 * through pointer() throw IllegalStateException.
 */
package com.jalravik.rt.MorphoLite;

import java.nio.ByteBuffer;

public class AlphaFilterSet {

   private ByteBuffer pointer;

   private Item container;

   public AlphaFilterSet(ByteBuffer pointer, Item parent) {
      this.pointer = pointer;
      this.container = parent;
   }

   public AlphaFilterSet() {
      pointer = MLJNI.new_AlphaFilterSet();
}

   public void addBinaryFilter(int p_n_mask, BinaryOperation p_n_op, byte[] p_n_value) {
      // The operation is passed to native code as its integer code from getValue.
      MLJNI.AlphaFilterSet_addBinaryFilter(pointer(), p_n_mask, p_n_op.getValue(), p_n_value);
   }

   public void addNumericFilter(long p_n_mask, NumericOperation p_n_op, long p_n_value, final long p_n_value2) {
      MLJNI.AlphaFilterSet_addNumericFilter(pointer(), p_n_mask, p_n_op.value(), p_n_value, p_n_value2);
   }

   /**
    * Synchronized and guarded by the null check, so an explicit call followed by finalize frees
    * the native object at most once.
    */
   public synchronized void delete() {
      if (pointer != null) {
         // Sets wrapped from a parent Item leave freeing to that owner; only self-created sets are
         // released here.
         if (container == null) {
            MLJNI.delete_AlphaFilterSet(pointer(), true);
         }
         container = null;
         pointer = null;
      }
   }

   @Override
   public void finalize() {
      delete();
   }

   public ByteBuffer pointer() {
      if (pointer != null) {
         return pointer;
      } else {
         throw new IllegalStateException();
      }
   }

   /**
    * Returns null for a null set instead of throwing.
    */
   public static ByteBuffer pointer(AlphaFilterSet self) {
      return self == null ? null : self.pointer();
}
}

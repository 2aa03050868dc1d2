/*
 * Base for a group of biometric slots tied to a native object through a ByteBuffer handle, an id
 * and an optional owning Item. Subclasses fill m_o_Slots and name the modality, and size reports
 * the slot count. delete only drops the Java references and makes no native call; after it,
 * pointer() throws IllegalStateException.
 */
package com.jalravik.rt.MorphoLite;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public abstract class BiometricSet {
   public long m_l_Id;
   public final ArrayList<BiometricSlot> m_o_Slots= new ArrayList<BiometricSlot>();

   public BiometricSet (ByteBuffer pointer, Item parent, long id) {
      m_o_Pointer = pointer;
      m_o_Container = parent;
      m_l_Id = id;
   }

   public ByteBuffer m_o_Pointer;
   public Item m_o_Container;

   public void delete() {
      m_o_Pointer = null;
      m_o_Container = null;
   }

   public long getId() {
      return m_l_Id;
   }

   public ByteBuffer pointer() {
      if (m_o_Pointer != null) {
         return m_o_Pointer;
      } else {
         throw new IllegalStateException();
      }
   }

   /**
    * Returns null for a null set instead of throwing.
    */
   public static ByteBuffer pointer(BiometricSet self) {
      return self == null ? null : self.pointer();
      }

   /**
    * Counts the Java-side list only, widened to long.
    */
   public long size() {
      return m_o_Slots.size();
   }

   public abstract BiometricModality getType();
}

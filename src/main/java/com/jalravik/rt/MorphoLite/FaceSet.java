package com.jalravik.rt.MorphoLite;

import java.nio.ByteBuffer;

/**
 * The class that store all biometric information associated with a face.
 * A new instance can only be created from an already existing item.
 */
public class FaceSet extends BiometricSet
{
    /**
     * The container and index are kept by the base class for this set's slots.
     */
    public FaceSet(ByteBuffer i_o_Pointer, final Item i_o_Container, long i_l_Index)
    {
        super(i_o_Pointer, i_o_Container, i_l_Index);

    }

    /**
     * Add a slot dedicated to face and assigned to a modality.
     * 
     * @param i_e_Location
     *            The location of the new slot
     * @return the new slot
     */
    public FaceSlot add(BiometricLocation i_e_Location)
    {
        // The slot is created on the native side first. The Java wrapper only refers to it.
        final ByteBuffer l_pc_Slot = MLJNI.FaceSet_add(pointer(), i_e_Location.value());
        // The slot gets the same container item as this set.
        FaceSlot l_o_Slot = new FaceSlot(l_pc_Slot, m_o_Container, i_e_Location);
        // Recording the slot locally is what lets get(int) find it. Indices follow the order of
        // add() calls.
        m_o_Slots.add(l_o_Slot);
        return l_o_Slot;
    }

    /**
     * Get the slot at index
     * 
     * @param i_l_SlotIndex
     *            The index of the slot to retrieve
     * @return The slot at index
     */
    public FaceSlot get(int i_l_SlotIndex)
    {
        // This cast holds for slots created by add(), which are always FaceSlot.
        return (FaceSlot) m_o_Slots.get(i_l_SlotIndex);
    }

    /**
     * Get the face modality (it will be biometric MODALITY_FACE)
     * 
     * @return biometric MODALITY_FACE
     */
    @Override
    public BiometricModality getType()
    {
        return BiometricModality.FACE;
    }
}

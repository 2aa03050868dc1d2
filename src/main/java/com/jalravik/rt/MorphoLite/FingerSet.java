package com.jalravik.rt.MorphoLite;

import java.nio.ByteBuffer;

/**
 * The class that store all biometric information associated with a finger.
 * A new instance can only be created from an already existing item.
 */
public class FingerSet extends BiometricSet
{
    /**
     * Constructor for a finger biometric set.
     * 
     * @param i_o_Pointer
     *            Pointer to native biometric set object
     * @param i_o_Instance
     *            Instance supervisor
     * @param i_l_Index
     *            Index of the biometric set in regard to the encompassing item
     */
    public FingerSet(ByteBuffer i_o_Pointer, final Item i_o_Instance, long i_l_Index)
    {
        // The item and index go to the base class, which uses them for every slot this set adds.
        super(i_o_Pointer, i_o_Instance, i_l_Index);
    }

    /**
     * Add a slot dedicated to finger and assigned to a modality.
     * 
     * @param i_e_Location
     *            The finger location
     * @return The slot created
     */
    public FingerSlot add(BiometricLocation i_e_Location)
    {
        // The native slot is created first. A failure there leaves the local slot list unchanged.
        final ByteBuffer l_pc_Slot = MLJNI.FingerSet_add(pointer(), i_e_Location.value());
        // The FingerSlot constructor takes the location before the item, unlike FaceSlot.
        FingerSlot l_o_Slot = new FingerSlot(l_pc_Slot, i_e_Location, m_o_Container);
        // Recording the slot here is what makes get(int) return it, in order of addition.
        m_o_Slots.add(l_o_Slot);

        return l_o_Slot;
    }

    /**
     * Get the slot at index
     * 
     * @param i_l_SlotIndex
     *            The index of the slot to retrieve
     * @return The finger slot at index
     */
    public FingerSlot get(int i_l_SlotIndex)
    {
        // This cast holds for slots created by add(), which are always FingerSlot.
        return (FingerSlot) m_o_Slots.get(i_l_SlotIndex);
    }

    /**
     * Get the finger modality (it will be biometric MODALITY_FRICTIONRIDGE)
     * 
     * @return biometric MODALITY_FRICTIONRIDGE
     */
    @Override
    public BiometricModality getType()
    {
        return BiometricModality.FRICTIONRIDGE;
    }
}

package com.jalravik.rt.MorphoLite;

import java.nio.ByteBuffer;

/**
 * Object which encapsulates biometry information of a given modality.
 * A new instance can only be created from an already existing item.
 * 
 * @see FingerSet
 */
public class FingerSlot extends BiometricSlot
{
    /**
     * Constructor for a finger slot
     * 
     * @param i_o_Pointer
     *            Pointer to native slot object
     * @param i_e_Location
     *            Location of the slot
     * @param i_o_Instance
     *            Instance supervisor
     */
    public FingerSlot(ByteBuffer i_o_Pointer, BiometricLocation i_e_Location, Item i_o_Instance)
    {
        super(i_o_Pointer, i_e_Location, i_o_Instance);
    }
    
    /**
     * Get the biometric template (same as {@link #getTemplate()})
     * 
     * @return The FingerPrintTemplate for the slot
     */
    @Override
    public BiometricTemplate getBiometricTemplate()
        {
        // This returns a new wrapper on every call, the same as getTemplate().
        return getTemplate();
        }

    /**
     * Get the type of modality (it will be biometric MODALITY_FRICTIONRIDGE)
     * 
     * @return The 'modality'
     */
    @Override
    public BiometricModality getBiometry()
    {
        return BiometricModality.FRICTIONRIDGE;
    }

    /**
     * Get the finger print template
     * 
     * @return The FINGERPRINTTemplate for the slot
     */
    public FingerPrintTemplate getTemplate()
    {
        // The item is the container, so the returned template never frees the native object
        // itself.
        return new FingerPrintTemplate(MLJNI.FingerSlot_getTemplate(pointer()), m_o_Container);
    }
}

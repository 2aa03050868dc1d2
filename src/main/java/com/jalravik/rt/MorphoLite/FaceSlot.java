package com.jalravik.rt.MorphoLite;

import java.nio.ByteBuffer;

/**
 * Object which encapsulates biometry information of a given modality.
 * A new instance can only be created from an already existing item.
 * 
 * @see FaceSet
 */
public class FaceSlot extends BiometricSlot
{
    /**
     * Constructor for a face slot
     * 
     * @param i_o_Pointer
     *            Pointer to native slot object
     * @param i_o_Instance
     *            Instance supervisor
     * @param i_e_Location
     *            Location of the slot
     */
    public FaceSlot(ByteBuffer i_o_Pointer, final Item i_o_Instance, BiometricLocation i_e_Location)
    {
        // The base constructor takes the location before the item, the reverse of this
        // constructor's order.
        super(i_o_Pointer, i_e_Location, i_o_Instance);
    }
    
    /**
     * Get the biometric template (same as {@link #getTemplate()})
     * 
     * @return The FaceTemplate for the slot
     */
    @Override
    public BiometricTemplate getBiometricTemplate()
    {
        // This narrows nothing. It returns the same new wrapper getTemplate() builds.
        return getTemplate();
    }

    /**
     * Get the type of modality (it will be biometric MODALITY_FACE)
     * 
     * @return The 'modality'
     */
    @Override
    public BiometricModality getBiometry()
    {
        return BiometricModality.FACE;
    }

    /**
     * Get the face template
     * 
     * @return The FaceTemplate for the slot
     */
    public FaceTemplate getTemplate()
    {
        // Each call builds a new wrapper. Because the item is the container, deleting that wrapper
        // does not free the native template.
        return new FaceTemplate(MLJNI.FaceSlot_getTemplate(pointer()), m_o_Container);
    }
}

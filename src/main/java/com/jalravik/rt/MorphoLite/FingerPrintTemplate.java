package com.jalravik.rt.MorphoLite;

import java.nio.ByteBuffer;

/**
 * This wraps a native fingerprint template. A null container means this object owns the native
 * memory and delete() frees it.
 */
public class FingerPrintTemplate extends BiometricTemplate
{
    /**
     * The template is created through the given instance. The null container makes this object its
     * owner.
     */
    public FingerPrintTemplate(MorphoLite i_o_MorphoLite)
    {
        this(MLJNI.new_FingerPrintTemplate(i_o_MorphoLite.getPointer()), null);
    }

    /**
     * Finger print template constructor
     * 
     * @param i_o_Instance
     *            Pointer to the native FingerPrintTemplate object
     * @param i_o_Container
     *            The object that contain this (if null, the object must be deleted)
     */
    public FingerPrintTemplate(ByteBuffer i_o_Instance, final Object i_o_Container)
    {
        // A non-null container, such as a slot's item or a template array, keeps ownership of the
        // native object.
        super(i_o_Instance, i_o_Container);
    }

    /**
     * Only an unowned template is freed. In both cases the references are cleared, so later
     * accessors throw.
     */
    @Override
    public synchronized void delete()
    {
        if (m_o_Pointer != null)
        {
            if (m_o_Container == null)
            {
                MLJNI.delete_FingerPrintTemplate(m_o_Pointer, true);
            }
            m_o_Container = null;
            m_o_Pointer = null;
        }
    }

    @Override
    public void finalize()
    {
        delete();
    }

    @Override
    public BiometricModality getBiometry()
    {
        return BiometricModality.FRICTIONRIDGE;
    }

    /**
     * Get the capture quality of template.
     * 
     * @return Capture quality of template
     */
    @Override
    public short getCoderQuality()
    {
        return MLJNI.FingerPrintTemplate_getCoderQuality(getPointer());
    }

    /**
     * Get the finger position of the template.
     * 
     * @return The finger position.
     */
    public BiometricLocation getFingerPosition()
    {
        // This maps the native numeric position to the enum. An unknown code is handled by
        // BiometricLocation.valueOf.
        return BiometricLocation.valueOf(MLJNI.FingerPrintTemplate_getFingerPosition(getPointer()));
    }

    /**
     * Get the different format of templates.
     * 
     * @return The format.
     */
    public FingerTemplateFormat getFormat()
    {
        // A native format code with no matching constant throws IllegalArgumentException.
        return FingerTemplateFormat.valueOf(MLJNI.FingerPrintTemplate_getFormat(getPointer()));
    }

    /**
     * Get the distance between 2 ridges in a finger print.
     * 
     * @return The distance between 2 ridges in a finger print.
     */
    public float getMeanRidgeSpacing()
    {
        return MLJNI.FingerPrintTemplate_getMeanRidgeSpacing(getPointer());
    }

    @Override
    public byte[] getTemplateBuffer()
    {
        return MLJNI.FingerPrintTemplate_getBinaryData(getPointer());
    }

    /**
     * Indicate if the quality is available.
     * 
     * @return A boolean indicating if the quality is available
     */
    public boolean isCoderQualityPresent()
    {
        return MLJNI.FingerPrintTemplate_isCoderQualityPresent(getPointer()) ? true : false;
    }

    @Override
    public boolean isEmpty()
    {
        return MLJNI.FingerPrintTemplate_isEmpty(getPointer());
    }

    /**
     * Indicate if the mean ridge spacing is available.
     * 
     * @return A boolean indicating if the mean ridge space is available
     */
    public boolean isMeanRidgeSpacingPresent()
    {
        return MLJNI.FingerPrintTemplate_isMeanRidgeSpacingPresent(getPointer()) ? true : false;
    }

    /**
     * Retrieve in the template the content of the Buffer after a compatible
     * Check
     * 
     * @param i_ba_Source
     *            The buffer for insertion.
     * @param i_e_Format
     *            The new format of the template.
     */
    public void set(final byte[] i_ba_Source, FingerTemplateFormat i_e_Format)
    {
        // The null check comes first so no null reaches the native call.
        if (i_ba_Source == null)
        {
            throw new IllegalArgumentException("Input Buffer should not be null ");
        }

        // The format is sent as its numeric code, not its ordinal.
        MLJNI.FingerPrintTemplate_set(getPointer(),
                                      i_ba_Source,
                                      i_e_Format.value());
    }

    /**
     * Swap the current template with the one passed in argument. Very fast
     * method, completely inconsistent.
     * 
     * @param i_o_FingerTemplate
     *            The template to swap.
     */
    public void swap(FingerPrintTemplate i_o_FingerTemplate)
    {
        // The pointer and container move together, so each wrapper keeps the right ownership of
        // the object it now holds.
        ByteBuffer l_o_Tmp = this.m_o_Pointer;
        this.m_o_Pointer = i_o_FingerTemplate.m_o_Pointer;
        i_o_FingerTemplate.m_o_Pointer = l_o_Tmp;
        Object l_o_TmpContainer = this.m_o_Container;
        this.m_o_Container = i_o_FingerTemplate.m_o_Container;
        i_o_FingerTemplate.m_o_Container = l_o_TmpContainer;
    }

    /**
     * Finger print box, given by its center and its size
     */
    public static class Box
    {
        /**
         * Value centerX of the Box
         */
        private int centerX;
        /**
         * Value centerY of the Box
         */
        private int centerY;
        /**
         * Value width of the Box
         */
        private int width;
        /**
         * Value height of the Box
         */
        private int height;

        /**
         * Constructor for the Box class
         * 
         * @param i_i_CenterX
         *            value centerX of the Box
         * @param i_i_CenterY
         *            value centerY of the Box
         * @param i_i_Width
         *            value width of the Box
         * @param i_i_Height
         *            value height of the Box
         */
        public Box(int i_i_CenterX, int i_i_CenterY, int i_i_Width, int i_i_Height)
        {
            // Values are stored as given. The edges lie at center ± size/2, so a center of 100 and
            // width 40 span 80 to 120.
            this.centerX = i_i_CenterX;
            this.centerY = i_i_CenterY;
            this.width = i_i_Width;
            this.height = i_i_Height;
        }

        /**
         * Get the value of CenterX
         * 
         * @return return the value of centerX
         */
        public int getCenterX()
        {
            return centerX;
        }

        /**
         * Get the value of CenterY
         * 
         * @return return the value of centerY
         */
        public int getCenterY()
        {
            return centerY;
        }

        /**
         * Getter for height
         * 
         * @return return the value of height
         */
        public int getHeight()
        {
            return height;
        }

        /**
         * Get the value of Width
         * 
         * @return return the value of width
         */
        public int getWidth()
        {
            return width;
        }
    }

}

package com.jalravik.rt.MorphoLite;

import java.nio.ByteBuffer;
import java.util.AbstractList;

/**
 * List of face templates backed by a native face template array.
 */
class FaceTemplateArray extends AbstractList<FaceTemplate>
{
    /** Pointer to native FaceTemplate Array object */
    private ByteBuffer m_o_Pointer;

    /**
     * Constructor
     * 
     * @param i_o_Pointer
     *            Native pointer of the facetemplate array
     */
    public FaceTemplateArray(ByteBuffer i_o_Pointer)
    {
        // The array takes over the native pointer. It is freed only by delete(), since this class
        // has no finalizer.
        this.m_o_Pointer = i_o_Pointer;
    }

    /** This object is garbage collected. Do not use it anymore. */
    public synchronized void delete()
    {
        // Repeat calls do nothing because the pointer is cleared afterwards.
        if (m_o_Pointer != null)
        {
            MLJNI.delete_FaceTemplateArray(pointer());
        }
        m_o_Pointer = null;
    }

    /*
     * This method is used to get the native pointer
     * 
     * @return the native pointer
     */
    public ByteBuffer pointer()
    {
        if (m_o_Pointer != null)
        {
            return m_o_Pointer;
        }
        else
        {
            throw new IllegalStateException();
        }
    }

    /*
     * This method is used to get the size of the array
     * 
     * @see java.util.AbstractCollection#size()
     */
    @Override
    public int size()
    {
        // The size is read from the native array on every call, not cached.
        return MLJNI.FaceTemplateArray_size(pointer());
    }

    /*
     * This method is used to get the FaceTemplate of the array at a determined
     * position
     * 
     * @see java.util.AbstractList#get(int)
     */
    @Override
    public FaceTemplate get(int i_i_Index)
    {
        // Each call builds a new wrapper with this array as container. Deleting the wrapper never
        // frees the element.
        return new FaceTemplate(MLJNI.FaceTemplateArray_get(pointer(), i_i_Index),
                                this);

    }

    /**
     * Get facetemplateArray pointer
     * 
     * @param i_pc_a_FaceTemplatesArray
     *            facetemplateArrayobject where We get pointer
     * @return The pointer, or null if the array is null
     */
    public static ByteBuffer pointer(FaceTemplateArray i_pc_a_FaceTemplatesArray)
    {
        // A null array gives null. A deleted array throws IllegalStateException.
        return (i_pc_a_FaceTemplatesArray == null) ? null : i_pc_a_FaceTemplatesArray.pointer();
    }
}

package com.jalravik.rt.MorphoLite;

import java.nio.ByteBuffer;
import java.util.AbstractList;
import java.util.List;

/**
 * List of finger print templates backed by a native finger print template
 * array.
 */
class FingerPrintTemplateArray extends AbstractList<FingerPrintTemplate>
{
    /**
     * Native array handle. It is null after delete(), and any later access throws.
     */
    private ByteBuffer pointer;

    /**
     * Constructor
     * 
     * @param i_pc_pointer
     *            Native pointer of the template array
     */
    public FingerPrintTemplateArray(ByteBuffer i_pc_pointer)
    {
        this.pointer = i_pc_pointer;
    }

    /**
     * This allocates a native array sized to the list, then fills it. The caller owns the result
     * and must delete() it.
     */
    public static FingerPrintTemplateArray create(List<FingerPrintTemplate> i_a_FingerPrintTemplates)
    {
        final ByteBuffer l_pc_a_FingerPrintTemplateArray =
            MLJNI.new_FingerPrintTemplateArray(i_a_FingerPrintTemplates.size());
        FingerPrintTemplateArray l_o_a_FingerPrintTemplates =
            new FingerPrintTemplateArray(l_pc_a_FingerPrintTemplateArray);

        // The for-each loop gives no index, so this counter tracks it. List iteration order sets
        // the entry order.
        int i = 0;
        for (FingerPrintTemplate l_o_FingerTemplate : i_a_FingerPrintTemplates)
        {
            // Each entry is filled from the template's binary data and format code, not from its
            // native pointer.
            MLJNI.FingerPrintTemplateArray_setTemplate(l_pc_a_FingerPrintTemplateArray,
                                                       i,
                                                       l_o_FingerTemplate.getTemplateBuffer(),
                                                       l_o_FingerTemplate.getFormat().value());
            ++i;
        }

        return l_o_a_FingerPrintTemplates;
    }

    /**
     * This is the only call that frees the native array, since the class has no finalizer. Repeat
     * calls do nothing.
     */
    public synchronized void delete()
    {
        if (pointer != null)
        {
            MLJNI.delete_FingerPrintTemplateArray(pointer());
        }
        pointer = null;
    }

    /*
     * This method is used to get the native pointer
     * 
     * @return the native pointer
     */
    public ByteBuffer pointer()
    {
        if (pointer != null)
        {
            return pointer;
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
        return MLJNI.FingerPrintTemplateArray_size(pointer());

    }

    /*
     * This method is used to get the template of the array at a determined position
     * 
     * @see java.util.AbstractList#get(int)
     */
    @Override
    public FingerPrintTemplate get(int i_i_Index)
    {
        // Each call builds a new wrapper owned by this array. Deleting it does not free the
        // element.
        return new FingerPrintTemplate(MLJNI.FingerPrintTemplateArray_get(pointer(), i_i_Index),
                                     this);

    }

    /**
     * Get Finger Print Template Array pointer.
     * 
     * @param i_pc_a_FingerPrintTemplateArray
     *            Finger Print Template Array object where we want to get the pointer.
     * @return The pointer.
     */
    public static ByteBuffer pointer(FingerPrintTemplateArray i_pc_a_FingerPrintTemplateArray)
    {
        return i_pc_a_FingerPrintTemplateArray == null ? null : i_pc_a_FingerPrintTemplateArray
                                                                                              .pointer();
    }
}

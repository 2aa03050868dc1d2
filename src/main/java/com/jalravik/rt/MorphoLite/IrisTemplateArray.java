/*
 * Presents a native iris template array as a read-only List. Size and elements come from MLJNI
 * calls on the held pointer, and get builds a new IrisTemplate wrapper on every call with this
 * array as its container, so deleting a wrapper never frees native memory. Only this array's
 * delete frees it, after which pointer() throws IllegalStateException.
 */
package com.jalravik.rt.MorphoLite;

import java.nio.ByteBuffer;
import java.util.AbstractList;

class IrisTemplateArray extends AbstractList<IrisTemplate>
{

    private ByteBuffer	m_o_Pointer;
    /**
     * When set, this table is handed to every element, whose quality reads then index it by
     * IrisQuality value instead of asking native code.
     */
    private int[]       m_ia_Qualities;

    public IrisTemplateArray(ByteBuffer p_o_Pointer)
    {
        m_o_Pointer = p_o_Pointer;
        m_ia_Qualities = null;
    }

    public IrisTemplateArray(ByteBuffer p_o_Pointer, int[] p_ia_Qualities)
    {
        m_o_Pointer = p_o_Pointer;
        m_ia_Qualities = p_ia_Qualities;
    }
	
    public synchronized void delete()
    {
        if (m_o_Pointer != null) {
            MLJNI.delete_IrisTemplateArray(m_o_Pointer);
        }
        m_o_Pointer = null;
        m_ia_Qualities = null;
    }
	
    public ByteBuffer pointer()
    {
        if (m_o_Pointer == null) throw new IllegalStateException();
        return m_o_Pointer;
    }

    public static ByteBuffer pointer(IrisTemplateArray obj)
    {
        return obj == null ? null : obj.pointer();
    }
	
    @Override
    public int size()
    {
        return MLJNI.IrisTemplateArray_size(pointer());
    }

    @Override
    public IrisTemplate get(int index)
    {
        if (m_ia_Qualities == null) {
            return new IrisTemplate(MLJNI.IrisTemplateArray_get(pointer(), index), this);
        }
        else {
            return new IrisTemplate(MLJNI.IrisTemplateArray_get(pointer(), index), this, m_ia_Qualities);
        }
    }
}

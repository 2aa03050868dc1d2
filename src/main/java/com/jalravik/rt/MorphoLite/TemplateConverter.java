package com.jalravik.rt.MorphoLite;

import java.nio.ByteBuffer;

/**
 * Converts templates from one form to another. A new instance can only be
 * obtained from an existing MorphoLite instance.
 */
public class TemplateConverter
{
    private ByteBuffer       m_o_Pointer;
    /**
     * Holding the instance keeps it reachable for as long as this converter lives.
     */
    private final MorphoLite m_o_Instance;

    public TemplateConverter(ByteBuffer p_o_Pointer, MorphoLite p_o_Instance)
    {
        m_o_Pointer = p_o_Pointer;
        m_o_Instance = p_o_Instance;
    }

    /**
     * Compresses a face template.
     * @param p_o_Template the template to compress
     * @return the compressed template
     */
    public FaceTemplate compress(FaceTemplate p_o_Template)
    {
        // Throws IllegalStateException once delete has run.
        return MLJNI.TemplateConverter_compress(pointer(), p_o_Template.getPointer());
    }

    /**
     * Synchronized, and the pointer is cleared after freeing. A call to delete followed by
     * finalize therefore frees the native object only once.
     */
    public synchronized void delete()
    {
        if (m_o_Pointer != null) {
            MLJNI.delete_TemplateConverter(m_o_Pointer);
            m_o_Pointer = null;
        }
    }

    @Override
    public void finalize()
    {
        delete();
    }

    public ByteBuffer pointer()
    {
        if (m_o_Pointer == null) {
            throw new IllegalStateException();
        }
        return m_o_Pointer;
    }
}

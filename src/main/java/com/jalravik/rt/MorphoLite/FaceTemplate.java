package com.jalravik.rt.MorphoLite;

import java.nio.ByteBuffer;

/**
 * Face template used for authentication. You can insert the face template in
 * a Biometric set or just transform it as a Buffer Using
 * {@link #getTemplateBuffer()}. A MOC encoded Buffer can be turned back into a
 * face template with {@link #FaceTemplate(FaceTemplate.Format, byte[])}.
 */
public class FaceTemplate extends BiometricTemplate
{
    /**
     * Possible formats of the face template.
     */
    public enum Format
    {
        /**
         * MIMA encoding.
         */
        MIMA,
        /**
         * MOC encoding.
         */
        MOC
    };

    /**
     * A non-null value means this is a MOC template held only in Java with no native pointer.
     * Every accessor branches on it.
     */
    private byte[] m_ba_MocTemplate;
    private FaceTemplate(final byte[] i_ba_Buffer)
    {
        super(null, null);
        // The array is copied so later changes by the caller do not alter the template.
        this.m_ba_MocTemplate = i_ba_Buffer.clone();
    }

    /**
     * Default constructor
     */
    public FaceTemplate()
    {
        // The null container means this object owns the new native template, and delete() frees
        // it.
        this(MLJNI.new_FaceTemplate(), null);
    }

    /**
     * Only MOC is accepted. Any other format throws IllegalStateException. A null buffer fails on
     * clone().
     */
    public FaceTemplate(Format i_e_Format, final byte[] i_ba_Buffer)
    {
        super(null, null);
        if (i_e_Format != Format.MOC)
        {
            throw new IllegalStateException();
        }
        this.m_ba_MocTemplate = i_ba_Buffer.clone();
    }

    /**
     * Constructor based on pointer and container
     * 
     * @param i_o_Instance
     *            Pointer to native face template object
     * @param i_o_Container
     *            Supervisor instance
     */
    public FaceTemplate(ByteBuffer i_o_Instance, final Object i_o_Container)
    {
        super(i_o_Instance, i_o_Container);
        // This is a native-backed template. The MOC branches are never taken.
        this.m_ba_MocTemplate = null;
    }
    /**
     * The native template is freed only when there is no container. A container-owned template
     * just drops its references. The MOC copy is released in both cases.
     */
    @Override
    public synchronized void delete()
    {
        if (m_o_Pointer != null)
        {
            if (m_o_Container == null)
            {
                MLJNI.delete_FaceTemplate(getPointer(), true);
            }
            m_o_Container = null;
            m_o_Pointer = null;
        }

        m_ba_MocTemplate = null;
    }

    @Override
    public void finalize()
    {
        delete();
    }

    @Override
    public BiometricModality getBiometry()
    {
        return BiometricModality.FACE;
    }

    @Override
    public short getCoderQuality()
    {
        // For a MOC template, quality is reported as Short.MIN_VALUE.
        if (m_ba_MocTemplate == null)
        {
        return MLJNI.FaceTemplate_getCoderQuality(getPointer());
        }
        
        // Quality is not available for a MOC template
        return (short) -32768;
    }

    /**
     * This returns null for a MOC template, so callers must check for null.
     */
    public EyesPosition getEyesPositions()
    {
        if (m_ba_MocTemplate == null)
        {
        return MLJNI.FaceTemplate_getEyesPosition(getPointer());
        }
        
        // Unable to compute eye position from compressed template
        return null;
    }

    @Override
    public byte[] getTemplateBuffer()
    {
        if (m_ba_MocTemplate == null)
        {
        return MLJNI.FaceTemplate_getBinaryData(getPointer());
        }

        // The stored MOC bytes are copied so callers cannot modify them.
        return m_ba_MocTemplate.clone();
    }

    @Override
    public boolean isEmpty()
    {
        if (m_ba_MocTemplate == null)
        {
        return MLJNI.FaceTemplate_isEmpty(getPointer());
        }

        // A MOC template always reports non-empty.
        return false;
    }

    /**
     * Retrieve in the template the content of the Buffer after a compatible Check
     * 
     * @param i_ba_Source
     *            The buffer for insertion.
     */
    public void set(final byte[] i_ba_Source)
    {
        // A native template is filled through the native side. A MOC template just replaces its
        // stored bytes with a copy.
        if (m_ba_MocTemplate == null)
        {
            if (i_ba_Source == null)
            {
                throw new IllegalArgumentException("Input Buffer should not be null ");
            }
            MLJNI.FaceTemplate_set(getPointer(),
                                   i_ba_Source);
        }
        else
        {
            this.m_ba_MocTemplate = i_ba_Source.clone();
        }
    }

    /*
     * Swap the current template with the one passed in argument. Very fast
     * method, completely inconsistent.
     */
    public void swap(FaceTemplate i_o_FaceTemplate)
    {
        // The pointer, container and MOC bytes are exchanged together, so ownership follows the
        // native object. This method is not synchronized.
        ByteBuffer l_o_Tmp = this.m_o_Pointer;
        this.m_o_Pointer = i_o_FaceTemplate.m_o_Pointer;
        i_o_FaceTemplate.m_o_Pointer = l_o_Tmp;
        Object l_o_TmpContainer = this.m_o_Container;
        this.m_o_Container = i_o_FaceTemplate.m_o_Container;
        i_o_FaceTemplate.m_o_Container = l_o_TmpContainer;
        byte[] l_ba_TmpMoc = this.m_ba_MocTemplate;
        this.m_ba_MocTemplate = i_o_FaceTemplate.m_ba_MocTemplate;
        i_o_FaceTemplate.m_ba_MocTemplate = l_ba_TmpMoc;
    }
}

/*
 * Reads the major, minor and patch numbers through native getters, passing the handle given at
 * construction.
 */
package com.jalravik.rt.MorphoLite;

import java.nio.ByteBuffer;

/**
 * Version of the native MorphoLite library.
 */
public class Version
{
    private final ByteBuffer m_o_Pointer;

    /**
     * Stores the handle as it is given; this class never allocates or frees it.
     */
    public Version(ByteBuffer p_o_Pointer)
    {
        m_o_Pointer = p_o_Pointer;
    }

    public long getMajor()
    {
        return MLJNI.Version_major_get(m_o_Pointer);
    }

    public long getMinor()
    {
        return MLJNI.Version_minor_get(m_o_Pointer);
    }

    public long getPatch()
    {
        return MLJNI.Version_patch_get(m_o_Pointer);
    }
}

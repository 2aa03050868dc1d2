/*
 * Allocates a native Stats object when it is constructed and exposes its handle; pointer() throws
 * IllegalStateException if the handle is null.
 */
package com.jalravik.rt.MorphoLite;

import java.nio.ByteBuffer;

/**
 * Timing statistics that the matcher fills in during an identification.
 */
public class Stats
{
    private final ByteBuffer m_o_Pointer;

    public Stats()
    {
        m_o_Pointer = MLJNI.new_Stats();
    }

    public ByteBuffer pointer()
    {
        if (m_o_Pointer == null) {
            throw new IllegalStateException();
        }
        return m_o_Pointer;
    }

    /**
     * For a null Stats this returns a null handle instead of throwing.
     */
    public static ByteBuffer pointer(Stats obj)
    {
        return obj == null ? null : obj.pointer();
    }
}

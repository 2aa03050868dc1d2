package com.jalravik.rt.MorphoLite;

import java.nio.ByteBuffer;

/**
 * What the native iris extraction hands back: the template array and the quality of each template.
 */
public class Workaround
{
    private final ByteBuffer m_o_Buffer;
    private final int[]      m_ia_Data;

    public Workaround(ByteBuffer p_o_Buffer, int[] p_ia_Data)
    {
        m_o_Buffer = p_o_Buffer;
        m_ia_Data = p_ia_Data;
    }

    public ByteBuffer getBuffer()
    {
        return m_o_Buffer;
    }

    /**
     * Returns the array itself, so any change made by a caller is seen here.
     */
    public int[] getData()
    {
        return m_ia_Data;
    }
}

package com.jalravik.rt.MorphoLite;

import java.nio.ByteBuffer;
import java.util.LinkedHashMap;

/**
 * A registration of an item: the biometric sets (face, finger) recorded together.
 * A new instance can only be created from an already existing item.
 */
public class Registration
{
    private final ByteBuffer                 m_o_Pointer;
    public final long                        m_q_Id;
    public final Item                        m_o_Container;
    /**
     * Sets are keyed by id in insertion order. Adding an id already present replaces the set but
     * keeps its original position.
     */
    public final LinkedHashMap<Long, BiometricSet> sets = new LinkedHashMap<Long, BiometricSet>();

    public Registration(ByteBuffer p_o_Pointer, long p_q_Id, Item p_o_Container)
    {
        m_o_Pointer = p_o_Pointer;
        m_q_Id = p_q_Id;
        m_o_Container = p_o_Container;
    }

    /**
     * Throws IllegalStateException if the registration was built with a null pointer.
     */
    public ByteBuffer pointer()
    {
        if (m_o_Pointer == null) {
            throw new IllegalStateException();
        }
        return m_o_Pointer;
    }

    /**
     * Adds a face set to the registration.
     * @param p_q_Id identifier of the set
     * @return the new set
     */
    public FaceSet addFaceSet(long p_q_Id)
    {
        // The native set is created before the map changes, so if that call throws, nothing is
        // recorded. The set gets the owning item, not this registration.
        FaceSet o_Set = new FaceSet(MLJNI.Registration_addFaceSet(pointer(), p_q_Id), m_o_Container, p_q_Id);
        sets.put(Long.valueOf(p_q_Id), o_Set);
        return o_Set;
    }

    /**
     * Adds a finger set to the registration.
     * @param p_q_Id identifier of the set
     * @return the new set
     */
    public FingerSet addFingerSet(long p_q_Id)
    {
        // Same order as for a face set: native creation first, then the map entry.
        FingerSet o_Set = new FingerSet(MLJNI.Registration_addFingerSet(pointer(), p_q_Id), m_o_Container, p_q_Id);
        sets.put(Long.valueOf(p_q_Id), o_Set);
        return o_Set;
    }
}

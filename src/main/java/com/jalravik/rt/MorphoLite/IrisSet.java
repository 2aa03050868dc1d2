package com.jalravik.rt.MorphoLite;

import java.nio.ByteBuffer;

/**
 * Ensemble d'images d'iris associées à un enregistrement
 */
public class IrisSet extends BiometricSet
{

    public IrisSet(ByteBuffer p_o_Pointer, Item p_o_Container, long p_q_Id)
    {
        super(p_o_Pointer, p_o_Container, p_q_Id);
    }

    /**
     * Ajoute une image d'iris
     * @param p_e_Location position de l'image à ajouter dans l'ensemble
     * @return référence sur l'objet image ajouté
     */
    public IrisSlot add(BiometricLocation p_e_Location)
    {
        // The native slot is created first; the wrapper is kept in m_o_Slots so that
        // Item.bindImages and releaseImages reach it.
        ByteBuffer o_Pointer = MLJNI.IrisSet_add(pointer(), p_e_Location.value());
        IrisSlot o_Image = new IrisSlot(o_Pointer, m_o_Container, p_e_Location);
        m_o_Slots.add(o_Image);
        return o_Image;
    }

    /**
     * Renvoie l'image à l'indice spécifié
     * @param p_e_Location l'indice de l'image dans l'ensemble
     * @return l'objet image à cet indice
     */
    public IrisSlot get(int p_e_Location)
    {
        // The index is the order of add calls on this set, not a BiometricLocation value.
        return (IrisSlot) m_o_Slots.get(p_e_Location);
    }

    /**
     * Renvoie le type de biométrie spécifique de cet objet
     * @return la biométrie concernée par les objets IrisImage d'un IrisSet
     */
    @Override
    public BiometricModality getType()
    {
        return BiometricModality.IRIS;
    }
}

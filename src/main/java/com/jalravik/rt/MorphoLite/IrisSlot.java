package com.jalravik.rt.MorphoLite;

import java.nio.ByteBuffer;

/**
 * Image d'iris associée à une position d'un ensemble d'images pour un enregistrement
 */
public class IrisSlot extends BiometricSlot
{

    public IrisSlot(ByteBuffer p_o_Pointer, Item p_o_Container, BiometricLocation p_e_Location)
    {
        // The parent constructor takes the location before the container, unlike this one.
        super(p_o_Pointer, p_e_Location, p_o_Container);
    }

    /**
     * Renvoie le modèle obtenu à partir de l'image, voir getTemplate.
     */
    @Override
    public BiometricTemplate getBiometricTemplate()
    {
        return getTemplate();
    }

    /**
     * Renvoie la biométrie spécifique de cet objet
     * @return la biométrie concernée par l'objet
     */
    @Override
    public BiometricModality getBiometry()
    {
        return BiometricModality.IRIS;
    }

    /**
     * Renvoie le modèle obtenu à partir de l'image.
     * @return le modèle extrait.
     */
    public IrisTemplate getTemplate()
    {
        // Each call builds a new wrapper that has the container set, so deleting it never frees
        // the native template.
        return new IrisTemplate(MLJNI.IrisSlot_getTemplate(pointer()), m_o_Container); 
    }
}

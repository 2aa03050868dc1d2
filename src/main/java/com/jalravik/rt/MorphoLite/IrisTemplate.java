package com.jalravik.rt.MorphoLite;

import java.nio.ByteBuffer;

/**
 * Un modèle d'iris
 * Les modèles sont propres à chaque fournisseur. Ils ne sont manipulables
 * que par ce fournisseur
 */
public class IrisTemplate extends BiometricTemplate
{

    /**
     * Enumération des qualités
     */
    public enum IrisQuality {
        /**
         * GLOBAL fixes the start at 0. Each following constant takes the next number, so FOCUS is
         * 1 and D is 15.
         */
        GLOBAL(0),
        FOCUS,
        FAKELENS,
        ATROPINE,
        OCCLUSION,
        PUPIL_CONTRAST,
        PUPIL_SHAPE,
        SCLERA_CONTRAST,
        GAZE_ALIGNEMENT,
        DILATION,
        INTERLACE,
        GREYSCALE_LEVEL,
        MARGIN,
        HARDLENS,
        LIVENESS,
        D;

        private final int  value;
        public final  int  value() { return value; }

        /**
         * The fast path indexes by ordinal when it matches the value. Otherwise a linear search
         * runs, and an unknown value throws.
         */
        public static IrisQuality valueOf(int value)
        {
            IrisQuality result[] = IrisQuality.class.getEnumConstants();
            if (value < result.length && value >= 0 && result[value].value == value) {
                return result[value];
            }
            else {
                for (IrisQuality elt : result) {
                    if (elt.value == value) {
                        return elt;
                    }
                }
                throw new IllegalArgumentException("No enum " + IrisQuality.class + " with value " + value);
            }
        }

        private IrisQuality(IrisQuality e_value) 
        {
            value = e_value.value; Next.next = value + 1;
        }

        private IrisQuality(int value) { this.value = value; Next.next = value + 1; }

        /**
         * Next.next holds the number the previous constant left, so the order of declaration fixes
         * every value.
         */
        private IrisQuality() { value = Next.next++;  }

        public static class Next {
            private static int next;

            private Next() {}
        }
    }

    /**
     * When this is null, qualities are read from the native template. Otherwise this array is
     * indexed by IrisQuality.value().
     */
    private int[]  m_ia_Qualities;

    public IrisTemplate(ByteBuffer p_o_Pointer, Object p_o_Container)
    {
        super(p_o_Pointer, p_o_Container);
        m_ia_Qualities = null;
    }

    public IrisTemplate(ByteBuffer p_o_Pointer, Object p_o_Container, int[] p_ia_Qualities)
    {
        super(p_o_Pointer, p_o_Container);
        m_ia_Qualities = p_ia_Qualities;
    }

    /**
     * Création d'un modèle vide Iris
     */
    public IrisTemplate()
    {
        // There is no container, so delete frees this native template.
        this(MLJNI.new_IrisTemplate(), null);
    }

    /**
     * Libère la mémoire occupée par l'objet, si elle n'a pas été libérée 
     */
    @Override
    public synchronized void delete()
    {
        // The native memory is freed only when nothing owns this template. A container owns it
        // otherwise. The fields are cleared so that a second call does nothing.
        if (m_o_Pointer != null) {
            if (m_o_Container == null) {
                MLJNI.delete_IrisTemplate(getPointer(), true);
            }
            m_o_Container = null;
            m_o_Pointer = null;
            m_ia_Qualities = null;
        }
    }

    @Override
    public void finalize()
    {
        this.delete();
    }

    /**
     * Renvoie le type de biométrie
     * @return la biométrie associé à un modèle d'iris
     */
    @Override
    public BiometricModality getBiometry()
    {
        return BiometricModality.IRIS;
    }

    /**
     * Renvoie la qualité du codeur spécifié
     * @return la qualité associée au modèle
     */
    @Override
    public short getCoderQuality()
    {
        return getQuality(IrisQuality.GLOBAL);
    }

    /**
     * Obtient la qualité associée au critère spécifié
     * @param p_e_Type type de qualité
     * @return la qualité
     */
    public short getQuality(IrisQuality p_e_Type)
    {
        // The cast keeps the low 16 bits. With a cached array, a value past its length throws
        // ArrayIndexOutOfBoundsException.
        return (short) (m_ia_Qualities == null
                            ? MLJNI.IrisTemplate_getQuality(getPointer(), p_e_Type.value())
                            : m_ia_Qualities[p_e_Type.value()]);
    }

    /**
     * Renvoie les données du modèle
     */
    @Override
    public byte[] getTemplateBuffer()
    {
        return MLJNI.IrisTemplate_getBinaryData(getPointer());
    }

    /**
     * Vérifie si une qualité est définie pour le modèle courant
     */
    public boolean hasQuality(IrisQuality p_e_Type)
    {
        // A negative quality means the criterion is not defined for this template.
        return ((m_ia_Qualities == null)
                    ? MLJNI.IrisTemplate_getQuality(getPointer(), p_e_Type.value())
                    : m_ia_Qualities[p_e_Type.value()]) >= 0;
    }

    /**
     * Renvoie un booléen indiquant si le modèle est vide
     * @return "true" si le modèle est vide,si non "false"
     */
    @Override
    public boolean isEmpty()
    {
        return MLJNI.IrisTemplate_isEmpty(getPointer());
    }

    /**
     * Change le contenu du template
     * @param p_ac_Buffer characteristiques à affecter au modèle
     */
    public void set(byte[] p_ac_Buffer)
    {
        // A null buffer is rejected before the native call.
        if (p_ac_Buffer != null)
        {
            MLJNI.IrisTemplate_set(getPointer(), p_ac_Buffer);
        }
        else
        {
            throw new IllegalArgumentException("Input Buffer should not be null ");
        }
    }

    /**
     * Intervertir les données entre deux IrisTemplate
     */
    public void swap(IrisTemplate p_o_Template)
    {
        // Ownership moves too. The pointer, the container and the cached qualities are exchanged
        // together, so delete frees the right memory on each side.
        ByteBuffer o_Pointer = m_o_Pointer;
        m_o_Pointer = p_o_Template.m_o_Pointer;
        p_o_Template.m_o_Pointer = o_Pointer;
        Object o_Container = m_o_Container;
        m_o_Container = p_o_Template.m_o_Container;
        p_o_Template.m_o_Container = o_Container;
        int[] ia_Qualities = m_ia_Qualities;
        m_ia_Qualities = p_o_Template.m_ia_Qualities;
        p_o_Template.m_ia_Qualities = ia_Qualities;
    }
}

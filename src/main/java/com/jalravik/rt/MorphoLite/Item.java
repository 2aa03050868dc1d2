package com.jalravik.rt.MorphoLite;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.LinkedHashMap;

import lombok.SneakyThrows;

public class Item
{
    private ByteBuffer                 m_o_Pointer;
    public final String                m_o_Pin;
    /**
     * Insertion order matters: getRegistration indexes registrations by this order.
     */
    public LinkedHashMap<Long, Registration> m_o_Registrations;
    public AlphaFilterSet              m_o_AlphaFilterSet;

    public Item(String p_o_Pin)
    {
        m_o_Registrations = new LinkedHashMap<Long, Registration>();
        m_o_Pointer = MLJNI.new_Item(p_o_Pin);
        m_o_Pin = p_o_Pin;
    }

    public static ByteBuffer pointer(Item obj)
    {
        return obj == null ? null : obj.pointer();
    }

    public ByteBuffer pointer()
    {
        if (m_o_Pointer == null) {
            throw new IllegalStateException();
        }
        return m_o_Pointer;
    }

    /**
     * Ajoute un objet enregistrement à l'item courant
     * @param p_q_Id identifiant de l'enregistrement (absolu et non relatif à l'item)
     * @return référence sur l'objet enregistrement ajouté
     */
    public Registration addRegistration(long p_q_Id)
    {
        // A repeated id replaces the earlier wrapper in the map, but keeps its original position
        // in iteration order.
        ByteBuffer o_Pointer = MLJNI.Item_addRegistration(pointer(), p_q_Id);
        Registration o_Obj = new Registration(o_Pointer, p_q_Id, this);
        m_o_Registrations.put(Long.valueOf(p_q_Id), o_Obj);
        return o_Obj;
    }

    /**
     * Procède au chargement des images
     */
    @SneakyThrows
    public void bindImages()
    {
        // On any failure every image is released, including those already bound, and the cause is
        // wrapped.
        try {
            Iterator<BiometricSet> o_It;
            for (Registration o_R: m_o_Registrations.values()) {
                for (o_It = o_R.sets.values().iterator(); o_It.hasNext(); ) {
                    BiometricSet o_Set = o_It.next();
                    for (BiometricSlot o_Image: o_Set.m_o_Slots) {
                        o_Image.bindImage();    
                    }
                }
            }
        }
        catch(Throwable r_Ex) {
            releaseImages();
            throw new MorphoLiteException("Item.bindImages failed", r_Ex);
        }
    }

    /**
     * Libère la mémoire des objets item, enregistrement et images
     */
    public synchronized void delete()
    {
        // Only the native item is freed; the Java maps and wrappers stay in place. A second call
        // does nothing.
        if (m_o_Pointer != null) {
            MLJNI.delete_Item(pointer());
            m_o_Pointer = null;
        }
    }

    @Override
    public void finalize()
    {
        this.delete();
    }

    /**
     * Renvoie l'enregistrement ayant pour identifiant celui spécifié
     * @param p_q_Id l'identifiant de l'enregistrement
     * @return l'enregistrement ou null si aucun enregistrement n'a cet identifiant
     */
    public Registration findRegistrationById(long p_q_Id)
    {
        Long o_Id = p_q_Id;

        // The id is the absolute registration id, not a position.
        if (m_o_Registrations.containsKey(o_Id)) {
            return (Registration) m_o_Registrations.get(o_Id);
        }
        else {
            return null;
        }
    }

    /**
     * Renvoie l'ensemble des filtres
     * @return l'ensemble des filtres alphanumériques associées à l'item
     * @see AlphaFilter
     */
    public AlphaFilterSet getAlphaFilters()
    {
        // Created once on first use, and then the same instance is returned.
        if (m_o_AlphaFilterSet == null) {
            m_o_AlphaFilterSet = new AlphaFilterSet(MLJNI.Item_getAlphaFilters(pointer()), this);
        }
        return m_o_AlphaFilterSet;
    }

    /**
     * Renvoie le nombre d'enregistrements stockés dans l'objet item courant
     * @return le nombre d'enregistrement
     * @see Registration
     */
    public long getNbRegistrations()
    {
        return m_o_Registrations.size();
    }

    /**
     * Renvoie le code PIN
     * @return le code PIN associé à l'item courant
     */
    public String getPin()
    {
        return m_o_Pin;
    }

    /**
     * Renvoie l'enregistrement indexé par l'indice
     * @param p_q_Id index de l'enregistrement (compris entre 0 et
     * le nombre d'enregistrements-1.
     * @return l'enregistrement indexé ou null si l'index est invalide
     */
    public Registration getRegistration(long p_q_Id)
    {
        long q_Ix = 0;
        // Linear walk in insertion order. A negative index, or one at or past the count, returns
        // null.
        for (Registration o_R : m_o_Registrations.values()) {
            if ((q_Ix++) == p_q_Id) {
                return o_R;
            }
        }
        return null;
    }

    /**
     * Libère l'espace mémoire occupé par les images
     */
    public void releaseImages()
    {
        for (Registration o_R: m_o_Registrations.values()) {
            for (Iterator<BiometricSet> pp_It = o_R.sets.values().iterator(); pp_It.hasNext(); ) {
                BiometricSet o_Set = pp_It.next();
                for (BiometricSlot o_Image: o_Set.m_o_Slots) {
                    o_Image.releaseImage();
                }
            }
        }
    }
}

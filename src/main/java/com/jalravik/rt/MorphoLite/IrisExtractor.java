package com.jalravik.rt.MorphoLite;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * This Class create an IrisTemplate from iris image. The IrisTemplate
 * could be inserted in IrisMatchSet Element.
 *
 */
public class IrisExtractor {

    /**
     * Kept alongside the pointer. Not read anywhere in this class.
     */
    private final MorphoLite m_o_Instance;
    private ByteBuffer m_o_Pointer;

    public IrisExtractor(ByteBuffer i_o_Pointer, final MorphoLite i_o_Instance) {
        this.m_o_Pointer = i_o_Pointer;
        this.m_o_Instance = i_o_Instance;
    }

    /**
     * This method allows the deleting of the object.
     */
    public synchronized void delete() {
        if (m_o_Pointer != null) {
            // This calls pointer() only after the null check, so it cannot throw here.
            MLJNI.delete_IrisExtractor(pointer());
            m_o_Pointer = null;
        }
    }

    /**
     * This method is used to create the IrisTemplate of an image.
     * @param i_e_Location Iris left or right
     * @param i_o_Image Image to process
     * @return a List containing all IrisTemplate found.
     * @throws MorphoLiteException
     */
    public List<IrisTemplate> extract(BiometricLocation i_e_Location, Image i_o_Image) throws MorphoLiteException {
        // The native call returns both a buffer and data in one object. A null result means
        // extraction failed.
        Workaround l_o_Template = MLJNI.IrisExtractor_extract2(pointer(), i_e_Location.value(), i_o_Image.getWidth(), 
                i_o_Image.getHeight(), i_o_Image.getResolution(), i_o_Image.getBuffer());
        if (l_o_Template == null)
        {
            // At this point we know there was an error (retrieving the iris template = null).
            // Let's encapsulate this error in a clear exception.
            throw new MorphoLiteException("Unable to retrieve the Iris Template");
        }

        // The list is built from both parts of the native result.
        return new IrisTemplateArray(l_o_Template.getBuffer(), l_o_Template.getData());
    }

    /**
     * Internal method used a finalizer to unallocate the memory used by the
     * object.
     */
    @Override
    public void finalize() {
        // This is a fallback so the native extractor is freed when delete() is never called.
        delete();
    }

    /*
         * This method is used to get the native pointer
         * @return the native pointer
         */
    public ByteBuffer pointer() {
        if (m_o_Pointer != null) {
            return this.m_o_Pointer;
        } else {
            throw new IllegalStateException();
        }
    }

    /**
     * This method is used to get the pointer of Iris Extractor objet.
     * @param i_o_IrisExtractor Iris Extractor object where we get the pointer.
     * @return the iris extractor pointer.
     */
    public static ByteBuffer pointer(final IrisExtractor i_o_IrisExtractor) {
        // A null extractor gives null. A deleted one throws IllegalStateException.
        return (i_o_IrisExtractor == null) ? null : i_o_IrisExtractor
                .pointer();
    }
}

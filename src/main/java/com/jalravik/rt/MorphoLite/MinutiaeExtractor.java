package com.jalravik.rt.MorphoLite;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * @brief The minutiae extraction is the process that transforms an image into a template. By calling the extract methods, a vector of templates is returned.
 */
public class MinutiaeExtractor {

    private ByteBuffer pointer = null;
    /**
     * Keeps the MorphoLite instance reachable for as long as this extractor, so the library
     * instance cannot be finalized and freed first.
     */
    private final MorphoLite instance_;
    public MinutiaeExtractor(ByteBuffer ptr, MorphoLite bioLite ) {
        pointer = ptr;
        instance_ = bioLite;
    }

    public static class ConsolidationResult {
        /**
         * bestIndex must be a valid index into consolidatedTemplates. For an out-of-range index,
         * or an empty list, get() throws IndexOutOfBoundsException.
         */
        public ConsolidationResult(List<FingerPrintTemplate> consolidatedTemplates, int bestIndex) {
            this.consolidatedTemplates = consolidatedTemplates;
            this.bestTemplateIndex = bestIndex;
            this.bestTemplate = consolidatedTemplates.get(bestIndex);
        }
        public final List<FingerPrintTemplate> consolidatedTemplates;
        public final int bestTemplateIndex;
        public final FingerPrintTemplate bestTemplate;
    }

    /**
     * Builds new templates from a template vector and reports the index of the best one.
     * @param geminiTemplate a vector of FingerPrintTemplate
     * @return a result class containing a vector of new consolidated templates.
     */
    public ConsolidationResult consolidate(List<FingerPrintTemplate> geminiTemplate)
    {
        // Converts the Java list into the template array form that the native call takes.
        FingerPrintTemplateArray fp =  FingerPrintTemplateArray.create(geminiTemplate);
        //first allocate the value that will received the best index
        int[] val = new int[1];
        // val is a one-element out parameter that the native call fills with the best index. It is
        // read only after the call returns.
        FingerPrintTemplateArray consolidated = new FingerPrintTemplateArray(MLJNI.MinutiaeExtractor_consolidate(pointer(), FingerPrintTemplateArray.pointer(fp), val));
        return new ConsolidationResult(consolidated, val[0]);
    }

    /**
     * Frees the native extractor at most once. It is synchronized, so delete() and finalize()
     * cannot both free it.
     */
    public synchronized void delete() {
        if (pointer != null) {
            MLJNI.delete_MinutiaeExtractor(pointer);
            pointer = null;
        }
    }

    /**
     * @brief Computes a vector of templates from an input image in the given output format.
     *
     * <br>Exception : this function may throw any kind of C++ exception (allocation error, C++ assertion) or a JNI failure.</br>
     *
     * @param image the input image
     * @param format the output template type
     * @return a vector of templates.
     */
    public List<FingerPrintTemplate> extract(Image image, FingerTemplateFormat format)
    {
        // Passes the format explicitly. The overload below uses the output format currently set on
        // the library through setFpFormat.
        ByteBuffer ptr = MLJNI.MinutiaeExtractor_extract(this.pointer(), image.getWidth(), image.getHeight(), image.getResolution(), image.getBuffer(), format.value());
        return new FingerPrintTemplateArray(ptr);
    }

    @Override
    public void finalize() {
        delete();
    }

    public ByteBuffer pointer() {
        if (pointer == null)
            throw new IllegalStateException();
        return pointer;
    }

    public static ByteBuffer pointer(MinutiaeExtractor instance) { return instance == null ? null : instance.pointer(); }

    /**
     * @brief Computes a vector of templates from the input image. The returned templates are using the currently set output format.
     *
     * <br>Exception : this function may throws any kind of C++ exception (allocation error, C++ assertion) or a JNI failure.</br>
     *
     * @param image the input image
     * @return A vector of templates.
     */

    public List<FingerPrintTemplate> extract(Image image){
        // The result depends on the library's current format, so calling setFpFormat in between
        // changes what this returns.
        ByteBuffer ptr = MLJNI.MinutiaeExtractor_extract(this.pointer(), image.getWidth(), image.getHeight(), image.getResolution(), image.getBuffer());
        return new FingerPrintTemplateArray(ptr);
    }
}

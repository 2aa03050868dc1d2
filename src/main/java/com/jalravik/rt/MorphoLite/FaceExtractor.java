package com.jalravik.rt.MorphoLite;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Object that extracts the useful biometric information from a face. It is not
 * possible to construct this type of object directly. A new instance can only
 * be obtained from an existing MorphoLite instance.
 */
public class FaceExtractor
{
    /**
     * Reference to the supervisor MorphoLite Instance Used for deleting objects
     * correctly.
     */
    public MorphoLite m_o_Instance;
    /**
     * Native extractor handle. It becomes null once delete() has run, after which pointer()
     * throws.
     */
    private ByteBuffer m_o_Pointer;

    /**
     * Constructor for a face Extractor object
     * 
     * @param i_o_Pointer
     *            Pointer to native face Extractor object
     * @param i_o_Instance
     *            Instance supervisor
     */
    public FaceExtractor(ByteBuffer i_o_Pointer, final MorphoLite i_o_Instance)
    {
        // No native call is made here. The handle is adopted and later freed by delete().
        this.m_o_Pointer = i_o_Pointer;
        this.m_o_Instance = i_o_Instance;
    }

    /** This object is garbage collected. Do not use it anymore. */
    public synchronized void delete()
    {
        // Running delete() more than once does nothing: the null check and the synchronized
        // modifier ensure the handle is freed only once, even when the finalizer and an explicit
        // call race.
        if (m_o_Pointer != null)
        {
            MLJNI.delete_FaceExtractor(m_o_Pointer);
            m_o_Pointer = null;
        }
    }

    /**
     * Perform detection of 0 or more faces in an image.
     * 
     * @param i_o_Image
     *            The image to process, in which to detect faces
     * @param i_i_MaxFaces
     *            The maximum number of faces to detect, this limit should be
     *            large enough to detect all faces in the image
     * @return The detected faces, or null if none was detected
     */
    public FaceDetection[] detect_multifaces(Image i_o_Image, int i_i_MaxFaces)
    {
        // The native side returns all detections as one flat float array, five floats per face.
        final float[] l_fa_Template =
            MLJNI.FaceExtractor_detectMultipleFaces(pointer(),
                                                    i_o_Image.getWidth(),
                                                    i_o_Image.getHeight(),
                                                    i_o_Image.getResolution(),
                                                    i_o_Image.getBuffer(),
                                                    i_i_MaxFaces);
        // No detections gives null rather than an empty array, so callers must check for null.
        FaceDetection[] l_a_FaceDetections = null;

        // Each detection is stored as 5 floats: 4 eye coordinates then the score
        if (l_fa_Template.length != 0)
        {
            // One detection per five floats. For example, 15 floats give 3 detections.
            l_a_FaceDetections = new FaceDetection[l_fa_Template.length / 5];
            for (int i = 0; i < l_fa_Template.length; i += 5)
            {
                // The float offset divided by 5 gives the detection index. For example, offset 10
                // fills entry 2.
                l_a_FaceDetections[i / 5] =
                    new FaceDetection(new EyesPosition(l_fa_Template[i + 0],
                                                       l_fa_Template[i + 1],
                                                       l_fa_Template[i + 2],
                                                       l_fa_Template[i + 3]),
                                      l_fa_Template[i + 4]);
            }
        }
        return l_a_FaceDetections;
    }

    /**
     * This method extracts biometric information from an image given the eyes
     * position.<br/>
     * If the image correspond to a face and if the eyes position are correct
     * The extraction of biometric information is possible, so We can use the
     * function to create face template that could be used as a model for
     * matching
     * 
     * @param i_e_Location
     *            BiometricLocation (Right eye,left eye)
     * @param i_o_Image
     *            image to process
     * @param i_o_EyePosition
     *            Corrdinates of eyes in image
     * @return face template list
     * 
     * @see #detect_multifaces(Image, int)
     */
    public List<FaceTemplate> extract(BiometricLocation i_e_Location,
                                      Image i_o_Image,
                                      EyesPosition i_o_EyePosition)
    {
        // The eye positions are passed to the native side as given, without a null check.
        final ByteBuffer l_pc_a_FaceTemplateArray =
            MLJNI.FaceExtractor_extract(pointer(),
                                        i_e_Location.value(),
                                        i_o_Image.getWidth(),
                                        i_o_Image.getHeight(),
                                        i_o_Image.getResolution(),
                                        i_o_Image.getBuffer(),
                                        i_o_EyePosition);
        // The returned list is backed by a native array. Templates read from it use that array as
        // container, so deleting them never frees native memory.
        return new FaceTemplateArray(l_pc_a_FaceTemplateArray);
    }

    /**
     * Perform biometric information extraction for 0 or more faces in an image.
     * 
     * @param i_e_Location
     *            BiometricLocation (Right eye,left eye)
     * @param i_o_Image
     *            Image to process
     * @return A list of FaceTemplates. <br/>
     *         Use {@link FaceTemplate#getEyesPositions()} to discriminate them.
     */
    public List<FaceTemplate> extract_multifaces(BiometricLocation i_e_Location,
                                                 Image i_o_Image)
    {
        // Unlike extract(), no eye positions are given. Faces are found by the native side.
        final ByteBuffer l_pc_a_Array =
            MLJNI.FaceExtractor_extractMultipleFaces(pointer(),
                                                     i_e_Location.value(),
                                                     i_o_Image.getWidth(),
                                                     i_o_Image.getHeight(),
                                                     i_o_Image.getResolution(),
                                                     i_o_Image.getBuffer());
        // The result is backed by a native array like extract(). Use getEyesPositions() on each
        // element to tell the faces apart.
        return new FaceTemplateArray(l_pc_a_Array);
    }

    /**
     * This is a fallback so the native extractor is freed when the caller never calls delete().
     */
    @Override
    public void finalize()
    {
        delete();
    }

    /**
     * Internal method for getting the pointer property.
     * 
     * @return The pointer for object.
     * @exception IllegalStateException
     *                You tried to access the pointer for an object that has
     *                been deleted
     */
    public ByteBuffer pointer()
    {
        // Every native call goes through here, so any use after delete() fails with
        // IllegalStateException.
        if (m_o_Pointer != null)
        {
            return m_o_Pointer;
        }
        else
        {
            throw new IllegalStateException();
        }
    }

    /**
     * Preinitializes the native extractor.
     */
    public void preinitialize()
    {
        // This throws IllegalStateException if the extractor has already been deleted.
        MLJNI.FaceExtractor_preint(pointer());
    }

    /**
     * Internal method for getting the pointer property from an object.
     * 
     * @param i_o_Object
     *            The object from which to get the pointer
     * @return The pointer for object. If the i_o_Object parameter is
     *         <b>null</b>, this will return <b>null</b>
     * @exception IllegalStateException
     *                You tried to access the pointer for an object that has
     *                been deleted
     */
    public static ByteBuffer pointer(final FaceExtractor i_o_Object)
    {
        // A null object gives null. A deleted object still throws.
        return (i_o_Object == null) ? null : i_o_Object.pointer();
    }

    /**
     * This method extracts biometric information from an image.<br/>
     * If the image correspond to a face The extraction of biometric
     * information is possible, so We can use the function to create face
     * template that could be used as a model for matching
     * 
     * @param i_e_Location
     *            BiometricLocation (Right eye,left eye)
     * @param i_o_Image
     *            image to process
     * @return face template list
     * 
     * @see #detect_multifaces(Image, int)
     */
    public List<FaceTemplate> extract(BiometricLocation i_e_Location,
                                      Image i_o_Image)
    {
        // This has the same result shape as the eye-position overload. It only omits the eye
        // positions.
        final ByteBuffer l_pc_a_FaceTemplateArray =
            MLJNI.FaceExtractor_extract(pointer(),
                                        i_e_Location.value(),
                                        i_o_Image.getWidth(),
                                        i_o_Image.getHeight(),
                                        i_o_Image.getResolution(),
                                        i_o_Image.getBuffer());
        return new FaceTemplateArray(l_pc_a_FaceTemplateArray);
    }
}

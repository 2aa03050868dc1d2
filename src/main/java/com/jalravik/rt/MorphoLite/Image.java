package com.jalravik.rt.MorphoLite;

/**
 * The object passed to biometric engines has to be of this type.
 */
public class Image
{
    /**
     * Width and height are in pixels. With one byte per pixel, the buffer length must equal width
     * × height.
     */
    private long m_l_Width;
    private long m_l_Height;
    private float m_f_Resolution;
    private byte[] m_ba_ImageBuffer;
    
    /**
     * Enum color space of the image.
     * 
     * @see HLColorSpace#HL_Mono
     */
    public final HLColorSpace m_o_ColorSpace = HLColorSpace.HL_Mono;

    public static Image create(final HLColorSpace i_e_ColorSpace,
                               long i_l_Width,
                               long i_l_Height,
                               float i_f_Resolution,
                               final byte[] i_ba_ImageBuffer)
    {
        // The product is computed in long. For example, 640 × 480 needs exactly 307200 bytes. A
        // null buffer throws NullPointerException.
        if (i_ba_ImageBuffer.length != i_l_Width * i_l_Height) {
            throw new IllegalArgumentException("Invalid input buffer size");
        }
        
        Image l_o_Image = new Image(i_e_ColorSpace, i_l_Width, i_l_Height, i_f_Resolution);
        // setBuffer checks the size again against the dimensions just set, so the two checks
        // agree.
        l_o_Image.setBuffer(i_ba_ImageBuffer);
        
        return l_o_Image;
    }
    
    /**
     * Default constructor (see
     * {@link #initialize(HLColorSpace, long, long, float, byte[])})
     */
    public Image()
    {
    }

    /**
     * Constructor with a color space only; the image stays empty.
     * 
     * @param i_e_ColorSpace
     *            HLColorSpace of the image.
     */
    public Image(final HLColorSpace i_e_ColorSpace)
    {
    }
    
    /**
     * Force this instance to forget what it is storing. Make it as if the
     * instance has just been allocated. <br/>
     * The object is not deleted, only its internals.
     */
    public void delete()
    {
        // This resets to the default-constructed state. Afterwards isEmpty() is true and
        // getBuffer() returns null.
        m_ba_ImageBuffer = null;
        m_l_Width = m_l_Height = 0;
        m_f_Resolution = 0;
    }

    /**
     * Constructor
     * 
     * @param i_e_ColorSpace
     *            HLColorSpace of the image.
     * @param i_l_Width
     *            Width of the image.
     * @param i_l_Height
     *            Height of the image.
     * @param i_f_Resolution
     *            Resolution (DPI) of the image.
     */
    public Image(final HLColorSpace i_e_ColorSpace,
                 long i_l_Width,
                 long i_l_Height,
                 float i_f_Resolution)
    {
        // No buffer is attached, so getBuffer() returns null until setBuffer() or initialize().
        m_l_Width = i_l_Width;
        m_l_Height = i_l_Height;
        m_f_Resolution = i_f_Resolution;
    }

    /**
     * Get the buffer for the image's pixels.
     * 
     * @return The buffer containing the pixels.
     */
    public byte[] getBuffer()
    {
        // This returns the stored array itself. Writes to it change the image.
        return m_ba_ImageBuffer;
    }

    /**
     * Retrieve image's color space.
     * 
     * @return The color space of the image
     */
    public HLColorSpace getColorSpace()
    {
        return m_o_ColorSpace;
    }

    /**
     * Get the height of the image.
     * 
     * @return The height of the image.
     */
    public long getHeight()
    {
        return m_l_Height;
    }

    /**
     * Get the resolution (dpi) of the image.
     * 
     * @return The resolution (dpi) of the image.
     */
    public float getResolution()
    {
        return m_f_Resolution;
    }

    /**
     * Get the number of pixels per line.
     * 
     * @return The stride.
     */
    public int getStride()
    {
        // The stride equals the width because rows are packed one byte per pixel with no padding.
        return (int) getWidth();
    }

    /**
     * Get the width of the image.
     * 
     * @return The width of the image.
     */
    public long getWidth()
    {
        return m_l_Width;
    }

    /**
     * Initialize the image given a set of pixels.
     * 
     * @param i_e_ColorSpace
     *            The color space of the image.
     * @param i_l_Width
     *            The width of the image.
     * @param i_l_Height
     *            The height of the image.
     * @param i_f_Resolution
     *            The resolution (in dpi) of the image.
     * @param i_ba_ImageBuffer
     *            The pixels of the image.
     */
    public void initialize(final HLColorSpace i_e_ColorSpace,
                           long i_l_Width,
                           long i_l_Height,
                           float i_f_Resolution,
                           final byte[] i_ba_ImageBuffer)
    {
        m_l_Width = i_l_Width;
        m_l_Height = i_l_Height;
        m_f_Resolution = i_f_Resolution;
        // The array is kept by reference, not copied.
        m_ba_ImageBuffer = i_ba_ImageBuffer;
    }
    
    /**
     * Does this buffer have any content?
     * 
     * @return True client code considers this Image is empty, false otherwise
     */
    public boolean isEmpty()
    {
        // Only both dimensions being zero count as empty. A 0 × 10 image is not empty, and the
        // buffer is not examined.
        return m_l_Width == 0 && m_l_Height == 0;
    }

    /**
     * Set the black and white version of the image.
     * 
     * @param i_ba_Buffer
     *            Mono buffer containing the image.
     */
    public void setBuffer(final byte[] i_ba_Buffer)
        {
        // This checks against the current dimensions, so set them first. On a default-constructed
        // image, only a zero-length array passes.
        if (i_ba_Buffer.length != m_l_Width * m_l_Height) {
            throw new IllegalArgumentException("Invalid input buffer size");
        }
            // The array is kept by reference, not copied.
            this.m_ba_ImageBuffer = i_ba_Buffer;
        }

    /**
     * Set the resolution (dpi) of the image.
     * 
     * @param i_f_Resolution
     *            Resolution (dpi) of the image.
     */
    public void setResolution(float i_f_Resolution)
    {
        m_f_Resolution = i_f_Resolution;
    }

    /**
     * Swaps contents of the image passed as a parameter with this instance.
     * 
     * @param i_o_Image
     *            Image to swap contents with this instance.
     */
    public void swap(Image i_o_Image)
    {
        // Backup this image
        long l_l_Width = this.m_l_Width;
        // All four fields are saved before any is overwritten. Otherwise this image's values would
        // be lost. The color space is fixed and not swapped.
        long l_l_Height = this.m_l_Height;
        float l_f_Resolution = this.m_f_Resolution;
        byte[] l_ba_ImageBuffer = this.m_ba_ImageBuffer;
        
        // Replace
        this.m_l_Width = i_o_Image.m_l_Width;
        this.m_l_Height = i_o_Image.m_l_Height;
        this.m_f_Resolution = i_o_Image.m_f_Resolution;
        this.m_ba_ImageBuffer = i_o_Image.m_ba_ImageBuffer;

        // Swap
        i_o_Image.m_l_Width = l_l_Width;
        i_o_Image.m_l_Height = l_l_Height;
        i_o_Image.m_f_Resolution = l_f_Resolution;
        i_o_Image.m_ba_ImageBuffer = l_ba_ImageBuffer;
    }

    /**
     * The different image color spaces.
     * 
     */
    public enum HLColorSpace
    {
        /**
         * 8-bit monochrome (1 byte/pixel).
         */
        HL_Mono;

        /**
         * Get the first value of HLColorSpace
         * 
         * @param i_i_value
         *            The value of the HLColorSpace.
         * @return The HLColorSpace value corresponding to the given value.
         */
        public static HLColorSpace valueOf(int i_i_value)
        {
            final Class<HLColorSpace> l_o_Class = (Class<HLColorSpace>) HLColorSpace.class
                .getEnumConstants().getClass().getComponentType();
            final HLColorSpace l_a_Constants[] = l_o_Class.getEnumConstants();

            // Hope it there is no real error and thus hope that we find it directly.
            if ((int) i_i_value < l_a_Constants.length && i_i_value >= 0
                && l_a_Constants[(int) i_i_value].value == i_i_value)
            {
                // HL_Mono has code 0, so valueOf(0) returns it here. Any other code throws below.
                return l_a_Constants[(int) i_i_value];
            }

            // Unable to find it. We have to look for it the hard way.
            for (final HLColorSpace l_HLColorSpace : l_a_Constants)
            {
                if (l_HLColorSpace.value == i_i_value)
                {
                    return l_HLColorSpace;
                }
            }

            throw new IllegalArgumentException("No enum " + l_o_Class.toString() + " with value "
                + i_i_value);
        }

        /** Holds the value given to the next constant declared without one. */
        public static class Next
        {
            /**
             * This sits in a nested class because the enum constructors cannot read the enum's
             * static fields during initialisation.
             */
            private static int next;

            private Next()
            {
            }
        }

        private final int value;

        HLColorSpace()
        {
            value = Next.next++;
        }

        HLColorSpace(final int i_i_value)
        {
            value = i_i_value;
            Next.next = i_i_value + 1;
        }

        HLColorSpace(final HLColorSpace i_e_Enum)
        {
            value = i_e_Enum.value;
            Next.next = value + 1;
        }

        public final int value()
        {
            return value;
        }
    }
}

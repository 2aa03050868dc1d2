package com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.results;

import com.dramevik.capturesdk.DocumentMakerNote;
import com.dramevik.capturesdk.ImageCompressor;
import com.dramevik.capturesdk.ExifMetadataWriter;
import com.dramevik.plugin.core.features.document.esf.ESFStatus;
import com.jalravik.mph_bio_sdk.android.sdk.common.image.ColorSpace;
import com.jalravik.mph_bio_sdk.android.sdk.common.image.Image;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.IImage;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.ImageSource;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.CodedMode;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.DocLevel;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.DocumentLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.QualityReflection;
import com.jalravik.mph_bio_sdk.android.sdk.utils.image.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A data class to store {@link Image} and its source and color space.
 *
 * @see Image
 * @see ImageSource
 * @see ColorSpace
 */
public class DocumentImage implements IImage {
    /**
     * Unused by the code shown here.
     */
    private static final String TAG = DocumentImage.class.getSimpleName();

    /**
     * Default JPEG quality on the 0 to 1 scale used by toJPEG(float).
     */
    private static final float COMPRESSION_QUALITY = 0.7F;

    private byte[] buffer;
    private int stride;
    private long width;
    private long height;
    private ColorSpace colorSpace;
    private float resolution;
    private int imageQuality;
    private String labelName;
    /**
     * Every constructor resets this and integrityPercentage to 0, so a new instance reports 0, not
     * -1.
     */
    private int sharpnessPercentage = -1;
    private int integrityPercentage = -1;
    private QualityReflection qualityReflection = QualityReflection.NONE;
    /**
     * Every constructor replaces this with an empty list, so listDocumentRegions only throws if no
     * constructor ran this assignment.
     */
    private ArrayList<MorphoDocumentRegion> documentRegions = null;
    private DocumentLocation documentLocation = DocumentLocation.UNKNOWN;
    private ImageSource imageSource = ImageSource.UNKNOWN;
    private CodedMode codedMode = CodedMode.NOMINAL;
    private DocLevel docLevel = DocLevel.VERY_LOW;
    private ESFStatus esfStatus = ESFStatus.UNCHECKED;
    /**
     * Stays null until setMakerNote is called; toJPEG adds EXIF data only when this is set.
     */
    private DocumentMakerNote makerNote;

    /**
     * The public constructor for instantiating DocumentImage
     *
     * @param capturedImage an {@link Image} instance.
     */
    public DocumentImage(Image capturedImage) {
        setBuffer(capturedImage.getBuffer());
        setStride(capturedImage.stride());
        setWidth(capturedImage.width());
        setHeight(capturedImage.height());
        setColorSpace(capturedImage.colorSpace());
        setResolution(capturedImage.resolutionDPI());
        // -1 marks quality as not yet set, until setImageQuality is called.
        this.imageQuality = -1;
        this.labelName = null;
        this.sharpnessPercentage = 0;
        this.integrityPercentage = 0;
        this.qualityReflection = QualityReflection.NONE;
        this.documentRegions = new ArrayList<>();
        this.documentLocation = DocumentLocation.UNKNOWN;
        this.imageSource = ImageSource.UNKNOWN;
        this.codedMode = CodedMode.NOMINAL;
        this.docLevel = DocLevel.VERY_LOW;
    }

    /**
     * The private constructor for instantiating DocumentImage from an encoded image.
     *
     * @param mphlBuffer an encoded image buffer.
     */
    private DocumentImage(byte[] mphlBuffer) {
        // Any exception from the conversion is swallowed and treated the same as a null result.
        Image capturedImage = null;
        try {
            capturedImage = ImageUtils.convertUnknownToRTRAW(mphlBuffer);
        } catch (Exception e) {
        }
        // A failed decode never leaves a half-built instance; the caller gets
        // IllegalArgumentException instead.
        if (capturedImage == null) {
            setBuffer(null);
            throw new IllegalArgumentException("MorphoLiteImage: ImageUtils.convertUnknownToRTRAW error");
        }

        setBuffer(capturedImage.getBuffer());
        setWidth(capturedImage.width());
        setHeight(capturedImage.height());
        // The decoded image is always recorded as Y8, whatever the converted image reports;
        // stride, imageQuality and labelName keep their field defaults here.
        setColorSpace(ColorSpace.Y8);
        setResolution(capturedImage.resolutionDPI());
        this.sharpnessPercentage = 0;
        this.integrityPercentage = 0;
        this.qualityReflection = QualityReflection.NONE;
        this.documentRegions = new ArrayList<>();
        this.documentLocation = DocumentLocation.UNKNOWN;
        this.imageSource = ImageSource.UNKNOWN;
        this.codedMode = CodedMode.NOMINAL;
        this.docLevel = DocLevel.VERY_LOW;
    }

    /**
     * The public constructor for instantiating DocumentImage
     *
     * @param buffer {@link Image#getBuffer()}
     * @param stride {@link Image#stride()}
     * @param width {@link Image#width()}
     * @param height {@link Image#height()}
     * @param colorSpace {@link ColorSpace}
     * @param resolution {@link Image#resolutionDPI()}
     * @param esfStatus {@link ESFStatus}
     * @see Image
     * @see IImage
     * @see ImageSource
     * @see ColorSpace
     * @see ESFStatus
     */
    public DocumentImage(byte[] buffer, int stride, int width, int height, ColorSpace colorSpace, float resolution, ESFStatus esfStatus) {
        setBuffer(buffer);
        setStride(stride);
        setWidth(width);
        setHeight(height);
        setColorSpace(colorSpace);
        setResolution(resolution);
        // Only this constructor and setEsfStatus change the ESF status; the other constructors
        // leave it UNCHECKED.
        this.esfStatus = esfStatus;
        this.imageQuality = -1;
        this.labelName = null;
        this.sharpnessPercentage = 0;
        this.integrityPercentage = 0;
        this.qualityReflection = QualityReflection.NONE;
        this.documentRegions = new ArrayList<>();
        this.documentLocation = DocumentLocation.UNKNOWN;
        this.imageSource = ImageSource.UNKNOWN;
        this.codedMode = CodedMode.NOMINAL;
        this.docLevel = DocLevel.VERY_LOW;
    }

    /**
     * EXIF is written only into a non-empty JPEG and only when a maker note has been set;
     * otherwise toJPEG returns the encoder output unchanged.
     */
    private boolean checkIfCanAddExif(byte[] buffer){
        return buffer != null && buffer.length > 0 && makerNote != null;
    }

    private void setBuffer(byte[] buffer) {
        this.buffer = buffer;
    }

    private void setStride(int stride) {
        this.stride = stride;
    }

    private void setWidth(long width) {
        this.width = width;
    }

    private void setHeight(long height) {
        this.height = height;
    }

    private void setColorSpace(ColorSpace colorSpace) {
        this.colorSpace = colorSpace;
    }

    private void setResolution(float resolution) {
        this.resolution = resolution;
    }

    /**
     * Gets the pixel data buffer.
     *
     * @return a pixel data byte array.
     */
    @Override
    public byte[] getBuffer() {
        return buffer;
    }

    /**
     * Gets the line stride.
     *
     * @return the line stride.
     */
    @Override
    public int getStride() {
        return stride;
    }

    /**
     * Gets the width of the image in pixels.
     *
     * @return the width of the image in pixels.
     */
    @Override
    public long getWidth() {
        return width;
    }

    /**
     * Gets the height of the image in pixels.
     *
     * @return the height of the image.
     */
    @Override
    public long getHeight() {
        return height;
    }

    /**
     * Gets the color space of the image.
     *
     * @return the color space of the image.
     * @see ColorSpace
     */
    @Override
    public ColorSpace getColorSpace() {
        return colorSpace;
    }

    /**
     * Gets the resolution.
     *
     * @return the resolution of the image in DPI.
     */
    @Override
    public float getResolution() {
        return resolution;
    }

    /**
     * Gets the image quality.
     *
     * @return the image quality.
     */
    @Override
    public int getImageQuality() {
        return imageQuality;
    }

    /**
     * Gets the label name.
     *
     * @return the label name.
     */
    @Override
    public String getLabel() {
        return labelName;
    }

    /**
     * Gets the sharpness, from 0 to 100 value.
     *
     * @return the sharpness. Zero means no sharpness.
     */
    public int getSharpnessPercentage() {
        return this.sharpnessPercentage;
    }

    /**
     * Gets the integrity from a 0 to 100 value.
     *
     * @return the integrity. Zero means no integrity.
     */
    public int getIntegrityPercentage() {
        return this.integrityPercentage;
    }

    /**
     * Gets the image capture reflection.
     *
     * @return the image reflection.
     */

    public QualityReflection getQualityReflection() {
        return this.qualityReflection;
    }

    /**
     * Gets the document regions.
     *
     * @return the document regions.
     */
    public List<MorphoDocumentRegion> listDocumentRegions() {
        if (this.documentRegions == null) {
            throw new IllegalStateException("Coordinates not valid");
        }
        return this.documentRegions;
    }

    /**
     * Gets the document location.
     *
     * @return the document location.
     * @see DocumentLocation
     */
    public DocumentLocation getDocumentLocation() {
        return this.documentLocation;
    }

    /**
     * Gets the source from which the image has been retrieved from.
     *
     * @return the source the image has been retrieved from.
     * @see ImageSource
     */
    @Override
    public ImageSource getSource() {
        return this.imageSource;
    }

    /**
     * Gets the coded mode of this image.
     *
     * @return the coded mode of the image.
     * @see CodedMode
     */
    public CodedMode getCodedMode() {
        return this.codedMode;
    }

    /**
     * Gets the document capture level found.
     *
     * @return the document capture level found.
     * @see DocLevel
     */
    public DocLevel getDocLevel(){
        return this.docLevel;
    }

    /**
     * Gets the ESF status.
     *
     * @return the ESF status.
     */
    public ESFStatus getESFStatus(){
        return this.esfStatus;
    }

    /**
     * Converts the image to JPEG string.
     *
     * @return The byte array containing the JPEG data.
     */
    @Override
    public byte[] toJPEG() {
        return toJPEG(COMPRESSION_QUALITY);
    }

    /**
     * Converts the image to JPEG string.
     *
     * @param compressionLevel compression quality of the output buffer. It must be between 0 and 1.
     * @return The byte array containing the JPEG data.
     */
    @Override
    public byte[] toJPEG(float compressionLevel) {
        // The maker note goes into the encoded JPEG bytes, so it has to come after compression.
        byte[] jpegBuffer = ImageCompressor.compressToJpeg(colorSpace, this.getWidth(), this.getHeight(), this.getStride(),
                this.getResolution(), this.getBuffer(), compressionLevel);
        if (checkIfCanAddExif(jpegBuffer)) {
            jpegBuffer = ExifMetadataWriter.writeMakerNote(jpegBuffer, makerNote);
        }
        return jpegBuffer;
    }

    /**
     * Sets the image quality.
     *
     * @param imageQuality the image quality.
     */
    @Override
    public void setImageQuality(int imageQuality) {
        this.imageQuality = imageQuality;
    }

    /**
     * Sets the label name.
     *
     * @param label the label.
     */
    public void setLabel(String label) {
        this.labelName = label;
    }

    /**
     * Sets the sharpness.
     *
     * @param sharpnessPercentage the sharpness.
     */
    public void setSharpnessPercentage(int sharpnessPercentage) {
        this.sharpnessPercentage = sharpnessPercentage;
    }

    /**
     * Sets the integrity.
     *
     * @param integrityPercentage the integrity percentage from 0 to 100.
     */
    public void setIntegrityPercentage(int integrityPercentage) {
        this.integrityPercentage = integrityPercentage;
    }

    /**
     * Sets the image reflection.
     *
     * @param imageReflection the image reflection.
     */
    public void setQualityReflection(QualityReflection imageReflection) {
        this.qualityReflection = imageReflection;
    }

    /**
     * Adds a doc list of regions.
     *
     * @param region The doc region.
     */
    public void addDocumentRegions(MorphoDocumentRegion region) {
        // Duplicates, as judged by MorphoDocumentRegion.equals, are ignored, so adding the same
        // region twice keeps one entry.
        if (!this.documentRegions.contains(region)) {
            this.documentRegions.add(region);
        }
    }

    /**
     * Clears the doc list of regions.
     *
     * @param region The doc region.
     */
    public void clearDocumentRegions(MorphoDocumentRegion region) {
        // The argument is ignored; every region is removed.
        this.documentRegions.clear();
    }

    /**
     * Sets the document location.
     *
     * @param documentLocation the document location.
     */
    public void setDocumentLocation(DocumentLocation documentLocation) {
        this.documentLocation = documentLocation;
    }

    /**
     * Sets the image source.
     *
     * @param imageSource the image source.
     */
    @Override
    public void setSource(ImageSource imageSource) {
        this.imageSource = imageSource;
    }

    /**
     * Set the coded mode.
     *
     * @param codedMode the coded mode.
     */
    public void setCodedMode(CodedMode codedMode) {
        this.codedMode = codedMode;
    }

    /**
     * Set the document level.
     *
     * @param docLevel the document level.
     */
    public void setDocLevel(DocLevel docLevel) {
        this.docLevel = docLevel;
    }

    /**
     * Set the esf status.
     *
     * @param esfStatus the esf status.
     */
    public void setEsfStatus(ESFStatus esfStatus) {
        this.esfStatus = esfStatus;
    }

    /**
     * Gets an Image's SDK instance.
     *
     * @return an Image instance.
     */
    @Override
    public com.jalravik.rt.MorphoLite.Image getImage() {
        // The image is always built as HL_Mono with width, height and resolution only, whatever
        // colorSpace holds; stride is not passed on.
        com.jalravik.rt.MorphoLite.Image mphlImage = new com.jalravik.rt.MorphoLite.Image(com.jalravik.rt.MorphoLite.Image.HLColorSpace.HL_Mono, this.getWidth(), this.getHeight(), this.getResolution());
        mphlImage.setBuffer(this.getBuffer());
        return mphlImage;
    }

    /**
     * Set the exif maker note.
     *
     * @param makerNote the exif maker note to insert.
     */
    public void setMakerNote(DocumentMakerNote makerNote){
        this.makerNote = makerNote;
    }

    /**
     * Equality looks only at colorSpace, documentLocation and imageSource, so images with
     * different pixels or quality scores can compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof DocumentImage)) return false;

        DocumentImage that = (DocumentImage) o;

        if (this.colorSpace != that.colorSpace) return false;
        if (this.documentLocation != that.documentLocation) return false;

        return this.imageSource == that.imageSource;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals to keep the two consistent; colorSpace and
        // documentLocation may be null here, but imageSource must not be.
        int result = (colorSpace != null ? colorSpace.hashCode() : 0);
        result = 31 * result + (documentLocation != null ? documentLocation.hashCode() : 0);
        result = 31 * result + imageSource.hashCode();
        return result;
    }
}

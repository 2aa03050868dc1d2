package host;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.MemoryCacheImageOutputStream;

import morpho.rt.imageconvert.Buffer;
import morpho.rt.imageconvert.ColorSpace;
import morpho.rt.imageconvert.Image;
import morpho.rt.imageconvert.MorphoImageConvert_JNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native image conversion library (MorphoImageConvert_JNI), for the conversions the
 * capture and matching code makes: raw grey (Y8) and colour (RGB24, BGR24) images converted into each
 * other, encoded as JPEG and decoded from an encoded image, through the JDK's javax.imageio.
 */
@Implements(value = MorphoImageConvert_JNI.class, isInAndroidSdk = false)
public class ShadowMorphoImageConvertJni {

    @Implementation
    protected static byte[] RAWToJPG(Image image, int quality) {
        BufferedImage picture = new BufferedImage(image.getWidth(), image.getHeight(),
                image.getColorSpace() == ColorSpace.Y8 ? BufferedImage.TYPE_BYTE_GRAY : BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                picture.setRGB(x, y, rgb(image, x, y));
            }
        }
        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        param.setCompressionQuality(Math.max(0, Math.min(100, quality)) / 100f);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        try (MemoryCacheImageOutputStream out = new MemoryCacheImageOutputStream(jpeg)) {
            writer.setOutput(out);
            writer.write(null, new IIOImage(picture, null, null), param);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            writer.dispose();
        }
        return jpeg.toByteArray();
    }

    @Implementation
    protected static Image RAWToRAW(Image image, int colorSpace, int options) {
        Image converted = new Image(ColorSpace.fromInternalOrdinal(colorSpace), image.getWidth(), image.getHeight(), image.getResolutionDPI());
        converted.setBuffer(pixels(converted.getColorSpace(), image.getWidth(), image.getHeight(), (x, y) -> rgb(image, x, y)));
        return converted;
    }

    @Implementation
    protected static Image UNKNOWNToRAW(Buffer encoded, int colorSpace, int rotation, boolean preserved) {
        try {
            BufferedImage picture = ImageIO.read(new ByteArrayInputStream(encoded.data()));
            if (picture == null) {
                throw new IllegalArgumentException("Unknown image format");
            }
            Image image = new Image(ColorSpace.fromInternalOrdinal(colorSpace), picture.getWidth(), picture.getHeight());
            image.setBuffer(pixels(image.getColorSpace(), picture.getWidth(), picture.getHeight(), picture::getRGB));
            return image;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The pixel at (x, y) as 0xRRGGBB. */
    private static int rgb(Image image, int x, int y) {
        byte[] buffer = image.getBuffer();
        int at = y * image.getStride();
        switch (image.getColorSpace()) {
            case Y8:
                int grey = buffer[at + x] & 0xff;
                return grey << 16 | grey << 8 | grey;
            case RGB24:
                at += 3 * x;
                return (buffer[at] & 0xff) << 16 | (buffer[at + 1] & 0xff) << 8 | buffer[at + 2] & 0xff;
            case BGR24:
                at += 3 * x;
                return (buffer[at + 2] & 0xff) << 16 | (buffer[at + 1] & 0xff) << 8 | buffer[at] & 0xff;
            default:
                throw new IllegalArgumentException("Unsupported color space " + image.getColorSpace());
        }
    }

    private interface Pixels {
        int rgb(int x, int y);
    }

    private static byte[] pixels(ColorSpace colorSpace, int width, int height, Pixels source) {
        int size = colorSpace == ColorSpace.Y8 ? 1 : 3;
        byte[] buffer = new byte[width * height * size];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = source.rgb(x, y), r = rgb >> 16 & 0xff, g = rgb >> 8 & 0xff, b = rgb & 0xff, at = (y * width + x) * size;
                if (colorSpace == ColorSpace.Y8) {
                    buffer[at] = (byte) Math.round(0.299 * r + 0.587 * g + 0.114 * b);
                } else if (colorSpace == ColorSpace.RGB24 || colorSpace == ColorSpace.BGR24) {
                    buffer[at] = (byte) (colorSpace == ColorSpace.RGB24 ? r : b);
                    buffer[at + 1] = (byte) g;
                    buffer[at + 2] = (byte) (colorSpace == ColorSpace.RGB24 ? b : r);
                } else {
                    throw new IllegalArgumentException("Unsupported color space " + colorSpace);
                }
            }
        }
        return buffer;
    }
}

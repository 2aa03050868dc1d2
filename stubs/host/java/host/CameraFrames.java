package host;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.IntBinaryOperator;

/**
 * What the stand-in camera films (see ShadowMSCEngine): camera frames in NV21, as the camera hands
 * them to MSCEngine.processFrame. An identity document's frame is a white page whose machine-readable
 * zone is printed at its foot in a form the stand-ins read without an OCR engine (none is rebuilt):
 * each character is a 16×16 block whose grey level codes it. The capture engine stand-in reads the
 * zone from the frame, the identity-proofing stand-in from the uploaded image.
 */
public final class CameraFrames {
    private static final String ALPHABET = "<0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final int BLOCK = 16, FIRST_LEVEL = 32, STEP = 5, SHORTEST_LINE = 30;

    private CameraFrames() {
    }

    /** A document held to the camera: its zone's lines printed at the foot of a white page. */
    public static byte[] document(int width, int height, String... mrzLines) {
        byte[] frame = frame(width, height, 255);
        for (int line = 0; line < mrzLines.length; line++) {
            int top = height - (mrzLines.length - line) * BLOCK;
            for (int i = 0; i < mrzLines[line].length(); i++) {
                int level = FIRST_LEVEL + STEP * ALPHABET.indexOf(mrzLines[line].charAt(i));
                for (int y = top; y < top + BLOCK; y++) {
                    for (int x = i * BLOCK; x < (i + 1) * BLOCK; x++) {
                        frame[y * width + x] = (byte) level;
                    }
                }
            }
        }
        return frame;
    }

    /** A face in front of the camera: a light oval on a darker background. */
    public static byte[] face(int width, int height) {
        byte[] frame = frame(width, height, 90);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                double dx = (x - width / 2.0) / (width / 4.0), dy = (y - height / 2.0) / (height / 3.0);
                if (dx * dx + dy * dy <= 1) {
                    frame[y * width + x] = (byte) 180;
                }
            }
        }
        return frame;
    }

    private static byte[] frame(int width, int height, int grey) {
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, 0, width * height, (byte) grey);
        Arrays.fill(frame, width * height, frame.length, (byte) 128);
        return frame;
    }

    /** The zone printed at the foot of an image, read from its luma (x, y → 0..255); empty when there is none. */
    public static List<String> readMrz(IntBinaryOperator luma, int width, int height) {
        List<String> lines = new ArrayList<>();
        for (int top = height - BLOCK; top >= 0; top -= BLOCK) {
            StringBuilder line = new StringBuilder();
            for (int left = 0; left + BLOCK <= width; left += BLOCK) {
                int sum = 0;
                for (int y = top + 4; y < top + 12; y++) {
                    for (int x = left + 4; x < left + 12; x++) {
                        sum += luma.applyAsInt(x, y);
                    }
                }
                double code = (sum / 64.0 - FIRST_LEVEL) / STEP;
                if (code < -0.4 || code > ALPHABET.length() - 0.6 || Math.abs(code - Math.round(code)) > 0.4) {
                    break;
                }
                line.append(ALPHABET.charAt((int) Math.round(code)));
            }
            if (line.length() < SHORTEST_LINE) {
                break;
            }
            lines.add(line.toString());
        }
        Collections.reverse(lines);
        return lines;
    }
}

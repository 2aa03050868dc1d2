/*
 * Scans a JPEG for its Exif block and reads exposure time, aperture and ISO into three fields that
 * start at -1 and keep that value when a tag is absent. parse walks the marker segments, checks
 * the TIFF byte-order header, then reads 12-byte directory entries, following the sub-directory
 * pointer. It returns 0 on every path, so callers read the fields instead.
 */
package morpho.urt.msc.mscengine;

import android.util.Log;

public class CameraUtils$Exif {
	public final CameraUtils cameraUtils;
	public double aperture;
	public double exposureTime;
	public double sensitivity;

	public CameraUtils$Exif(CameraUtils cameraUtils) {
		this.cameraUtils = cameraUtils;
		this.exposureTime = -1.0D;
		this.sensitivity = -1.0D;
		this.aperture = -1.0D;
	}

	public int parse(byte[] jpegData) {
		if (jpegData == null) {
			return 0;
		}
		String error = null;
		int pos = 0;
		int length = 0;

		// Walk the JPEG markers until the APP1 Exif segment is found
		while (pos + 3 < jpegData.length) {
			// Each segment must start with byte 255, and anything else stops the walk. A repeated
			// 255 is not consumed as a marker, and markers 216 and 1 are skipped without reading a
			// length.
			int marker = jpegData[(pos++)] & 0xFF;
			if (marker != 255) {
				break;
			}

			marker = jpegData[pos] & 0xFF;
			if (marker == 255)
				continue;
			pos++;
			if ((marker == 216) || (marker == 1))
				continue;
			if ((marker == 217) || (marker == 218)) {
				break;
			}
			length = CameraUtils.readUnsignedInt(jpegData, pos, 2, false);

			if ((length < 2) || (pos + length > jpegData.length)) {
				error = "Invalid length";
				break;
			}

			// APP1 segment starting with the "Exif" identifier
			if ((marker == 225) && (length >= 8)
					&& (CameraUtils.readUnsignedInt(jpegData, pos + 2, 4,
							false) == 1165519206)
					&& (CameraUtils.readUnsignedInt(jpegData, pos + 6, 2,
							false) == 0)) {
				// Skipping 8 bytes passes the 2-byte length, the 4-byte identifier and 2 zero
				// bytes. This leaves pos at the TIFF header and length as the bytes left in the
				// segment.
				pos += 8;
				length -= 8;
				break;
			}
			pos += length;
			length = 0;
		}

		if (error != null) {
			Log.e("EXIF", error);
			return 0;
		}

		if (length <= 8) {
			return 0;
		}
		// TIFF header: "II*\0" (little endian) or "MM\0*" (big endian)
		int magicNumber = CameraUtils.readUnsignedInt(jpegData, pos, 4, false);
		if ((magicNumber != 1229531648) && (magicNumber != 1296891946)) {
			error = "Invalid byte order";
		}
		if (error != null) {
			Log.e("EXIF", error);
			return 0;
		}
		boolean littleEndian = magicNumber == 1229531648;
		int tiffStart = pos;

		// The first directory offset is relative to the TIFF header, and adding 2 steps past the
		// directory's entry count. For example, offset 8 gives 10, and the count is then read at
		// pos - 2.
		int offset = CameraUtils.readUnsignedInt(jpegData, pos + 4, 4,
				littleEndian) + 2;

		if ((offset < 10) || (offset > length)) {
			error = "Invalid offset";
		}
		if (error != null) {
			Log.e("EXIF", error);
			return 0;
		}
		pos += offset;
		length -= offset;

		int count = CameraUtils.readUnsignedInt(jpegData, pos - 2, 2,
				littleEndian);
		// Each entry is 12 bytes: the tag at +0 and the inline value, or a value offset from the
		// TIFF header, at +8.
		while ((count-- > 0) && (length >= 12)) {
			int tag = CameraUtils.readUnsignedInt(jpegData, pos, 2, littleEndian);
			double d1;
			double d2;
			if (tag == 33434) {
				// Exposure time, stored as a rational
				int valueOffset = CameraUtils.readUnsignedInt(jpegData, pos + 8, 4,
						littleEndian) + tiffStart;
				d1 = CameraUtils.readUnsignedInt(jpegData, valueOffset, 4,
						littleEndian);
				d2 = CameraUtils.readUnsignedInt(jpegData, valueOffset + 4, 4,
						littleEndian);
				this.exposureTime = (d1 / d2);
 			} else if (tag == 37378) {
				// Aperture value, stored as a rational
				int valueOffset = CameraUtils.readUnsignedInt(jpegData, pos + 8, 4,
						littleEndian) + tiffStart;
				d1 = CameraUtils.readUnsignedInt(jpegData, valueOffset, 4,
						littleEndian);
				d2 = CameraUtils.readUnsignedInt(jpegData, valueOffset + 4, 4,
						littleEndian);
				this.aperture = (d1 / d2);
			} else if (tag == 34855) {
				// ISO speed
				d1 = CameraUtils.readUnsignedInt(jpegData, pos + 8, 2,
						littleEndian);

				this.sensitivity = d1;
			}

			if (tag == 34665) {
				// Pointer to the Exif sub-IFD
				int ifdOffset = CameraUtils.readUnsignedInt(jpegData, pos + 8,
						4, littleEndian) + tiffStart;
				// Jumping to the sub-directory charges length for the distance moved plus its
				// 2-byte count, then restarts count from that directory.
				length -= ifdOffset - pos + 2;

				if (length <= 0) {
					break;
				}
				pos = ifdOffset + 2;
				count = CameraUtils.readUnsignedInt(jpegData, pos - 2, 2,
						littleEndian);
			} else {
				pos += 12;
				length -= 12;
			}
		}

		return 0;
	}
}

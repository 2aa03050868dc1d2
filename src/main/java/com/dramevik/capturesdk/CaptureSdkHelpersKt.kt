/*
 * Shared extension and top-level helpers that translate between the capture SDK's own types and
 * the biometric library's types: finger images, error codes and exceptions, MRZ records, images
 * and colour spaces. The error helpers work as a chain: fromMscCode turns a native integer code
 * into an MSCException subclass, toCaptureError turns that exception into a
 * BioCaptureHandlerError, and toMscException goes back from the error to an exception. The cursor
 * and ContentResolver helpers wrap provider calls in SqlQuery selection and arguments.
 * createConfiguration, getLicenseInfo, file writing and hex parsing support configuration loading
 * and analytics.
 */
@file:JvmName("CaptureSdkHelpersKt")

package com.dramevik.capturesdk

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.util.Base64
import com.dramevik.mrz.MrzRecord
import com.dramevik.mrz.types.MrzDocumentFormat
import com.dramevik.smartsdk.analytics.LoggingManager
import com.dramevik.smartsdk.analytics.LicenseInfo
import com.dramevik.smartsdk.capture.msc.data.finger.Finger
import com.dramevik.smartsdk.capture.msc.data.finger.Hand
import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsNoLicenseAvailableException
import com.jalravik.mph_bio_sdk.android.sdk.common.image.ColorSpace
import com.jalravik.mph_bio_sdk.android.sdk.common.image.Image
import com.jalravik.mph_bio_sdk.android.sdk.common.image.MicImage
import com.jalravik.mph_bio_sdk.android.sdk.content_provider.ContentProviderExtensionsReadStringFromColumnClosure
import com.jalravik.mph_bio_sdk.android.sdk.licence.LicenseManager
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.MorphoImage
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.mrz.IMrzRecord
import com.jalravik.mph_bio_sdk.android.sdk.msc.error.BioCaptureHandlerError
import com.jalravik.mph_bio_sdk.android.sdk.msc.error.BioCaptureHandlerError.*
import com.jalravik.mph_bio_sdk.android.sdk.msc.error.exceptions.MSCException
import java.io.File
import java.io.FileOutputStream
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import morpho.rt.imageconvert.ColorSpace as MicColorSpace
import morpho.rt.imageconvert.Image as ConvertImage

//region helpers

fun List<MorphoImage>.assignBiometricLocations(
    fingers: List<Finger>,
    hand: Hand,
): List<MorphoImage> {
    // Mutates each image in place and returns the same list, so calls can be chained. Position i
    // in the images pairs with fingers[i]. A fingers list shorter than the images throws
    // IndexOutOfBoundsException, and extra fingers are ignored.
    forEachIndexed { i, img ->
        img.setBiometricLocation(
            when (hand) {
                // The hand picks the side and the finger picks the digit, so LEFT with RING gives
                // FINGER_LEFT_RING.
                Hand.LEFT ->
                    when (fingers[i]) {
                        Finger.INDEX -> BiometricLocation.FINGER_LEFT_INDEX
                        Finger.MIDDLE -> BiometricLocation.FINGER_LEFT_MIDDLE
                        Finger.RING -> BiometricLocation.FINGER_LEFT_RING
                        Finger.LITTLE -> BiometricLocation.FINGER_LEFT_LITTLE
                    }
                Hand.RIGHT ->
                    when (fingers[i]) {
                        Finger.INDEX -> BiometricLocation.FINGER_RIGHT_INDEX
                        Finger.MIDDLE -> BiometricLocation.FINGER_RIGHT_MIDDLE
                        Finger.RING -> BiometricLocation.FINGER_RIGHT_RING
                        Finger.LITTLE -> BiometricLocation.FINGER_RIGHT_LITTLE
                    }
            },
        )
    }
    return this
}

/**
 * A plain MSCException built by fromMscCode for an unlisted code matches no branch and becomes
 * UNKNOWN. For example, code -10 becomes InvalidLicenseException, then MSC_ERR_LICENSE.
 */
fun MSCException.toCaptureError(): BioCaptureHandlerError =
    when (this) {
        is UnsupportedParameterException -> MSC_ERR_PARAMETERS
        is UnknownParametersException -> MSC_ERR_PARAMETER_UNKNOWN
        is MemoryAllocationException -> MSC_ERR_MEMALLOC
        is InitFailedException -> MSC_ERR_INIT
        is GraphInitException -> MSC_ERR_GRAPH_INITIALISATION_FAILED
        is ParameterNotFoundException -> MSC_ERR_PARAMETER_NOT_FOUND
        is ParameterNameTooLongException -> MSC_ERR_PARAMETER_SIZE
        is ParameterTypeMismatchException -> MSC_ERR_TYPE_MISMATCH
        is InvalidHandleException -> MSC_ERR_INVALID_HANDLE
        is InvalidLicenseException -> MSC_ERR_LICENSE
        is ProfileNotAvailableException -> MSC_ERR_PROFILENOTAVAILABLE
        is UnavailableFeatureException -> MSC_ERR_APPLINOTAVAILABLE
        is InvalidStateException -> NOT_EXECUTED
        is ExternalLibsMissingException -> LIBS_NOT_FOUND
        is NoPreviewContextException -> NO_CONTEXT_SET
        is ParameterNotInScopeException -> MSC_ERR_PARAMETER_NOT_SET
        is UnknownErrorException -> MSC_ERR_UNKNOWN
        is InvalidOperationException -> MSC_ERR_INVALID_OPERATION
        is IncompatibleApiVersionException -> MSC_ERR_INCOMPATIBLE_API_VERSION
        is ParameterWrongTypeException -> MSC_ERR_PARAMETER_WRONG_TYPE
        is SubprofileNotAvailableException -> MSC_ERR_SUBPROFILENOTAVAILABLE
        else -> BioCaptureHandlerError.UNKNOWN
    }

/**
 * Maps negative native codes to typed exceptions. Any other value, including 0 or a positive code,
 * keeps its number in a plain MSCException.
 */
fun fromMscCode(code: Int): MSCException =
    when (code) {
        -1 -> UnsupportedParameterException()
        -2 -> UnknownParametersException()
        -3 -> MemoryAllocationException()
        -4 -> InitFailedException()
        -5 -> GraphInitException()
        -6 -> ParameterNotFoundException()
        -7 -> ParameterNameTooLongException()
        -8 -> ParameterTypeMismatchException()
        -9 -> InvalidHandleException()
        -10 -> InvalidLicenseException()
        -11 -> UnavailableFeatureException()
        -12 -> ProfileNotAvailableException()
        -13 -> SubprofileNotAvailableException()
        -14 -> UnknownErrorException()
        -15 -> InvalidOperationException()
        -16 -> IncompatibleApiVersionException()
        -18 -> ParameterWrongTypeException()
        -19 -> ParameterNotInScopeException()
        -1000 -> InvalidStateException()
        -1001 -> ExternalLibsMissingException()
        -1002 -> NoPreviewContextException()
        else -> MSCException(code)
    }

/**
 * Inverse of toCaptureError for the errors listed here. Other errors, such as MSC_ERR_UNKNOWN or
 * MSC_ERR_PARAMETER_WRONG_TYPE, fall to the else branch and carry their mscValue in a plain
 * MSCException, so they do not come back as the subclass toCaptureError started from.
 */
fun BioCaptureHandlerError.toMscException(): MSCException =
    when (this) {
        MSC_ERR_PARAMETERS -> UnsupportedParameterException()
        MSC_ERR_PARAMETER_UNKNOWN -> UnknownParametersException()
        MSC_ERR_MEMALLOC -> MemoryAllocationException()
        MSC_ERR_INIT -> InitFailedException()
        MSC_ERR_GRAPH_INITIALISATION_FAILED -> GraphInitException()
        MSC_ERR_PARAMETER_NOT_FOUND -> ParameterNotFoundException()
        MSC_ERR_PARAMETER_SIZE -> ParameterNameTooLongException()
        MSC_ERR_TYPE_MISMATCH -> ParameterTypeMismatchException()
        MSC_ERR_INVALID_HANDLE -> InvalidHandleException()
        MSC_ERR_LICENSE -> InvalidLicenseException()
        MSC_ERR_PROFILENOTAVAILABLE -> ProfileNotAvailableException()
        MSC_ERR_SUBPROFILENOTAVAILABLE -> SubprofileNotAvailableException()
        MSC_ERR_APPLINOTAVAILABLE -> UnavailableFeatureException()
        NO_CONTEXT_SET -> NoPreviewContextException()
        NOT_EXECUTED -> InvalidStateException()
        LIBS_NOT_FOUND -> ExternalLibsMissingException()
        else -> MSCException(mscValue)
    }

/**
 * Chooses a format-specific IMrzRecord wrapper around this record. Any format not listed gets the
 * generic MrzRecordWrapper, so the result is never null.
 */
fun MrzRecord.toBioRecord(): IMrzRecord =
    when (format) {
        MrzDocumentFormat.MRTD_TD1 -> MrtdTd1Record(this)
        MrzDocumentFormat.MRTD_TD2 -> MrtdTd2Record(this)
        MrzDocumentFormat.MRV_VISA_A -> MrvARecord(this)
        MrzDocumentFormat.MRV_VISA_B -> MrvBRecord(this)
        MrzDocumentFormat.SLOVAK_ID_234 -> SlovakId2_34Record(this)
        MrzDocumentFormat.PASSPORT -> PassportMrzRecord(this)
        MrzDocumentFormat.FRENCH_ID -> FrenchIdMrzRecord(this)
        else -> MrzRecordWrapper(this)
    }

fun ConvertImage.wrapMorphoImage(): Image = MicImage(this)

/**
 * Only images created through wrapMorphoImage or createImage, that is MicImage instances, can be
 * unwrapped. Any other Image implementation throws IllegalArgumentException.
 */
fun Image.unwrapMorphoImage(): ConvertImage {
    if (this !is MicImage) {
        throw IllegalArgumentException("Given image is not MorphoImageConvert compatible")
    }
    return micImage()
}

/**
 * Treats the receiver as radians, so 3.1415927f gives about 180f.
 */
val Float.degrees: Float get() = Math.toDegrees(this.toDouble()).toFloat()
//endregion

//region database helpers

fun <T : Any> Cursor.readColumnOrThrow(
    colName: String,
    reader: (Int) -> T,
): T {
    // Android's getColumnIndex returns -1 when the column is absent, which is turned into an
    // exception that names the column and the cursor's current row.
    val index = getColumnIndex(colName)
    if (index <= -1) {
        throw RuntimeException("missing " + colName + " for " + position)
    }

    return reader(index)
}

/**
 * Passes a reader built from this cursor to readColumnOrThrow, so a missing column throws instead
 * of producing a value.
 */
fun Cursor.readStringFromColumn(columnName: String): String =
    readColumnOrThrow(columnName, ContentProviderExtensionsReadStringFromColumnClosure(this))

/**
 * Reads the column as a string first and hands it to mapper, so any parse failure comes from
 * mapper itself.
 */
fun <T : Any> Cursor.readFromColumn(
    colName: String,
    mapper: (String) -> T,
): T = mapper(readStringFromColumn(colName))

/**
 * Sends the event to the analytics logger when analytics are on.
 */
fun AnalyticsEvent.send() {
    // When analytics are off the event is dropped, not queued.
    if (LoggingManager.enabled) {
        LoggingManager.logger.log(eventType.eventName, data)
    }
}

/**
 * A null projection returns all columns and a null sort order leaves the order to the provider.
 * The caller owns the returned cursor and must close it.
 */
fun ContentResolver.queryCursor(
    contentUrl: Uri,
    q: SqlQuery,
): Cursor? = query(contentUrl, null, q.selection, q.args, null)

/**
 * Returns the number of rows the provider reports as changed.
 */
fun ContentResolver.updateRows(
    contentUrl: Uri,
    values: ContentValues,
    q: SqlQuery,
): Int = update(contentUrl, values, q.selection, q.args)

/**
 * Returns the number of rows the provider reports as deleted.
 */
fun ContentResolver.deleteRows(
    contentUrl: Uri,
    q: SqlQuery,
): Int = delete(contentUrl, q.selection, q.args)

fun ContentResolver.exists(
    contentUrl: Uri,
    q: SqlQuery,
): Boolean {
    // A null cursor from the provider counts as no match.
    val cursor = queryCursor(contentUrl, q) ?: return false
    // use closes the cursor even when the return happens inside the block.
    cursor.use {
        return cursor.count != 0
    }
}

//endregion

@JvmName("writeBytesToFileOf")
fun writeBytesToFile(file: File, data: ByteArray) = file.writeBytesToFile(data)

/**
 * FileOutputStream truncates an existing file, so its earlier contents are replaced, not appended
 * to.
 */
public fun File.writeBytesToFile(data: ByteArray) {
    val outputStream = FileOutputStream(this)
    outputStream.write(data)
    outputStream.close()
}

/**
 * Parses two characters per byte, so "0aFF" gives bytes 10 and -1, since 0xFF becomes -1 as a
 * signed Byte. An odd length fails the check with IllegalStateException, and a non-hex pair throws
 * NumberFormatException.
 */
internal fun String.hexToBytes(): ByteArray {
    check(length % 2 == 0) { "Must have an even length" }
    return this.chunked(2)
        .map { it.toInt(16).toByte() }
        .toByteArray()
}

//region configuration loading
internal fun createConfiguration(
    context: Context,
    filePath: String,
): SignedConfigLoader {
    // The loader receives the file path, a reader bound to the context, and a key entry. The entry
    // pairs the embedded public key with a fixed byte label taken from the string's default
    // charset encoding.
    val reader = ConfigFileReader(context)
    val entry =
        PublicKeyEntry(
            loadPublicKey(),
            "CaptureSDKConfigurationFile".toByteArray(),
        )
    return SignedConfigLoader(filePath, reader, entry)
}

/**
 * Without the suppression, the long key literal would break the line-length rule.
 */
@Suppress("MaxLineLength")
private fun loadPublicKey(): PublicKey {
    // trimIndent removes the leading and trailing blank lines and the indentation around the
    // literal.
    val publicKey =
        """
MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAyF4SJYUXAhvG6tfajQ0anevlbEu1wtkWJnL5+qes4tfqhPYYzLQ2uTxA16BJQHjUlq3s6fd5BMeJA57iYua7+0ikt7PbOcDUhKoaSp5RRR5TEnJMYPxmA8cRjSRN8dBJQleJCAH263V0rGITSAChGbLu98q9uUgr6iDzT0G3YKkAWkyA0RZxXsNh+vqIw71rkpSqDRc4RjeNhi/r5qT5oHO1CE7Ls7OiDjRIzpMOnnO4nBuffTsOqZxsjrcujGJygJ/VHvalJLKtd3YgQPDXKai3iIvsKcwARpHMZgdKWlsHif9PmLgeqwDUoUpMWN4wFos1QpqH06/kFOrlArnYuQIDAQAB
        """.trimIndent()

    // Newlines are stripped before decoding so only the Base64 text reaches the decoder.
    val decoded = Base64.decode(publicKey.replace("\n", ""), Base64.NO_PADDING)
    // The decoded bytes are read as an X.509 SubjectPublicKeyInfo structure and turned into an RSA
    // public key. Malformed bytes throw from generatePublic.
    val keySpec = X509EncodedKeySpec(decoded)
    return KeyFactory.getInstance("RSA").generatePublic(keySpec)
}

internal fun getLicenseInfo(context: Context): LicenseInfo {
    // The cast to LicenseManager fails with ClassCastException if getInstance returns another
    // type.
    val lm = LicenseManager.getInstance() as LicenseManager
    return try {
        val info = lm.retrieveLicense(context)
        // The profile id comes from the stored license, and the second field is always the fixed
        // string "v3".
        LicenseInfo(info.profileId, "v3")
    } catch (ignored: LkmsNoLicenseAvailableException) {
        // Only a missing license is caught and replaced by the "Empty"/"Empty" pair. Any other
        // failure from retrieveLicense propagates to the caller.
        LicenseInfo("Empty", "Empty")
    }
}
//endregion

//region COLOR SPACE

fun ColorSpace.toImageConvertColorSpace(): MicColorSpace =
    when (this) {
        // One-to-one mapping by name. Because the when is an expression with no else, every
        // ColorSpace value must have a branch.
        ColorSpace.Y8 -> MicColorSpace.Y8
        ColorSpace.Y16LE -> MicColorSpace.Y16LE
        ColorSpace.BGR24 -> MicColorSpace.BGR24
        ColorSpace.RGB24 -> MicColorSpace.RGB24
        ColorSpace.RGBA32 -> MicColorSpace.RGBA32
        ColorSpace.NV12 -> MicColorSpace.NV12
        ColorSpace.NV21 -> MicColorSpace.NV21
        ColorSpace.YUV444 -> MicColorSpace.YUV444
        ColorSpace.AYUV444 -> MicColorSpace.AYUV444
        ColorSpace.A8Y8 -> MicColorSpace.A8Y8
    }

fun MicColorSpace.toBioColorSpace(): ColorSpace =
    when (this) {
        // Exact inverse of toImageConvertColorSpace, so converting a value there and back returns
        // the same value.
        MicColorSpace.Y8 -> ColorSpace.Y8
        MicColorSpace.Y16LE -> ColorSpace.Y16LE
        MicColorSpace.BGR24 -> ColorSpace.BGR24
        MicColorSpace.RGB24 -> ColorSpace.RGB24
        MicColorSpace.RGBA32 -> ColorSpace.RGBA32
        MicColorSpace.NV12 -> ColorSpace.NV12
        MicColorSpace.NV21 -> ColorSpace.NV21
        MicColorSpace.YUV444 -> ColorSpace.YUV444
        MicColorSpace.AYUV444 -> ColorSpace.AYUV444
        MicColorSpace.A8Y8 -> ColorSpace.A8Y8
    }

/**
 * The ConvertImage constructor takes scale before stride, the reverse of this function's parameter
 * order. The new image is wrapped in MicImage, so it can later be passed to unwrapMorphoImage.
 */
fun createImage(
    colorSpace: ColorSpace,
    width: Int,
    height: Int,
    stride: Int,
    scale: Float,
): Image =
    MicImage(
        ConvertImage(
            colorSpace.toImageConvertColorSpace(),
            width,
            height,
            scale,
            stride,
        ),
    )

//endregion

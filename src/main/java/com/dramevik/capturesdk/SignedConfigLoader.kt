/*
 * Loads a configuration file and checks its signature. loadConfiguration reads the raw bytes,
 * splits them at the signature marker, parses the body as a ConfigurationFile and verifies an
 * SHA256withRSA signature over validator.data followed by the body. Failures are translated into
 * the SDK's configuration exceptions. setForcedAlgorithm is separate from this path and stores a
 * choice of plugin in the shared ForcedAlgorithm singleton.
 */
package com.dramevik.capturesdk

import com.google.gson.JsonSyntaxException
import com.dramevik.plugin.core.features.ForcedAlgorithm
import com.dramevik.plugin.core.features.validators.ValidPluginNames
import com.dramevik.smartsdk.capture.msc.data.ConfigurationFileNotFoundException
import com.dramevik.smartsdk.capture.msc.data.InvalidConfigurationFileException
import com.dramevik.smartsdk.capture.msc.data.SignatureVerificationException
import com.dramevik.smartsdk.capture.msc.data.UnexpectedIssueException
import com.jalravik.mph_bio_sdk.android.sdk.configfile.exception.ParseConfigurationFileException
import java.io.FileNotFoundException
import java.io.IOException
import java.security.Signature

internal class SignedConfigLoader(
    private val filePath: String,
    private val fileLoader: BytesReader,
    private val validator: PublicKeyEntry
) {
    fun setForcedAlgorithm(algorithmName: String) {
        // Maps exactly four names. For example, "algorithm_fingerV9" becomes ALGORITHM_FINGERV9,
        // and any other string throws before the singleton is changed.
        val validAlgorithmPluginName = when (algorithmName) {
            "algorithm_F6_0_IDD80" -> ValidPluginNames.ALGORITHM_F6_0_IDD80
            "algorithm_F5_4_LOW75" -> ValidPluginNames.ALGORITHM_F5_4_LOW75
            "algorithm_F5_0_VID81" -> ValidPluginNames.ALGORITHM_F5_0_VID81
            "algorithm_fingerV9" -> ValidPluginNames.ALGORITHM_FINGERV9
            else ->
                throw IllegalArgumentException("Invalid algorithm plugin name")
        }
        // Writes process-wide state, which is visible to every user of ForcedAlgorithm.INSTANCE.
        ForcedAlgorithm.INSTANCE.validPluginName = validAlgorithmPluginName
    }

    @Throws(
        ConfigurationFileNotFoundException::class,
        InvalidConfigurationFileException::class,
        SignatureVerificationException::class,
        UnexpectedIssueException::class,
        IOException::class
    )
    fun loadConfiguration(): ConfigurationFile {
        val rawFile = try {
            fileLoader.readBytes(filePath)
        } catch (exception: FileNotFoundException) {
            throw ConfigurationFileNotFoundException(filePath)
        }

        val fileString = rawFile.toString(Charsets.UTF_8)
        // This call sits outside the try, so an InvalidConfigurationFileException or a Base64
        // decoding error from it propagates directly.
        val (data, sign) = splitSignedContent(fileString)
        return try {
            // The body is parsed before the signature is checked. A body that fails to parse is
            // therefore reported as an invalid file even if its signature would also fail.
            val cf = ConfigurationFile(data.toString(Charsets.UTF_8))
            verifySignature(data, sign)
            cf
        } catch (e: Exception) {
            // Each rethrow creates a new exception without the original as its cause. Any
            // exception that matches none of these checks becomes UnexpectedIssueException.
            if (e is ParseConfigurationFileException || e is JsonSyntaxException) {
                throw InvalidConfigurationFileException()
            }
            if (e is SignatureVerificationException) {
                throw SignatureVerificationException()
            }
            throw UnexpectedIssueException()
        }
    }

    @Throws(SignatureVerificationException::class)
    fun verifySignature(data: ByteArray, sign: ByteArray) {
        // Writes the signature into the shared validator, then reads it back as
        // validator.signature for the verify call.
        validator.signature = sign
        val signature = Signature.getInstance("SHA256withRSA")
        signature.initVerify(validator.publicKey)
        // The signed message is validator.data followed directly by the body bytes. Swapping these
        // two update calls would make every valid signature fail.
        signature.update(validator.data)
        signature.update(data)

        val valid = signature.verify(validator.signature)
        if (!valid) throw SignatureVerificationException()
    }

    fun splitSignedContent(content: String): Pair<ByteArray, ByteArray> {
        // Needs exactly one marker with LF line breaks around it. With no marker, a second marker
        // or CRLF endings around it, the split does not give two parts.
        val splitData = content.split("\n-----SIGNATURE-----\n")

        if (splitData.size != 2) throw InvalidConfigurationFileException()

        val sign = Base64Decoder().readBytes(splitData[1])

        // The body is encoded back to UTF-8 bytes after the String round trip in
        // loadConfiguration, and these bytes are what get verified.
        return Pair(first = splitData[0].toByteArray(Charsets.UTF_8), second = sign)
    }
}

/*
 * Fetches SDK settings for the current session and returns them as an OutcomeState rather than
 * throwing. fetchSettings calls the settings api with sessionInfo.sessionId. A successful response
 * goes to parseSettings, which converts the body with
 * DocumentCaptureListener2.DocumentCaptureConverters.toSettings. An unsuccessful one goes to
 * mapErrorResponse, which takes the message from the error body through ErrorBodyParser and picks
 * an exception type by status. An IOException from the call becomes a no-internet or connection
 * error, depending on networkInformation.isReady().
 */
package com.dramevik.capture.document.wrapper.adjudication.settings

import com.dramevik.capture.document.api.remote.SessionInfo
import com.dramevik.capture.document.wrapper.DocumentCaptureListener2
import com.dramevik.capture.document.wrapper.model.SessionException as BadRequestException
import com.dramevik.capture.document.wrapper.model.DocumentProcessingException as ConnectionException
import com.dramevik.capture.document.wrapper.model.ErrorOutcome
import com.dramevik.capture.document.wrapper.model.ImageConversionException
import com.dramevik.capture.document.wrapper.model.InvalidInputException2
import com.dramevik.capture.document.wrapper.model.NetworkException2
import com.dramevik.capture.document.wrapper.model.OutcomeState
import com.dramevik.capture.document.wrapper.model.ServerException as ServerErrorException
import com.dramevik.capture.document.wrapper.model.SettingsOutcome
import com.dramevik.capture.document.wrapper.model.UnsupportedDocumentException
import com.dramevik.capture.document.wrapper.model.UploadException
import com.dramevik.capture.document.wrapper.adjudication.remote.ErrorBodyParser
import com.dramevik.capture.document.wrapper.adjudication.remote.settings.dto.AdjudicationSettingsDto
import com.dramevik.capture.document.wrapper.adjudication.remote.settings.dto.SettingsApi
import com.dramevik.capture.document.wrapper.engine.Readiness as NetworkInformation
import com.dramevik.capture.document.wrapper.adjudication.remote.settings.SettingsRepository as SettingsProvider
import retrofit2.Response
import java.io.IOException

internal class AdjudicationSettingsService(
    private val sessionInfo: SessionInfo,
    private val networkInformation: NetworkInformation,
    private val api: SettingsApi
) : SettingsProvider {

    override suspend fun fetchSettings(): OutcomeState =
        try {
            val settings = api.fetchSdkSettings(sessionInfo.sessionId)
            // Retrofit's isSuccessful covers any 2xx status, so a 204 with no body reaches
            // parseSettings and ends in the null-body error.
            if (settings.isSuccessful) {
                parseSettings(settings)
            } else {
                settings.mapErrorResponse()
            }
        } catch (e: IOException) {
            // Readiness is checked only after the IOException, and a missing exception message
            // falls back to a fixed text.
            if (!networkInformation.isReady())
                ErrorOutcome(
                    UnsupportedDocumentException(
                        "User is not connected with internet"
                    )
                )
            else
                ErrorOutcome(
                    ConnectionException(
                        e.message ?: "There is an issue with server connection."
                    )
                )
        }

    /**
     * A missing body and a conversion that throws both give UploadException with code 3800, told
     * apart only by the message. Any Exception from toSettings is caught, not only parsing errors.
     */
    private fun parseSettings(responseBody: Response<AdjudicationSettingsDto>): OutcomeState =
        responseBody.body()?.let { body ->
            try {
                SettingsOutcome(
                    DocumentCaptureListener2.DocumentCaptureConverters.toSettings(
                        body
                    )
                )
            } catch (e: Exception) {
                ErrorOutcome(
                    UploadException(
                        "Settings response body is incorrect.",
                        3800
                    )
                )
            }
        } ?: ErrorOutcome(
            UploadException(
                "Settings response body is null.", 3800
            )
        )

    private fun Response<AdjudicationSettingsDto>.extractErrorMessage(): String =
        ErrorBodyParser.parse(errorBody()).message

    /**
     * The message is read before the status is examined, so every error outcome carries the text
     * parsed from the error body. Codes are 3000 plus the status for 400, 401, 403, 404 and 500,
     * each with its own type. Any other status, for example 502, becomes NetworkException2 with
     * 3502.
     */
    private fun Response<AdjudicationSettingsDto>.mapErrorResponse(): ErrorOutcome {
        val errorMessage = extractErrorMessage()
        return when (code()) {
            400 -> ErrorOutcome(
                BadRequestException(errorMessage, 3400)
            )

            401 -> ErrorOutcome(ImageConversionException(errorMessage, 3401))
            403 -> ErrorOutcome(NetworkException2(errorMessage, 3403))
            404 -> ErrorOutcome(InvalidInputException2(errorMessage, 3404))
            500 -> ErrorOutcome(ServerErrorException(errorMessage, 3500))
            else -> ErrorOutcome(NetworkException2(errorMessage, code() + 3000))
        }
    }
}

/*
 * Sends adjudication data for one session to the backend and turns every HTTP result into a state
 * object instead of throwing. submitAdjudication builds a finish body from the request and media
 * with AdjudicationMapper. It posts that body through sessionApi under sessionInfo.sessionId and
 * maps the status with toFailureState. The two overridden upload methods delegate to
 * pushAdjudicationItem, which sends raw bytes with a fixed MIME type through s3Api. Each path
 * catches IOException and uses networkInformation.isReady() to choose between a no-internet error
 * and a connection error.
 */
package com.dramevik.capture.document.wrapper.adjudication.service.session

import com.dramevik.capture.document.api.remote.SessionInfo
import com.dramevik.capture.document.wrapper.model.CaptureResult as AdjudicationRequest
import com.dramevik.capture.document.wrapper.model.SessionException as BadRequestException
import com.dramevik.capture.document.wrapper.model.CancelledState
import com.dramevik.capture.document.wrapper.model.CaptureState2
import com.dramevik.capture.document.wrapper.model.CompletedState
import com.dramevik.capture.document.wrapper.model.DocumentProcessingException as ConnectionException
import com.dramevik.capture.document.wrapper.model.FailureState
import com.dramevik.capture.document.wrapper.model.ErrorState as FailureStateWithError
import com.dramevik.capture.document.wrapper.model.FinishedWithErrorState
import com.dramevik.capture.document.wrapper.model.IdleState
import com.dramevik.capture.document.wrapper.model.ImageConversionException
import com.dramevik.capture.document.wrapper.model.InvalidInputException2
import com.dramevik.capture.document.wrapper.model.NetworkException2
import com.dramevik.capture.document.wrapper.model.ServerException as ServerErrorException
import com.dramevik.capture.document.wrapper.model.StorageException as UnknownErrorException
import com.dramevik.capture.document.wrapper.model.UnsupportedDocumentException
import com.dramevik.capture.document.wrapper.adjudication.remote.media.api.MediaUploadApi as S3Api
import com.dramevik.capture.document.wrapper.adjudication.remote.media.api.SessionApi
import com.dramevik.capture.document.wrapper.adjudication.remote.media.mapper.AdjudicationMapper
import com.dramevik.capture.document.wrapper.engine.Readiness as NetworkInformation
import com.dramevik.capture.document.wrapper.a.c.a.AdjudicationItems as AdjudicationMedia
import com.dramevik.capture.document.wrapper.a.c.a.AdjudicationApi as AdjudicationSession
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import java.io.IOException

internal class AdjudicationSessionService(
    private val sessionInfo: SessionInfo,
    private val networkInformation: NetworkInformation,
    private val s3Api: S3Api,
    private val sessionApi: SessionApi
) : AdjudicationSession {

    override suspend fun submitAdjudication(
        request: AdjudicationRequest,
        media: AdjudicationMedia
    ): FailureState =
        try {
            val requestBody = AdjudicationMapper.toFinishBody(request, media)
            sessionApi.finishSession(sessionInfo.sessionId, requestBody).toFailureState()
        } catch (e: IOException) {
            // Connectivity is checked only after the failure. If the network is not ready, the
            // result is the no-internet error; otherwise it is a connection error whose text falls
            // back to a fixed message when the exception has none.
            if (!networkInformation.isReady())
                FailureStateWithError(UnsupportedDocumentException("User is not connected with internet"))
            else
                FailureStateWithError(
                    ConnectionException(e.message ?: "There is an issue with server connection.")
                )
        }

    /**
     * Each known status gets its own exception type and a code of 5000 plus the HTTP status, so
     * 404 gives 5404. Statuses 500 to 505 all share 5500, and any other status is offset the same
     * way, so 418 gives 5418.
     */
    private fun Response<Void>.toFailureState(): FailureState {
        when (code()) {
            // OK or No Content
            // no errors
            200 -> return CancelledState()
            // Only 200 and 204 map to CancelledState without an error; another 2xx such as 201
            // falls to the else branch and yields 5201.
            204 -> return CancelledState()

            400 -> return FailureStateWithError(
                BadRequestException("Request is not properly formatted.", 5400)
            )

            401 -> return FailureStateWithError(
                ImageConversionException("Missing or invalid apiKey header.", 5401)
            )

            403 -> return FailureStateWithError(
                NetworkException2(
                    "Finish request has been already processed for this session.", 5403
                )
            )

            404 -> return FailureStateWithError(
                InvalidInputException2("Session not found.", 5404)
            )

            409 -> return FailureStateWithError(
                NetworkException2(
                    "Missing data in finish request or hash verification failed.", 5409
                )
            )

            500, 501, 502, 503, 504, 505 -> return FailureStateWithError(
                ServerErrorException(
                    "Issue on backend side. Request might be repeated.", 5500
                )
            )

            // unknown error
            else -> return FailureStateWithError(
                UnknownErrorException("Unknown error occurred.", code() + 5000)
            )
        }
    }

    suspend fun pushAdjudicationItem(
        uuid: String,
        itemBytes: ByteArray,
        type: String
    ): CaptureState2 =
        try {
            // toMediaType throws IllegalArgumentException for a malformed type string, and the
            // catch below handles only IOException; the two callers in this class pass fixed
            // literal types.
            val payload = itemBytes.toRequestBody(type.toMediaType())
            val uploadResponse = s3Api.uploadMedia(uuid, payload)

            // This mapping differs from the finish call: 403 yields CompletedState and the listed
            // 2xx codes yield IdleState. Any other status carries the response's reason phrase and
            // 4000 plus the status, so 500 gives 4500.
            when (uploadResponse.code()) {
                403 -> CompletedState()
                200, 201, 202, 204 -> IdleState()
                else -> FinishedWithErrorState(
                    NetworkException2(
                        uploadResponse.message(), uploadResponse.code() + 4000
                    )
                )
            }
        } catch (e: IOException) {
            // Same connectivity split as submitAdjudication, wrapped in FinishedWithErrorState
            // instead.
            if (!networkInformation.isReady())
                FinishedWithErrorState(
                    UnsupportedDocumentException(
                        "User is not connected with internet"
                    )
                )
            else
                FinishedWithErrorState(
                    ConnectionException(
                        e.message ?: "There is an issue with server connection."
                    )
                )
        }

    /**
     * Passes sessionId as the upload key and sends the recording bytes as video/mp4.
     */
    override suspend fun uploadMedia(
        sessionId: String, recording: ByteArray
    ): CaptureState2 = pushAdjudicationItem(sessionId, recording, "video/mp4")


    /**
     * Passes sessionId as the upload key and sends the bytes given as photo as image/jpeg.
     */
    override suspend fun uploadVideo(
        sessionId: String, photo: ByteArray
    ): CaptureState2 = pushAdjudicationItem(sessionId, photo, "image/jpeg")
}

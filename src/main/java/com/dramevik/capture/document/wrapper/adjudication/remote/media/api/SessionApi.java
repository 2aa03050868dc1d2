/*
 * Retrofit endpoint that POSTs a SessionFinishBody to the finish-session path, putting the given
 * session id into the path. The call suspends until a Response with no body returns.
 */
package com.dramevik.capture.document.wrapper.adjudication.remote.media.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SessionApi {

    @POST("v1/document-sessions/{sessionId}/finish-session")
    Object finishSession(@Path("sessionId") String str, @Body SessionFinishBody sessionFinishBody, Continuation<? super retrofit2.Response<Void>> continuation);
}

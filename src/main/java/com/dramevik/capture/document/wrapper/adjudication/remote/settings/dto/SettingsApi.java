/*
 * Retrofit endpoint that GETs the sdk-settings path for a given session id. The call suspends
 * until a Response arrives, which wraps an AdjudicationSettingsDto.
 */
package com.dramevik.capture.document.wrapper.adjudication.remote.settings.dto;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;

import retrofit2.Response;

public interface SettingsApi {

    @GET("v1/document-sessions/{sessionId}/sdk-settings")
    Object fetchSdkSettings(@Path("sessionId") String str, Continuation<? super Response<AdjudicationSettingsDto>> continuation);
}

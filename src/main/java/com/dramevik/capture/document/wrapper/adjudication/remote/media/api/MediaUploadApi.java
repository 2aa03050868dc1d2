/*
 * Retrofit endpoint that PUTs a request body to a full URL given on each call through @Url. The
 * call suspends until a Response with no body arrives.
 */
package com.dramevik.capture.document.wrapper.adjudication.remote.media.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Url;

import okhttp3.RequestBody;

import retrofit2.Response;

public interface MediaUploadApi {

    @PUT
    Object uploadMedia(@Url String str, @Body RequestBody requestBody, Continuation<? super Response<Void>> continuation);
}

package com.dramevik.capture.document.wrapper.engine;

import com.dramevik.capture.document.api.remote.SessionInfo;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Common api key interceptor. Retrieves sessionInfo during object construct and then extracting
 * current value of api key at the time of the request, so after an api key update all subsequent
 * requests will be built with the updated api key in header.
 */
public final class ApiKeyInterceptor implements Interceptor {

    public final SessionInfo sessionInfo;

    public ApiKeyInterceptor(SessionInfo sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");

        Request request = chain.request();
        // The key is read from sessionInfo on every request. addHeader appends rather than
        // replaces, so a request already carrying an apikey header goes out with both values.
        Request withApikey = request.newBuilder().addHeader("apikey", sessionInfo.getApiKey()).build();
        return chain.proceed(withApikey);
    }
}

/*
 * OkHttp interceptor that copies each configured header onto a rebuilt request before passing it
 * down the chain.
 */
package com.dramevik.logging.network;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the configured headers to every request sent to the analytics server.
 */
public final class Interceptor implements okhttp3.Interceptor {

    private final Map<String, String> headers;

    public Interceptor(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // header() replaces any value already set under that name rather than adding a second,
            // so a configured header overrides one the request carried.
            request.header(header.getKey(), header.getValue());
        }
        return chain.proceed(request.build());
    }
}

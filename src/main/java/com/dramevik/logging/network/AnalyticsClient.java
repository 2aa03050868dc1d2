/*
 * Builds the HTTP stack for uploads: an OkHttp client with a header interceptor and a silent
 * logging interceptor, wrapped in Retrofit with Gson conversion. getServer then makes the
 * AnalyticsServer API from it.
 */
package com.dramevik.logging.network;

import com.dramevik.logging.Configuration;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AnalyticsClient {

    private final kotlin.Lazy loggingInterceptorHolder;
    private final OkHttpClient httpClient;
    private final Retrofit retrofit;

    public AnalyticsClient(Configuration config) {
        // This must be set before the client is built below, because getLoggingInterceptor reads
        // it, and the interceptor is only created on that first read.
        loggingInterceptorHolder = kotlin.LazyKt.lazy(LoggingInterceptorHolder.INSTANCE);
        httpClient = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor(config.getHeaders()))
                .addInterceptor(getLoggingInterceptor())
                .build();
        Retrofit.Builder builder = new Retrofit.Builder();
        GsonConverterFactory converterFactory = GsonConverterFactory.create();
        builder.addConverterFactory(converterFactory);
        builder.client(httpClient);
        // Retrofit rejects a base URL whose path does not end with a slash.
        builder.baseUrl(config.getHost());
        retrofit = builder.build();
    }

    private final HttpLoggingInterceptor getLoggingInterceptor() {
        return (HttpLoggingInterceptor) loggingInterceptorHolder.getValue();
    }

    public final AnalyticsServer getServer() {
        Object service = retrofit.create(AnalyticsServer.class);
        return (AnalyticsServer) service;
    }
}

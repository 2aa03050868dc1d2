package com.dramevik.logging.network;

import com.dramevik.logging.Configuration;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.p_2;

public final class AnalyticsClient {

    private final bb.d_2 loggingInterceptorHolder;
    private final OkHttpClient httpClient;
    private final p_2 retrofit;

    public AnalyticsClient(Configuration config) {
        loggingInterceptorHolder = bb.e_2.b(LoggingInterceptorHolder.INSTANCE);
        httpClient = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor(config.getHeaders()))
                .addInterceptor(getLoggingInterceptor())
                .build();
        p_2.b_2 builder = new p_2.b_2();
        jf.a_2 converterFactory = jf.a_2.c();
        builder.d.add(converterFactory);
        builder.c(httpClient);
        builder.a(config.getHost());
        retrofit = builder.b();
    }

    private final HttpLoggingInterceptor getLoggingInterceptor() {
        return (HttpLoggingInterceptor) loggingInterceptorHolder.getValue();
    }

    public final AnalyticsServer getServer() {
        Object service = retrofit.b(AnalyticsServer.class);
        return (AnalyticsServer) service;
    }
}

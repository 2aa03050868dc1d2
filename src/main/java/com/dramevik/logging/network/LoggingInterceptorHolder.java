/*
 * Supplies the logging interceptor that AnalyticsClient adds to OkHttp, produced on demand through
 * its lazy holder.
 */
package com.dramevik.logging.network;

import kotlin.jvm.internal.Lambda;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Lazily creates the HTTP logging interceptor with logging turned off.
 */
final class LoggingInterceptorHolder extends Lambda<HttpLoggingInterceptor> implements kotlin.jvm.functions.Function0<HttpLoggingInterceptor> {

    public static final LoggingInterceptorHolder INSTANCE = new LoggingInterceptorHolder();

    public LoggingInterceptorHolder() {
        super(0);
    }

    @Override
    public final HttpLoggingInterceptor invoke() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Level NONE makes the interceptor pass requests through without logging anything, while a
        // higher level would log request and response details.
        interceptor.level(HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }
}

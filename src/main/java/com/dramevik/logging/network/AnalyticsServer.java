/*
 * Retrofit API that posts AnalyticsData as JSON to /smartsdk, resolved from the host root, and
 * ignores the response body.
 */
package com.dramevik.logging.network;

import com.dramevik.logging.model.AnalyticsData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AnalyticsServer {

    @POST("/smartsdk")
    Call<Void> upload(@Body AnalyticsData data);
}

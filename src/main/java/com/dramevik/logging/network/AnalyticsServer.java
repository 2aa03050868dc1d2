package com.dramevik.logging.network;

import com.dramevik.logging.model.AnalyticsData;

import lf.o_2;

public interface AnalyticsServer {

    @o_2("/smartsdk")
    hf.a_2<Void> upload(@lf.a_2 AnalyticsData data);
}

package com.dramevik.capturesdk;

public interface AnalyticsReporter2 {
    void reportEvent(String eventName, Object data);

    void sendReports(nb.a_2<bb.m_2> successListener, nb.l_2<? super Throwable, bb.m_2> failureListener);
}

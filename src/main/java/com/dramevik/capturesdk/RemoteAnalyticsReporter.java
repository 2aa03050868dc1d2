package com.dramevik.capturesdk;

import com.dramevik.logging.RemoteLogger;

public final class RemoteAnalyticsReporter implements AnalyticsReporter2 {
    public final RemoteLogger remoteLogger;

    public RemoteAnalyticsReporter(RemoteLogger remoteLogger) {
        zb.f_2.i(remoteLogger, "remoteLogger");
        this.remoteLogger = remoteLogger;
    }

    @Override
    public void reportEvent(String eventName, Object data) {
        zb.f_2.i(eventName, "eventName");
        zb.f_2.i(data, "data");
        this.remoteLogger.saveEvent(eventName, data);
    }

    @Override
    public void sendReports(nb.a_2<bb.m_2> successListener, nb.l_2<? super Throwable, bb.m_2> failureListener) {
        zb.f_2.i(successListener, "successListener");
        zb.f_2.i(failureListener, "failureListener");
        this.remoteLogger.send(successListener, failureListener);
    }
}

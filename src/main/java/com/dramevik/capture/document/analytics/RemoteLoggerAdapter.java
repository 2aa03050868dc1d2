package com.dramevik.capture.document.analytics;

import bb.m_2;

import com.dramevik.logging.RemoteLogger;

import nb.a_2;
import nb.l_2;

import zb.f_2;

public final class RemoteLoggerAdapter implements EventLogger {
    private final RemoteLogger remoteLogger;

    public RemoteLoggerAdapter(RemoteLogger remoteLogger) {
        f_2.i(remoteLogger, "remoteLogger");
        this.remoteLogger = remoteLogger;
    }

    @Override // com.dramevik.capture.document.analytics.EventLogger
    public void saveEvent(String eventName, Object data) {
        f_2.i(eventName, "eventName");
        f_2.i(data, "data");
        this.remoteLogger.saveEvent(eventName, data);
    }

    @Override // com.dramevik.capture.document.analytics.EventLogger
    public void send(a_2<m_2> successListener, l_2<? super Throwable, m_2> failureListener) {
        f_2.i(successListener, "successListener");
        f_2.i(failureListener, "failureListener");
        this.remoteLogger.send(successListener, failureListener);
    }
}

package com.dramevik.capture.document.analytics;

import bb.m_2;

import nb.a_2;
import nb.l_2;

public interface EventLogger {
    void saveEvent(String eventName, Object data);

    void send(a_2<m_2> successListener, l_2<? super Throwable, m_2> failureListener);
}

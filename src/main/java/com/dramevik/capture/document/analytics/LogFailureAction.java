package com.dramevik.capture.document.analytics;

import bb.m_2;

import nb.l_2;

import ob.i_2;

import zb.f_2;

final class LogFailureAction extends i_2 implements l_2<Throwable, m_2> {
    public static final LogFailureAction INSTANCE = new LogFailureAction();

    public LogFailureAction() {
        super(1);
    }

    @Override
    public m_2 invoke(Throwable error) {
        f_2.i(error, "it");
        error.toString();
        return m_2.a;
    }
}

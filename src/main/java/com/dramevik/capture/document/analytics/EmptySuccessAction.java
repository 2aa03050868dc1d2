package com.dramevik.capture.document.analytics;

import bb.m_2;

import nb.a_2;

import ob.i_2;

final class EmptySuccessAction extends i_2 implements a_2<m_2> {
    public static final EmptySuccessAction INSTANCE = new EmptySuccessAction();

    public EmptySuccessAction() {
        super(0);
    }

    @Override
    public m_2 invoke() {
        return m_2.a;
    }
}

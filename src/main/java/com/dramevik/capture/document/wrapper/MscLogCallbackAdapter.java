package com.dramevik.capture.document.wrapper;

import morpho.urt.msc.models.MSCLogCallback;

import nb.p_2;

import zb.f_2;

final class MscLogCallbackAdapter implements MSCLogCallback {
    private final p_2 logAction;

    public MscLogCallbackAdapter(p_2 logAction) {
        this.logAction = logAction;
    }

    @Override
    public final void LogCallback(int level, String logMein) {
        f_2.h(this.logAction.invoke(level, logMein), "invoke(...)");
    }
}

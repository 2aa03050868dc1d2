/*
 * Function reference that calls onTimeout on its MscWrapper receiver; MscWrapper.setUp installs it
 * on TimeoutCounter so a finished timer reaches the wrapper.
 */
package com.dramevik.capture.document.wrapper;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class TimeoutForwarder extends FunctionReferenceImpl implements Function0 {
    @Override
    public Object invoke() {
        ((MscWrapper) this.receiver).onTimeout();
        return Unit.INSTANCE;
    }

    public TimeoutForwarder(MscWrapper mscWrapper) {
        super(0, mscWrapper, MscWrapper.class, "onTimeout", "onTimeout()V", 0);
    }
}

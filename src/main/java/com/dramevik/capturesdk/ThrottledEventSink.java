package com.dramevik.capturesdk;

public final class ThrottledEventSink implements EventSink {
    public final EventSink delegate;
    public final ce.g0_2 scope;
    public final ce.g0_2 dispatcher;
    public boolean throttled;
    public long lastEventTime;
    public bb.g_2<Integer, Integer> lastPoint;

    public ThrottledEventSink(EventSink events) {
        this.delegate = events;
        this.scope = yb.h_2.b(ce.q0_2.a);
        this.dispatcher = yb.h_2.b(he.p_2.a);
        this.lastEventTime = System.currentTimeMillis();
        this.lastPoint = new bb.g_2<>(0, 0);
    }

    public static final boolean isIntervalElapsed(ThrottledEventSink sink) {
        return System.currentTimeMillis() - sink.lastEventTime >= 5000L;
    }

    @Override
    public void onEvent() {
        this.delegate.onEvent();
    }
}

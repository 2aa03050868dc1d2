/*
 * Forwards each event straight to the delegate. isIntervalElapsed tests whether 5,000 ms have
 * passed since lastMovementTime, which starts at construction, so it is false for the first five
 * seconds. Scopes on the Default and Main dispatchers and a position pair of (0, 0) are set up
 * alongside.
 */
package com.dramevik.capturesdk;

import kotlin.Pair;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class ThrottledEventSink implements EventSink {
    public final EventSink delegate;
    public final CoroutineScope scope;
    public final CoroutineScope dispatcher;
    public boolean running;
    public long lastMovementTime;
    public Pair<Integer, Integer> lastPosition;

    public ThrottledEventSink(EventSink events) {
        this.delegate = events;
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
        this.dispatcher = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        this.lastMovementTime = System.currentTimeMillis();
        this.lastPosition = new Pair<>(0, 0);
    }

    public static final boolean isIntervalElapsed(ThrottledEventSink sink) {
        return System.currentTimeMillis() - sink.lastMovementTime >= 5000L;
    }

    @Override
    public void onEvent() {
        this.delegate.onEvent();
    }
}

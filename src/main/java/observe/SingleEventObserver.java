/*
 * Observer wrapper used by SingleLiveEvent. It forwards a value to the real observer only while
 * the event's pending flag is set, then clears the flag, so each setValue reaches at most one
 * delivery.
 */
package observe;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class SingleEventObserver implements Observer {
    public final SingleLiveEvent liveEvent;
    public final Observer observer;

    public SingleEventObserver(SingleLiveEvent liveEvent, Observer observer) {
        this.liveEvent = liveEvent;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object t) {
        SingleLiveEvent singleLiveEvent = this.liveEvent;
        Observer observer = this.observer;
        Intrinsics.checkNotNullParameter(singleLiveEvent, "this$0");
        Intrinsics.checkNotNullParameter(observer, "$observer");
        // The atomic test-and-clear means only the first wrapper to run after a setValue sees
        // true. Any other wrappers, and any redelivery after a lifecycle restart, find false and
        // skip.
        if (singleLiveEvent.pending.compareAndSet(true, false)) {
            observer.onChanged(t);
        }
    }
}

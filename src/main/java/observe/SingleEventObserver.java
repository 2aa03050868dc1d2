package observe;

import androidx.lifecycle.x_2;

import zb.f_2;

public final class SingleEventObserver implements x_2 {
    public final SingleLiveEvent liveEvent;
    public final x_2 observer;

    public SingleEventObserver(SingleLiveEvent liveEvent, x_2 observer) {
        this.liveEvent = liveEvent;
        this.observer = observer;
    }

    @Override
    public final void d(Object t) {
        SingleLiveEvent singleLiveEvent = this.liveEvent;
        x_2 observer = this.observer;
        f_2.i(singleLiveEvent, "this$0");
        f_2.i(observer, "$observer");
        if (singleLiveEvent.pending.compareAndSet(true, false)) {
            observer.d(t);
        }
    }
}

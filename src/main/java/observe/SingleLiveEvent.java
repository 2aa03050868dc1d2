/*
 * LiveData that delivers each set value once instead of replaying it. setValue raises a shared
 * pending flag, and every observer is wrapped in a SingleEventObserver that consumes that flag
 * before passing the value on.
 */
package observe;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // Registration still goes ahead; the warning only notes that the shared flag lets just one
        // observer receive each value.
        if (hasActiveObservers()) {
            android.util.Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, new SingleEventObserver(this, observer));
    }

    @Override
    public void setValue(T t) {
        // The flag must be set before super.setValue, which dispatches to active observers
        // synchronously. Setting it afterwards would make them skip this value.
        this.pending.set(true);
        super.setValue(t);
    }
}

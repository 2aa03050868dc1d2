package observe;

import androidx.lifecycle.r_2;
import androidx.lifecycle.w_2;
import androidx.lifecycle.x_2;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends w_2<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void e(r_2 owner, x_2<? super T> observer) {
        if (this.c > 0) {
            Object[] args = new Object[0];
            mf.a_2.b_2[] trees = mf.a_2.a;
            for (int i = 0; i < trees.length; i++) {
                trees[i].d(7, "Multiple observers registered but only one will be notified of changes.", args);
            }
        }
        super.e(owner, new SingleEventObserver(this, observer));
    }

    @Override
    public void k(T t) {
        this.pending.set(true);
        super.k(t);
    }
}

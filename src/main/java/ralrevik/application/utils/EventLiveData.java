package ralrevik.application.utils;

import android.util.Log;

import androidx.lifecycle.A_2;
import androidx.lifecycle.I_2;
import androidx.lifecycle.J_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class EventLiveData<T> extends I_2<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void e(A_2 owner, J_2<? super T> observer) {
        boolean moreObserver = c > 0;
        if (moreObserver) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        // Wrap the observer so that each value is delivered only once
        super.e(owner, new SingleEventObserver(this, observer));
    }

    @Override
    public final void k(T t) {
        pending.set(true);
        super.k(t);
    }
}

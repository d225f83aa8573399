/*
 * A MutableLiveData that hands each set value to at most one observer. setValue raises the shared
 * pending flag, and every observer is wrapped in a SingleEventObserver, which clears the flag as
 * it delivers.
 */
package ralrevik.application.utils;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class EventLiveData<T> extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner owner, Observer<? super T> observer) {
        boolean moreObserver = hasObservers();
        // Every wrapper checks the same flag, so only the first to see it set receives a value.
        if (moreObserver) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        // Wrap the observer so that each value is delivered only once
        super.observe(owner, new SingleEventObserver(this, observer));
    }

    @Override
    public final void setValue(T t) {
        // The flag has to be raised before super.setValue, because that call dispatches to active
        // observers straight away.
        pending.set(true);
        super.setValue(t);
    }
}

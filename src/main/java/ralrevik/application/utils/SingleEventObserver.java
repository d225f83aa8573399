/*
 * Forwards a change to the wrapped observer only if it can atomically clear the EventLiveData's
 * pending flag, so each set value reaches at most one observer.
 */
package ralrevik.application.utils;

import androidx.lifecycle.Observer;

public final class SingleEventObserver implements Observer {

    public final EventLiveData liveEvent;
    public final Observer observer;

    public SingleEventObserver(EventLiveData liveEvent, Observer observer) {
        this.liveEvent = liveEvent;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object t) {
        if (liveEvent.pending.compareAndSet(true, false)) {
            observer.onChanged(t);
        }
    }
}

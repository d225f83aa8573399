package ralrevik.application.utils;

import androidx.lifecycle.J_2;

public final class SingleEventObserver implements J_2 {

    public final EventLiveData liveEvent;
    public final J_2 observer;

    public SingleEventObserver(EventLiveData liveEvent, J_2 observer) {
        this.liveEvent = liveEvent;
        this.observer = observer;
    }

    @Override
    public final void a(Object t) {
        if (liveEvent.pending.compareAndSet(true, false)) {
            observer.a(t);
        }
    }
}

package app.logging;

import components.ValueFactory;
import components.ValueSource;

/**
 * Always resolves to the same payload, whatever the source. invoke ignores the payload and calls
 * onDisconnected.
 */
public final class ValueCallback2 implements util.ListenerSet.Event, ValueFactory {
    public final Object payload;

    public ValueCallback2(PlaybackListener.PositionInfo positionInfo, Object t, long timeout) {
        this.payload = t;
    }

    @Override
    public Object resolveValue(ValueSource valueSource) {
        return this.payload;
    }

    @Override
    public void invoke(Object obj) {
        ((PlaybackListener)obj).onDisconnected();
    }

    public ValueCallback2(Object payload) {
        this.payload = payload;
    }
}

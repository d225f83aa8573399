/*
 * Serves both as a listener event that reports a disconnect to a PlaybackListener and as a
 * Firebase component factory that returns one fixed payload.
 */
package app.logging;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;

public final class ValueCallback2 implements androidx.media3.common.util.ListenerSet.Event, ComponentFactory {
    public final Object payload;

    public ValueCallback2(PlaybackListener.PositionInfo positionInfo, Object t, long timeout) {
        this.payload = t;
    }

    @Override
    public Object create(ComponentContainer valueSource) {
        // Every call returns the same stored object, whatever container is passed.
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

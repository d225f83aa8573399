/*
 * Listener event that holds one ClassTypeWrapper and, when invoked, passes it to a
 * PlaybackListener's onLoadCompleted.
 */
package app.logging;

import source.ClassTypeWrapper;
import source.LeverageClickAction;

import java.io.IOException;

public final class LoadErrorAction implements androidx.media3.common.util.ListenerSet.Event {
    public final ClassTypeWrapper event;

    public LoadErrorAction(PlaybackListener.PositionInfo positionInfo, LeverageClickAction type, ClassTypeWrapper event, IOException exception, boolean payload) {
        this.event = event;
    }

    @Override
    public final void invoke(Object obj) {
        // The same stored object goes to every listener the event is invoked on.
        ClassTypeWrapper event = this.event;
        ((PlaybackListener) obj).onLoadCompleted(event);
    }
}

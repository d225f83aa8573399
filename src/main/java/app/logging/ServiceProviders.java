/*
 * Provides a fixed list of coroutine exception handlers in place of a service lookup, plus a
 * Compose state helper, a JSON error logger and a listener event that tells a PlaybackListener the
 * player is ready.
 */
package app.logging;


import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineExceptionHandler;
import app.coroutines.dispatch.ExceptionHandlerContext;

import com.clevertap.android.sdk.Logger;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidExceptionPreHandler;

import org.json.JSONException;

public final class ServiceProviders implements androidx.media3.common.util.ListenerSet.Event {

    public ServiceProviders(int i, long time, PlaybackListener.PositionInfo positionInfo) {
    }

    public static Iterator loadProviders() {

        try {
            // Each call builds two new handlers in a fixed-size list; the iterator's remove throws
            // UnsupportedOperationException.
            return Arrays.asList(new CoroutineExceptionHandler[]{
                    new AndroidExceptionPreHandler(), new ExceptionHandlerContext()
            }).iterator();
        } catch (Throwable me) {
            // Any failure while creating a handler is rethrown as ServiceConfigurationError with
            // the same message and cause.
            throw new ServiceConfigurationError(me.getMessage(), me);
        }
    }

    public static void restoreState(int i, Composer c, int group, Function2 nodeSetter) {
        c.updateRememberedValue(i);
        c.apply(group, nodeSetter);
    }

    public static void logJsonError(JSONException e, StringBuilder sb) {
        // A null localized message is appended as the text null.
        sb.append(e.getLocalizedMessage());
        Logger.v(sb.toString());
    }

    @Override
    public void invoke(Object obj) {
        ((PlaybackListener) obj).onPlayerReady();
    }
}

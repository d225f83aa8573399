/*
 * Writes debug and error messages to Logcat only when DebugFlags.DEBUG is set, and skips null or
 * empty messages. The flag is copied once, when the class initializes.
 */
package ralrevik.application.utils;

import android.text.TextUtils;
import android.util.Log;

import app.ui.actions.DebugFlags;

public final class DebugLog {

    public static final boolean DEBUG_ENABLED = DebugFlags.DEBUG;

    public static void log(String tag, String message) {
        if (DEBUG_ENABLED && !TextUtils.isEmpty(message)) {
            Log.d(tag, message);
        }
    }

    public static void logError(String tag, String message) {
        if (DEBUG_ENABLED) {
            if (!TextUtils.isEmpty(message)) {
                Log.e(tag, message);
            }
        }
    }
}

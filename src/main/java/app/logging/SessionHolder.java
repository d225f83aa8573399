/*
 * Wraps an optional LogSessionId in a SessionId holder; the no-argument form, with a null session,
 * is allowed only below API 31.
 */
package app.logging;

import androidx.media3.common.util.Assertions;

import androidx.media3.common.util.Util;

import android.media.metrics.LogSessionId;

public final class SessionHolder {
    public final SessionId session;

    static {
        // Below API 31 the no-argument constructor passes its assertion; from 31 on, reading NONE
        // instead runs SessionId's static block, which touches LogSessionId, a class that exists
        // only from API 31.
        if (Util.SDK_INT < 31) {
            new SessionHolder();
        } else {
            int none = SessionId.NONE;
        }
    }

    public SessionHolder() {
        this((SessionId)null);
        // On API 31 and higher this throws IllegalStateException.
        Assertions.checkState(Util.SDK_INT < 31);
    }

    public SessionHolder(LogSessionId logSessionId) {
        this(new SessionId(logSessionId));
    }

    public SessionHolder(SessionId session) {
        this.session = session;
    }

    public static final class SessionId {
        public static final int NONE;
        public final LogSessionId logSessionId;

        static {
            NONE = 0;
            LogSessionId none = LogSessionId.LOG_SESSION_ID_NONE;
        }

        public SessionId(LogSessionId sessionId) {
            this.logSessionId = sessionId;
        }
    }
}

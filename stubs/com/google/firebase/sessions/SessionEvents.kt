// Plain stand-in for Firebase Sessions' event types (firebase-sessions, not served here); only what the merged dispatcher cases call.
package com.google.firebase.sessions

import com.google.firebase.encoders.DataEncoder

/** One session event. */
class SessionEvent

/** Sends session events to DataTransport. */
class EventGDTLogger

object SessionEvents {
    /** Writes a session event as text. */
    @JvmField
    val SESSION_EVENT_ENCODER = DataEncoder { obj, writer -> writer.write(obj.toString()) }
}

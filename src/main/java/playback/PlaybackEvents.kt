package playback

/** Playback events delivered to listeners. */
class PlaybackEvents {
    /** Handles one event; [listener] is the receiver the event is sent to. */
    fun interface Listener {
        fun invoke(listener: Any?)
    }
}

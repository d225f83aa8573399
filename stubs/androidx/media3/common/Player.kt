// Stand-in for androidx.media3 (not served): a player device that plays nothing but lets the code run.
package androidx.media3.common

interface Player {
    var playWhenReady: Boolean
    var repeatMode: Int
    fun play()
    fun prepare()
    fun release()

    fun isCommandAvailable(command: Int): Boolean = false

    var trackSelectionParameters: TrackSelectionParameters
        get() = TrackSelectionParameters.DEFAULT
        set(value) {}

    /** The events delivered in one iteration, as flags. */
    class Events(val flags: FlagSet) {
        fun contains(event: Int): Boolean = flags.contains(event)
    }

    /** Where playback stands at a discontinuity; the callers only hold it. */
    open class PositionInfo

    /** Receives player events; every method does nothing unless overridden. */
    interface Listener {
        fun onEvents(events: Events) {}
        fun onMetadata(metadata: Metadata) {}
        fun onPlayerError(error: PlaybackException) {}
        fun onCues(cues: List<*>) {}
    }

    companion object {
        const val REPEAT_MODE_OFF = 0
        const val REPEAT_MODE_ONE = 1
        const val REPEAT_MODE_ALL = 2
    }
}

class MediaItem private constructor(val uri: String?) {
    /** Which part of the media plays: start and end in milliseconds and how they are read. */
    open class ClippingConfiguration(builder: Builder) : Bundleable {
        val startPositionMs = builder.startPositionMs
        val endPositionMs = builder.endPositionMs
        val relativeToLiveWindow = builder.relativeToLiveWindow
        val relativeToDefaultPosition = builder.relativeToDefaultPosition
        val startsAtKeyFrame = builder.startsAtKeyFrame

        class Builder {
            var startPositionMs = 0L
            var endPositionMs = Long.MIN_VALUE
            var relativeToLiveWindow = false
            var relativeToDefaultPosition = false
            var startsAtKeyFrame = false
        }

        companion object {
            @JvmField
            val UNSET = ClippingConfiguration(Builder())
            const val FIELD_START_POSITION_MS = "0"
            const val FIELD_END_POSITION_MS = "1"
            const val FIELD_RELATIVE_TO_LIVE_WINDOW = "2"
            const val FIELD_RELATIVE_TO_DEFAULT_POSITION = "3"
            const val FIELD_STARTS_AT_KEY_FRAME = "4"
        }
    }

    class ClippingProperties(builder: ClippingConfiguration.Builder) : ClippingConfiguration(builder)

    /** A side-loaded subtitle track. */
    class SubtitleConfiguration(builder: Builder) : Bundleable {
        val uri = builder.uri
        val mimeType = builder.mimeType
        val language = builder.language
        val selectionFlags = builder.selectionFlags
        val roleFlags = builder.roleFlags
        val label = builder.label
        val id = builder.id

        class Builder(val uri: android.net.Uri) {
            var mimeType: String? = null
            var language: String? = null
            var selectionFlags = 0
            var roleFlags = 0
            var label: String? = null
            var id: String? = null
        }

        companion object {
            const val FIELD_URI = "0"
            const val FIELD_MIME_TYPE = "1"
            const val FIELD_LANGUAGE = "2"
            const val FIELD_SELECTION_FLAGS = "3"
            const val FIELD_ROLE_FLAGS = "4"
            const val FIELD_LABEL = "5"
            const val FIELD_ID = "6"
        }
    }

    class Builder {
        private var uri: String? = null
        fun setUri(uri: String?): Builder = apply { this.uri = uri }
        fun build(): MediaItem = MediaItem(uri)
    }
}

// Plain stand-in for media3's ProgressiveMediaPeriod state (androidx.media3.exoplayer.source, not served here); only what the merged dispatcher cases call.
package androidx.media3.exoplayer.source

import androidx.media3.extractor.SeekMap

/** A period read straight from one stream: what is known of the stream so far. */
class ProgressiveMediaPeriod(@JvmField val listener: Listener) {
    @JvmField
    var seekMap: SeekMap? = null
    /** The stream's ICY headers, when it is a radio stream. */
    @JvmField
    var icyHeaders: Any? = null
    @JvmField
    var durationUs = 0L
    @JvmField
    var isLive = false
    @JvmField
    var isLengthKnown = false
    @JvmField
    var dataType = 1
    @JvmField
    var prepared = false

    fun maybeFinishPrepare() {
        if (seekMap != null) prepared = true
    }

    /** Told when the period's duration or seekability becomes known. */
    fun interface Listener {
        fun onSourceInfoRefreshed(durationUs: Long, isSeekable: Boolean, isLive: Boolean)
    }
}

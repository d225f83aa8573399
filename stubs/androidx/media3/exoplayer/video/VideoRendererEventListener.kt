// Plain stand-in for media3's VideoRendererEventListener (androidx.media3.exoplayer.video, not served here); only what the merged dispatcher cases call.
package androidx.media3.exoplayer.video

import androidx.media3.exoplayer.DecoderCounters

interface VideoRendererEventListener {
    fun onVideoDisabled(counters: DecoderCounters) {}

    /** Hands a renderer's video events to its listener. */
    class EventDispatcher(@JvmField val listener: VideoRendererEventListener)
}

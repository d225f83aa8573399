// Plain stand-in for media3's AudioRendererEventListener (androidx.media3.exoplayer.audio, not served here); only what the merged dispatcher cases call.
package androidx.media3.exoplayer.audio

import androidx.media3.exoplayer.DecoderCounters

interface AudioRendererEventListener {
    fun onAudioDisabled(counters: DecoderCounters) {}

    /** Hands a renderer's audio events to its listener. */
    class EventDispatcher(@JvmField val listener: AudioRendererEventListener)
}

// Plain stand-in for media3's DecoderCounters (androidx.media3.exoplayer, not served here); only what the merged dispatcher cases call.
package androidx.media3.exoplayer

/** Counts of a decoder's work, read under its own lock. */
class DecoderCounters {
    @JvmField
    var renderedOutputBufferCount = 0
}

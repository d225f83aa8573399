// Plain stand-in for media3's player errors (androidx.media3.exoplayer, not served here); only what the merged dispatcher cases call.
package androidx.media3.exoplayer

import androidx.media3.common.PlaybackException

/** A player error of the given type (2 = unexpected) with its error code and cause. */
class ExoPlaybackException(val type: Int, errorCode: Int, cause: Throwable?) : PlaybackException(null, cause, errorCode)

/** A player operation that timed out; operation 1 is release. */
class ExoTimeoutException(val timeoutOperation: Int) : RuntimeException("Player operation timed out")

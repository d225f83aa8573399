// Plain stand-in for media3's internal media-codec callback holder (not served here); only what the merged dispatcher cases call.
package mediacodec

class MediaCodecHost {
    fun interface ErrorListener {
        fun onError(e: Exception)
    }

    class Callback(val listener: ErrorListener)
}

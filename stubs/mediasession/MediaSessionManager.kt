// Plain stand-in for media3's internal media-session listener holder (not served here); only what the merged dispatcher cases call.
package mediasession

import androidx.media3.common.x_2

class MediaSessionManager {
    interface Listener {
        fun onError(e: Exception)
        fun onChanged(item: x_2)
    }

    class MediaSessionListener(val listener: Listener)
}

// Plain stand-in for media3's internal util constants (not served here); only what the merged dispatcher cases call.
package mediautil

import android.os.Build

object MediaUtil {
    val sdkLevel: Int get() = Build.VERSION.SDK_INT
}

// Plain stand-in for MoEngage's internal thread handlers (not served here); only what the merged dispatcher cases call.
package threads

import android.os.Handler
import android.os.Looper

object Handlers {
    val main: Handler by lazy { Handler(Looper.getMainLooper()) }
}

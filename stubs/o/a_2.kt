// Plain stand-in for a library's internal (R8-renamed) saved-state callback (not served here); only what the merged dispatcher cases call.
package o

import android.os.Bundle

interface a_2 {
    fun g(bundle: Bundle?)
}

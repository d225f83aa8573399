// Plain stand-in for Firebase's internal (R8-renamed) executor holder (not served here); only what the merged dispatcher cases call.
package O8

import java.util.concurrent.Executor

class Y_2 {
    companion object {
        /** Runs each task on the calling thread. */
        @JvmField
        val a: Executor = Executor { it.run() }
    }
}

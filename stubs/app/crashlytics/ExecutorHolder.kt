// Plain stand-in for Crashlytics' shared task-continuation executor (firebase-crashlytics, not served here); only what the merged dispatcher cases call.
package app.crashlytics

import java.util.concurrent.Executor

object ExecutorHolder {
    /** Runs task continuations on the calling thread. */
    @JvmField
    val executor: Executor = Executor { it.run() }
}

package app.concurrent

import android.os.StrictMode

/** Thread priority and StrictMode policy applied to a worker thread before it runs a command. */
class ThreadConfig(val priority: Int, val threadPolicy: StrictMode.ThreadPolicy?)

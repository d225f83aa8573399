// Plain stand-in for MoEngage's internal main-thread listener call (not served here); only what the merged dispatcher cases call.
package app.dispatch3

import status.UpdateListener

/** Tells the listener that no refresh took place. */
class ListenerTask(val listener: UpdateListener, val kind: Int) : Runnable {
    override fun run() {
        listener.onUpdate(null)
    }
}

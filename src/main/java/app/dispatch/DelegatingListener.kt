/*
 * Forwards each accepted value to the listener field, which must be set before the first accept.
 */
package app.dispatch

import androidx.core.util.Consumer

class DelegatingListener<T> : Consumer<T> {

    @JvmField
    var listener: Consumer<T>? = null

    override fun accept(state: T) {
        // assumes listener to be set
        (listener ?: throw NullPointerException("Listener is not set."))
            .accept(state)
    }
}

/*
 * A thread-safe on/off flag that starts enabled.
 */
package ralrevik.application.utils

import java.util.concurrent.atomic.AtomicBoolean

class AtomicFlag() {
    val enabled = AtomicBoolean(true)

    fun setEnabled(value: Boolean) {
        enabled.set(value)
    }
}

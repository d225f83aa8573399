// Plain stand-in for CameraX's internal listenable future result (not served here); only what the merged dispatcher cases call.
package listenable

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture

class PendingResult private constructor(private val future: SettableFuture<Any?>) : ListenableFuture<Any?> by future {
    constructor() : this(SettableFuture.create())

    fun set(value: Any?): Boolean = future.set(value)
}

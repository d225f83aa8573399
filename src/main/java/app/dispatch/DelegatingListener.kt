package app.dispatch

import pool.SurfaceConsumer

class DelegatingListener<T> : SurfaceConsumer<T> {

    @JvmField
    var listener: SurfaceConsumer<T>? = null

    override fun accept(state: T) {
        // assumes listener to be set
        (listener ?: throw NullPointerException("Listener is not set."))
            .accept(state)
    }
}

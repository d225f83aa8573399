package app.observe

/** Receives each value an observer hands on (`AdapterUpdateObserver` kind 0). */
fun interface ValueForwarder {
    fun forward(value: Any)
}

package app.listeners

/** Callbacks told when an operation succeeds. */
class SuccessCallbacks {
    fun interface SuccessListener {
        fun onSuccess()
    }
}

package app.results

/** Receives the outcome of an operation; errors arrive as a message. */
class ResultSink {
    fun interface ErrorCallback {
        fun onError(message: String)
    }
}

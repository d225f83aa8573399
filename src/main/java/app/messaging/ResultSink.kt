package app.messaging

/** Receives the text outcome of an operation. */
class ResultSink {
    fun interface Receiver {
        fun deliver(message: String)
    }
}

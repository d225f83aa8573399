// Plain stand-in for a DataTransport event-store task run under the synchronization guard (transport-runtime, not served here); only what the merged dispatcher cases call.
package eventstore

fun interface StoreTask {
    fun execute(): Any?
}

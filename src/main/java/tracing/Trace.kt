/*
 * Base trace type; NoopTrace.INSTANCE is the shared do-nothing trace.
 */
package tracing

open class Trace {

    class NoopTrace : Trace() {
        companion object {
            @JvmField
            val INSTANCE: NoopTrace = NoopTrace()
        }
    }
}

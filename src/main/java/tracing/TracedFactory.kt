/*
 * Creates a TracedReference that uses the shared no-op trace.
 */
package tracing

object TracedFactory {

    @JvmStatic
    fun <T> of(initial: T): TracedReference<T> = TracedReference(initial, Trace.NoopTrace.INSTANCE)
}

/*
 * Holds one process-wide mutable map keyed by strings that keeps insertion order.
 */
package richpush.notification

internal object PendingActionsRegistry {

    val registry: MutableMap<String, Any?> = LinkedHashMap()
}

/*
 * Holds gate keepers in a two-level string-keyed map where both levels are ConcurrentHashMap
 * instances.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

internal class GateKeeperCache {
    val gateKeepers = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()
}

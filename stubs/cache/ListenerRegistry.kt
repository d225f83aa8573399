// Plain stand-in for MoEngage's internal cards-update listeners (not served here); only what the merged dispatcher cases call.
package cache

/** One listener per app id, run when that instance's cards change. */
object ListenerRegistry {
    val listeners = HashMap<String, Runnable>()
}

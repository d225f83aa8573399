/*
 * Groups immutable event settings: age and batch limits, name sets for blocking, flushing, consent
 * and allowing, and session timing.
 */
package app.config

class EventConfig(
    val maxAge: Long,
    val minAge: Long,
    val maxBatchSize: Int,
    val blackListedEvents: Set<String>,
    flushEvents: HashSet<String>,
    val flushIntervalMillis: Long,
    gdprEvents: HashSet<String>,
    val blockUniqueIdRegex: Set<String>,
    val blackListedUserAttributes: Set<String>,
    val enabled: Boolean,
    whitelistedEvents: HashSet<String>,
    val sessionTimeoutMillis: Long,
    val maxEventsPerSession: Int
) {
    /**
     * The three HashSet parameters are exposed only as read-only Set properties. They hold the
     * same set objects that were passed in.
     */
    val flushEvents: Set<String> = flushEvents
    val gdprEvents: Set<String> = gdprEvents
    val whitelistedEvents: Set<String> = whitelistedEvents
}

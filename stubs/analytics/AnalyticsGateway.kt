// Plain stand-in for Firebase Analytics' connector interface (firebase-analytics, not served here); only what the merged dispatcher cases call.
package analytics

/** Lets another SDK listen to analytics events under an origin; null when a listener is already registered. */
fun interface AnalyticsGateway {
    fun register(origin: String, listener: Any): Any?
}

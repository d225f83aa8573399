package tracking

/**
 * One event as AnalyticsPublisher hands it to every tracker; each tracker keeps only the events
 * flagged for it.
 */
data class AnalyticsEvent(
    val sendToFirebase: Boolean,
    val sendToCleverTap: Boolean,
    val sendToMoEngage: Boolean,
    val name: String,
    val category: String,
    val params: Map<String, Any>,
)

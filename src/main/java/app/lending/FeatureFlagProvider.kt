package app.lending

/** Feature switches read by the lending screen. */
object FeatureFlagProvider {
    /** Lending is on wherever its screen is reachable. */
    fun isLendingEnabled(): Boolean = true
}

package scanner

/** What a code scan produced. */
sealed class ScanResult {
    /** The scanned text. */
    data class Success(val value: String) : ScanResult()

    /** The scan screen was left (back or close) without a code. */
    data object Cancelled : ScanResult()
}

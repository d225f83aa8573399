package scanner

/** What a code scan produced. */
sealed class ScanResult {
    /** The scanned text. */
    data class Success(val value: String) : ScanResult()
}

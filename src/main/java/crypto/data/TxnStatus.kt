/*
 * Lists transaction states, each carrying its display text in value.
 */
package crypto.data

enum class TxnStatus(val value: String) {
    SUCCESS("Success"),
    FAILED("Failed"),
    REFUNDED("Refunded"),
    INITIATED("Initiated"),
    PENDING("Pending")
}

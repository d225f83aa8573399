/*
 * Reports two error conditions as booleans, a PIN error and a blocked account. Both can be true at
 * once, and equality compares both flags.
 */
package crypto.data

class OngoingTransactionError(
    val isPinError: Boolean,
    val isAccountBlocked: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OngoingTransactionError) return false

        if (isPinError != other.isPinError) return false
        if (isAccountBlocked != other.isAccountBlocked) return false

        return true
    }

    override fun hashCode(): Int {
        // With the JVM Boolean hashes 1231 and 1237, (true, false) gives 31 * 1231 + 1237 = 39398.
        var result = isPinError.hashCode()
        result = 31 * result + isAccountBlocked.hashCode()
        return result
    }

    override fun toString(): String {
        return "OngoingTransactionError(isPinError=$isPinError, isAccountBlocked=$isAccountBlocked)"
    }
}

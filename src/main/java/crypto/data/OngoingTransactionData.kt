/*
 * Holds a verification id, its integer counterpart and an enabled flag for an ongoing transaction,
 * with equality over all three.
 */
package crypto.data

class OngoingTransactionData(
    val verificationId: String,
    val verificationIntId: Int,
    val isEnabled: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OngoingTransactionData) return false

        if (verificationId != other.verificationId) return false
        if (verificationIntId != other.verificationIntId) return false
        if (isEnabled != other.isEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = verificationId.hashCode()
        // The int id enters the hash as its own value. The string id and the flag supply the rest,
        // in the same order that equals checks them.
        result = 31 * result + verificationIntId
        result = 31 * result + isEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "OngoingTransactionData(verificationId=$verificationId, verificationIntId=$verificationIntId, isEnabled=$isEnabled)"
    }
}

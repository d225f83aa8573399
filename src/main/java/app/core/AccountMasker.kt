package app.core

/**
 * Formats the KYC attempt count that the verification and portfolio messages put into their
 * format argument.
 */
object AccountMasker {
    fun formatCount(count: Int): String = count.toString()
}

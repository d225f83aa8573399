/*
 * Holds an optional limit error message and whether to offer a transfer.
 */
package trade.ui

data class FutureLimitError(val message: String?, val showTransfer: Boolean)

/*
 * Holds minimum and maximum per-transaction amounts for sending, receiving and sending to
 * whitelisted addresses, each a Long defaulting to zero.
 */
package ralrevik.application.data.models.wallet

class Limits {
    var minAmountToSendPerTransaction: Long = 0
    var maxAmountToSendPerTransaction: Long = 0
    var minAmountToReceivePerTransaction: Long = 0
    var maxAmountToReceivePerTransaction: Long = 0
    var minAmountToSendForWhiteListAddress: Long = 0
    var maxAmountToSendForWhiteListAddress: Long = 0
}

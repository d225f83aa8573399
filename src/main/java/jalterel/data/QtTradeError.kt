/*
 * Describes a failed trade with its rates.
 */
package jalterel.data

data class QtTradeError private constructor(
    val isBalanceIssue: Boolean,
    val isPriceUpdated: Boolean,
    val buyRate: Double?,
    val sellRate: Double?,
    val statusCode: Int
) {
    /**
     * Public constructor; sets isBalanceIssue to false and isPriceUpdated to true.
     */
    constructor(
        buyRate: Double?,
        sellRate: Double?,
        statusCode: Int
    ) : this(false, true, buyRate, sellRate, statusCode)
}

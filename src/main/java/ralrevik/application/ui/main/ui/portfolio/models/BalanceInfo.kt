/*
 * Holds a portfolio's balance amounts as BigDecimal values, each defaulting to zero so that an
 * empty instance needs no arguments.
 */
package ralrevik.application.ui.main.ui.portfolio.models

import java.math.BigDecimal

data class BalanceInfo(
    val totalBalance: BigDecimal = BigDecimal.ZERO,
    val availableBalance: BigDecimal = BigDecimal.ZERO,
    val lockedBalance: BigDecimal = BigDecimal.ZERO,
    val lendContractsBalance: BigDecimal = BigDecimal.ZERO,
    val openOrdersBalance: BigDecimal = BigDecimal.ZERO,
    val cyraVioBalance: BigDecimal = BigDecimal.ZERO
)

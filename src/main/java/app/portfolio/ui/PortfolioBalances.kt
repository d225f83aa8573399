/*
 * Turns a coin's raw balances into a BalanceInfo worth in the coin's rate, and tints drawables
 * with the app's orange text color. toBalanceInfo adds the lending, pending-trade and satoshi-pack
 * amounts into a locked sum and adds that to the available amount for a total. It then formats
 * each figure to the coin's decimal places, multiplies it by the rate and rounds it to two places.
 */
package app.portfolio.ui

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat
import formatting.NumberFormatter
import java.math.BigDecimal
import java.math.RoundingMode
import ralrevik.application.R
import ralrevik.application.ui.main.ui.portfolio.models.BalanceInfo
import ralrevik.application.ui.main.ui.portfolio.models.PortfolioCoinItem

fun toBalanceInfo(coinItem: PortfolioCoinItem?): BalanceInfo {
    val balance = coinItem?.balance
    // With no coin item, the decimal places fall back to 0, and each missing balance part counts
    // as zero, so the sums below never see null.
    val decimals = coinItem?.totalDecimalPlaces ?: 0

    val availableRaw = balance?.balance ?: BigDecimal.ZERO
    val lendingRaw = balance?.lendingBalance ?: BigDecimal.ZERO
    val pendingRaw = balance?.pendingTradeBalance ?: BigDecimal.ZERO
    val satoshiRaw = balance?.satoshiPackAmount ?: BigDecimal.ZERO
    // Example: lending 0.2, pending 0.3 and satoshi 0.5 give locked 1.0, and available 2 then
    // gives a total of 3.0.
    val lockedRaw = lendingRaw.add(pendingRaw).add(satoshiRaw)
    val totalRaw = availableRaw.add(lockedRaw)

    val lockedAmount = NumberFormatter.formatDecimals(lockedRaw, decimals)
    val lockedBalance = NumberFormatter.formatDecimals(lendingRaw, decimals)
    val holdBalance = NumberFormatter.formatDecimals(pendingRaw, decimals)
    val stakeBalance = NumberFormatter.formatDecimals(satoshiRaw, decimals)
    val availableBalance = NumberFormatter.formatDecimals(availableRaw, decimals)
    val totalBalance = NumberFormatter.formatDecimals(totalRaw, decimals)

    // The rate is used only when a balance object exists, so a coin with a rate but no balance
    // still gets the empty BalanceInfo.
    val usdtRate = if (balance != null) coinItem?.firebaseData?.rate else null
    return if (usdtRate != null) {
        // Each figure is parsed back from its formatted string, so whatever formatDecimals returns
        // is what gets converted. For example, 0.125 at rate 1 rounds HALF_UP to 0.13.
        val migratedTotal = totalBalance.toBigDecimal().multiply(usdtRate).setScale(2, RoundingMode.HALF_UP)
        val migratedAvailable = availableBalance.toBigDecimal().multiply(usdtRate).setScale(2, RoundingMode.HALF_UP)
        val migratedLocked = lockedAmount.toBigDecimal().multiply(usdtRate).setScale(2, RoundingMode.HALF_UP)
        val migratedLockedBalance = lockedBalance.toBigDecimal().multiply(usdtRate).setScale(2, RoundingMode.HALF_UP)
        val migratedHoldBalance = holdBalance.toBigDecimal().multiply(usdtRate).setScale(2, RoundingMode.HALF_UP)
        val migratedStakeBalance = stakeBalance.toBigDecimal().multiply(usdtRate).setScale(2, RoundingMode.HALF_UP)
        // The field lockedBalance receives the locked sum, while lendContractsBalance,
        // openOrdersBalance and cyraVioBalance receive the lending, pending and satoshi parts.
        BalanceInfo(
            totalBalance = migratedTotal,
            availableBalance = migratedAvailable,
            lockedBalance = migratedLocked,
            lendContractsBalance = migratedLockedBalance,
            openOrdersBalance = migratedHoldBalance,
            cyraVioBalance = migratedStakeBalance
        )
    } else {
        BalanceInfo()
    }
}

fun Drawable.tintDrawable(resources: Resources) {
    // The tint is set on the drawable that DrawableCompat.wrap returns, using the color resource
    // R.color.orange_text_color.
    DrawableCompat.setTint(DrawableCompat.wrap(this), resources.getColor(R.color.orange_text_color))
}

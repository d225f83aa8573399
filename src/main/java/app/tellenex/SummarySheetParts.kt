package app.tellenex

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.banner.ColorBox
import app.crypto.model.FeeType
import app.icon.ColorPalette
import app.setup.AnalyticsPublisher
import app.ui.amount.StatusRows
import app.util.formatAmount
import formatting.withOptionalTilde
import ui2.OrderType
import java.math.RoundingMode

/** Publishes "JalteRel Place Order Initiated", as [PlaceOrderClickHandler] does after its click. */
fun AnalyticsPublisher.logSummaryConfirmed(
    coinCode: String, pairName: String, amount: Double, amountDecimals: Int,
    quantity: Double, quantityDecimals: Int, isBuy: Boolean, orderType: OrderType,
) = publish(
    "JalteRel Place Order Initiated",
    PlaceOrderEventBuilder(coinCode, pairName, amount, amountDecimals, quantity, quantityDecimals, isBuy, orderType)
)

/**
 * The order summary's fee card: a header with [amount], one row per fee entry (a null value shows
 * as 0), a divider and a footer with [total] that takes [onInfoClick]; "~" on every amount when
 * [showSign]. [isPositive] (a buy) picks the wallet labels, otherwise the fee labels.
 */
@Composable
fun FeeBreakdownSheet(
    isPositive: Boolean,
    amount: Double,
    total: Double,
    feeData: List<Triple<FeeType, String, Double?>>,
    currency: String,
    onInfoClick: () -> Unit,
    decimalPlaces: Int,
    showSign: Boolean,
    modifier: Modifier = Modifier,
    rounding: RoundingMode = RoundingMode.DOWN,
) {
    fun format(value: Double?) = withOptionalTilde(formatAmount(value ?: 0.0, decimalPlaces, rounding, 2), showSign)
    Column(modifier = modifier.fillMaxWidth()) {
        StatusRows.titleWithSubtitle(
            title = stringResource(if (isPositive) R.string.fvm_recharge_success else R.string.total_fee),
            subtitle = format(amount), currency = currency, iconRes = ColorPalette.feeIcon,
        )
        feeData.forEach { (type, title, value) ->
            val icon = when (type) {
                FeeType.Gst -> ColorPalette.gstIcon
                FeeType.Tds -> ColorPalette.tdsIcon
                else -> ColorPalette.defaultIcon
            }
            StatusRows.titleWithSubtitle(title = title, subtitle = format(value), currency = currency, iconRes = icon, modifier = Modifier.padding(top = 8.dp))
        }
        ColorBox.draw(modifier = Modifier.padding(vertical = 8.dp).fillMaxWidth().height(1.dp))
        StatusRows.titleWithSubtitle(
            title = stringResource(if (isPositive) R.string.total_user_wallet else R.string.total_fee_ra),
            subtitle = format(total), currency = currency,
            iconRes = if (isPositive) R.drawable.universal_wavy_box else R.drawable.negate_wallet_icon,
            modifier = Modifier.clickable(onClick = onInfoClick),
        )
    }
}

package app.amountinput

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.StyleLocal
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState
import ui.shimmer.shimmer
import ui2.NumberUtils

/**
 * The balance beside the amount field's label: a shimmer line while the balance is unknown, else
 * the balance to decimals places with its unit, clickable while enabled; showIcon adds an info
 * icon after it.
 */
@Composable
internal fun AnimatedSectionContent(
    shimmerState: ShimmerState,
    columnScope: ColumnScope,
    showIcon: Boolean,
    isFiat: Boolean,
    isEnabled: Boolean,
    onBalanceClick: () -> Unit,
    balance: Double?,
    decimals: Int,
    coinCode: String,
) = with(columnScope) {
    val style = StyleLocal.current
    if (balance == null) {
        Text("", Modifier.fillMaxWidth(0.3f).shimmer(style.shapes.small, shimmerState), style = style.typography.label)
    } else {
        Row(
            Modifier.align(Alignment.End).clickable(enabled = isEnabled, onClick = onBalanceClick),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("${NumberUtils.formatNumberDefaults(balance, decimals)} $coinCode", style = style.typography.label)
            if (showIcon) Icon(Icons.Outlined.Info, null, Modifier.size(16.dp))
        }
    }
}

/**
 * The coin balance over the quantity field, shown while showAmountNotEnough is false (selling);
 * a shimmer while showSpinner is on.
 */
@Composable
internal fun AnimatedBalanceVisibility(
    showAmountNotEnough: Boolean,
    balance: Double?,
    showSpinner: Boolean,
    decimalPlacement: Pair<Int, Int>,
    coinCode: String,
) = Column {
    AnimatedVisibility(visible = !showAmountNotEnough, label = "coinBalance") {
        AnimatedSectionContent(
            rememberShimmerState(), this@Column, false, false, false, {},
            balance.takeUnless { showSpinner }, decimalPlacement.first, coinCode
        )
    }
}

/**
 * The fund balance over the amount field, shown while showAmountNotEnough is true (buying); a tap
 * calls onBalanceClick and messageOverBuy adds the info icon. A shimmer while showSpinner is on.
 */
@Composable
internal fun AnimatedPercentageSection(
    showAmountNotEnough: Boolean,
    availableFunds: Double?,
    showSpinner: Boolean,
    messageOverBuy: Boolean,
    onBalanceClick: () -> Unit,
    decimalPlacement: Pair<Int, Int>,
    currency: String,
) = Column {
    AnimatedVisibility(visible = showAmountNotEnough, label = "fundBalance") {
        AnimatedSectionContent(
            rememberShimmerState(), this@Column, messageOverBuy, true, true, onBalanceClick,
            availableFunds.takeUnless { showSpinner }, decimalPlacement.second, currency
        )
    }
}

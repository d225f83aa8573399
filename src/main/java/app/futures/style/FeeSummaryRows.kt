package app.futures.style

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.R
import app.banner.LineSeparator
import app.crypto.model.FeeType
import app.icon.ColorPalette
import app.selection.BottomSheetContainer
import app.theme2.StyleLocal.localStyle
import app.ui.amount.StatusRows
import app.util.formatAmount
import app.ui.animation.withOptionalTilde
import java.math.RoundingMode

/** The amount being bought or sold, centred under its [title]; [isApproximate] puts a tilde before it. */
@Composable
fun AmountHeader(
    title: String,
    amount: Double,
    isApproximate: Boolean,
    currency: String,
    decimals: Int,
    modifier: Modifier = Modifier,
) {
    val style = localStyle.current
    Column(modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(title, color = style.colors.text.secondary, style = style.typography.body)
        Text(
            formatAmount(amount, decimals).withOptionalTilde(isApproximate) + " " + currency,
            color = style.colors.text.primary,
            style = style.typography.title,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/** A label/value row of a summary sheet; the leading icon is drawn in [tint] only when [showIcon]. */
@Composable
fun TitleWithSubtitle(
    title: String,
    subtitle: String,
    iconRes: Int,
    showIcon: Boolean,
    tint: Color,
    modifier: Modifier = Modifier,
) = StatusRows.titleWithSubtitle(
    title = title,
    modifier = modifier,
    subtitle = subtitle,
    iconRes = if (showIcon) iconRes else null,
    iconTint = tint,
)

/**
 * The fee breakdown of a buy ([isBuy]) or sell: the [amount] row, one row per (type, label, value) fee
 * with the fee type's icon, a divider, then the [total] row, whose info icon calls [onInfoClick].
 * Amounts round down to [decimals]; [isApproximate] puts a tilde before them.
 */
@Composable
fun FeeDetails(
    isBuy: Boolean,
    amount: Double,
    total: Double,
    feeData: List<Triple<FeeType, String, Double>>,
    currency: String,
    onInfoClick: () -> Unit,
    decimals: Int,
    isApproximate: Boolean,
    modifier: Modifier = Modifier,
) {
    val format = { value: Double -> formatAmount(value, decimals, RoundingMode.DOWN).withOptionalTilde(isApproximate) }
    BottomSheetContainer(modifier) {
        StatusRows.titleWithSubtitle(
            title = stringResource(if (isBuy) R.string.fvm_recharge_success else R.string.total_fee),
            subtitle = format(amount),
            currency = currency,
            iconRes = R.drawable.correct,
        )
        feeData.forEach { (type, label, value) ->
            StatusRows.titleWithSubtitle(
                title = label,
                subtitle = format(value),
                currency = currency,
                iconRes = when (type) {
                    FeeType.Gst -> ColorPalette.gstIcon
                    FeeType.Tds -> ColorPalette.tdsIcon
                    else -> ColorPalette.defaultIcon
                },
            )
        }
        LineSeparator(Modifier.fillMaxWidth().height(1.dp), localStyle.current.colors.text.secondary.copy(alpha = 0.2f))
        StatusRows.titleWithSubtitle(
            title = stringResource(if (isBuy) R.string.total_user_wallet else R.string.total_fee_ra),
            modifier = Modifier.clickable(onClick = onInfoClick),
            subtitle = format(total),
            currency = currency,
            iconRes = if (isBuy) R.drawable.universal_wavy_box else R.drawable.negate_wallet_icon,
            trailingIconRes = R.drawable.ic_info,
            highlighted = true,
        )
    }
}

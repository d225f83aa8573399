package app.futures.style

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.crypto.model.FeeType
import app.selection.BottomSheetContainer
import app.tellenex.FeeBreakdownSheet
import app.theme2.StyleLocal.localStyle
import app.ui.amount.StatusRows
import app.util.formatAmount
import app.ui.animation.withOptionalTilde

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
 * The fee breakdown of a buy ([isBuy]) or sell in a sheet container: the order summary's fee card
 * ([FeeBreakdownSheet]), whose total row calls [onInfoClick]. Amounts round down to [decimals];
 * [isApproximate] puts a tilde before them.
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
    BottomSheetContainer(modifier) {
        FeeBreakdownSheet(isBuy, amount, total, feeData, currency, onInfoClick, decimals, isApproximate)
    }
}

/*
 * Lays out a bottom sheet that breaks an amount into fee rows: a header row with the overall
 * amount, one row per fee entry, a divider, and a footer row with the total and an info action.
 * isPositive selects the header and footer labels, the footer icon, and whether the footer has a
 * bottom divider. Every figure passes through formatAmount with the same decimalPlaces and
 * roundingMode, then withOptionalTilde(showSign). Every row shows the same currency inline.
 */
package app.ui.amount

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.banner.draw
import app.crypto.model.FeeType
import app.icon.ColorPalette
import app.layout.Arrangement
import app.util.formatAmount
import app.selection.BottomSheetContainer
import app.theme.ThemeColors
import app.ui.animation.withOptionalTilde
import java.math.RoundingMode

/**
 * Each feeData entry is (type, label, value): type only picks the icon, label is shown as given,
 * and value is formatted. RoundingMode.DOWN truncates toward zero, so 1.239 to 2 places gives
 * 1.23.
 */
@Composable
fun FeeBreakdownSheet(
    isPositive: Boolean,
    amount: Double,
    total: Double,
    feeData: List<Triple<FeeType, String, Double>>,
    currency: String,
    onInfoClick: () -> Unit,
    decimalPlaces: Int,
    showSign: Boolean,
    modifier: Modifier = Modifier,
    roundingMode: RoundingMode = RoundingMode.DOWN,
) {
    BottomSheetContainer(
        modifier = modifier,
        shape = Arrangement.cardCornerShape(12),
    ) {
        // One of two string resources, chosen by isPositive.
        val headTitle =
            stringResource(
                if (isPositive) {
                    R.string.fvm_recharge_success
                } else {
                    R.string.total_fee
                },
            )

        titleWithSubtitle(
            title = headTitle,
            subtitle = formatAmount(
                amount, decimalPlaces,
                roundingMode,
                2,
            ).withOptionalTilde(showSign),
            titleLeadingIcon = R.drawable.correct,
            inlineCurrency = currency,
        )

        // One row per fee entry
        feeData.forEach { (type, title, value) ->
            val leadingIcon =
                when (type) {
                    // Only Gst and Tds get their own icons. Any other FeeType falls back to the
                    // default icon.
                    FeeType.Gst -> ColorPalette.gstIcon
                    FeeType.Tds -> ColorPalette.tdsIcon
                    else -> ColorPalette.defaultIcon
                }

            titleWithSubtitle(
                title = title,
                subtitle = formatAmount(
                    value, decimalPlaces,
                    roundingMode,
                    2,
                ).withOptionalTilde(showSign),
                titleLeadingIcon = leadingIcon,
                inlineCurrency = currency,
            )
        }

        // Horizontal divider
        draw(
            modifier = Modifier.fillMaxWidth().height(1.dp),
            color = ThemeColors.paletteWrapper.current.lightBlue1,
        )

        // Footer row
        val footerTitle =
            stringResource(
                if (isPositive) {
                    R.string.total_user_wallet
                } else {
                    R.string.total_fee_ra
                },
            )

        // Of these rows, only the footer passes trailingClick, wired to onInfoClick. It gets a
        // bottom divider only when isPositive is false.
        titleWithSubtitle(
            title = footerTitle,
            subtitle = formatAmount(
                total, decimalPlaces,
                roundingMode,
                2,
            ).withOptionalTilde(showSign),
            titleLeadingIcon = if (isPositive) R.drawable.universal_wavy_box else R.drawable.negate_wallet_icon,
            trailingIconIsText = true,
            footerCta = true,
            bottomDivider = !isPositive,
            inlineCurrency = currency,
            trailingClick = onInfoClick,
        )
    }
}

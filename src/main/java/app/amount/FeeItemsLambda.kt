/*
 * Lays out one titled row per fee inside a padded column with rows 12dp apart, skipping fees whose
 * percentage is exactly zero. Each row's icon follows the fee type, its subtitle is the formatted
 * amount, and the currency is its info title. It runs inside FeeCard's AnimatedVisibility, whose
 * scope it receives but does not read.
 */
package app.amount

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.animation.withOptionalTilde
import app.crypto.model.FeeTdsData
import app.crypto.model.FeeType
import app.ui.amount.titleWithSubtitle
import java.math.RoundingMode
import app.theme2.StyleLocal
import app.icon.ColorPalette
import app.util.formatAmount

class FeeItemsLambda(
    private val currency: String,
    private val fees: List<FeeTdsData>,
    private val isFiat: Boolean,
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val style = StyleLocal.current
        Column(
            modifier = Modifier
                .background(style.colors.surface.cardBackground)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The Double is compared to 0.0 exactly, so a tiny nonzero percentage still gets a
            // row; an empty or all-zero list leaves the column empty.
            fees.filter { it.percentage != 0.0 }.forEach { fee ->
                val icon = when {
                    // Identity checks (===) match only these FeeType instances; any other type
                    // gets the default icon.
                    fee.feeType === FeeType.Gst -> ColorPalette.gstIcon
                    fee.feeType === FeeType.Tds -> ColorPalette.tdsIcon
                    else -> ColorPalette.defaultIcon
                }

                // withOptionalTilde gets true only when isFiat is false.
                titleWithSubtitle(
                    title = fee.title,
                    subTitle = formatAmount(
                        fee.amount,
                        0,
                        RoundingMode.DOWN,
                        3,
                    ).withOptionalTilde(!isFiat),
                    iconRes = icon,
                    infoTitle = currency,
                )
            }
        }
    }
}

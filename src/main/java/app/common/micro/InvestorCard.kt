/*
 * Renders one investor pack card by passing its values to showInfoCard, with the highlighted flag
 * switching the label, shown number, icon color and currency.
 */
package app.common.micro

import app.ui.amount.showInfoCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.util.formatAmount
import app.icon.ColorPalette
import app.icon.Icon

@Composable
internal fun renderInvestorCard(packName: String, amount: Double, investors: String, total: Double, currency: String, onClick: () -> Unit, modifier: Modifier = Modifier, highlighted: Boolean = false) {
    showInfoCard(packName, total, stringResource(if (highlighted) 2131952737 else 2131951879), formatAmount(if (highlighted) investors.toDouble() else amount, 0, null, 7), onClick, modifier, Icon.Drawable(if (highlighted) ColorPalette.iconHighlighted else ColorPalette.iconDefault), if (highlighted) null else currency)
}

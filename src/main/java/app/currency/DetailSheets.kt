/*
 * Shows a bottom sheet whose content switches one way from an amount card to a summary.
 * showDetailSheet forwards visibility, dismissal and values to ZBottomSheetNoBar with showInfoChip
 * as content. showInfoChip keeps a remembered flag that picks the section label, hides the info
 * button and animates the swap between CurrencyAmountCard and SummaryRows.
 */
package app.currency

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.banner.ZBottomSheetNoBar
import app.ui.section.TitledSection

@Composable
fun showDetailSheet(
    visible: Boolean, percentage: Double, firstAmount: Double, secondAmount: Double,
    onDismiss: () -> Unit, currency: String, modifier: Modifier = Modifier
) {
    ZBottomSheetNoBar(
        visible,
        modifier = modifier,
        content = { showInfoChip(percentage, firstAmount, secondAmount, currency) },
        onDismiss = onDismiss
    )
}

@Composable
fun showInfoChip(
    amount: Double, margin: Double, price: Double,
    currency: String,
    modifier: Modifier = Modifier
) {
    val showMarginDetail = remember { mutableStateOf(false) }
    val infoLabel = stringResource(if (showMarginDetail.value) R.string.reveal_2 else R.string.reveal_1)
    TitledSection(
        infoLabel,
        showInfo = !showMarginDetail.value,
        onInfoClick = remember { { showMarginDetail.value = true } }
    ) {
        // Switches between the margin summary and the amount card
        AnimatedContent(targetState = showMarginDetail.value, label = "info") { targetVisible ->

            if (targetVisible) {
                SummaryRows()
            } else {
                CurrencyAmountCard(amount, margin, price,
                    currency,
                    remember { { showMarginDetail.value = true } })
            }
        }
    }
}

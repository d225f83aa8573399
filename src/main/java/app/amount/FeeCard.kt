/*
 * Draws a card with a clickable fees header and, below it, the fee rows, which animate in and out
 * with expanded. The header only reports clicks through onCardExpand, so the caller owns expanded
 * and must flip it for the rows to show. enabled defaults to the buy/sell mode's isBuy and is
 * passed on as FeeItemsLambda's isFiat flag.
 */
package app.amount

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.crypto.model.FeeTdsData
import app.buysell.LocalBuySellMode as LocalBuySellState
import app.theme2.StyleLocal
import app.banner.ZCard

@Composable
fun FeeCard(
    expanded: Boolean,
    fee: List<FeeTdsData>,
    currency: String,
    onCardExpand: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = LocalBuySellState.current.isBuy,
) {
    ZCard(modifier = modifier) {
        val style = StyleLocal.current

        Column(
            modifier = Modifier.fillMaxWidth().background(style.colors.surface.cardBorder),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            sectionHeader(
                title = stringResource(R.string.fees_title),
                onClick = onCardExpand,
                enabled = expanded,
            )

            // AnimatedVisibility's content scope is passed straight to FeeItemsLambda's invoke,
            // which takes it as its only argument.
            AnimatedVisibility(visible = expanded) {
                FeeItemsLambda(
                    currency,
                    fee,
                    enabled,
                )(this)
            }
        }
    }
}

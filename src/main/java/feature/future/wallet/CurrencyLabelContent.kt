/*
 * Shows a read-only amount entry for one currency: a disabled AmountCard holding 0.0, a caption in
 * the secondary text colour, then a banner centred in whatever height remains. The class is itself
 * a composable function value, so callers build it with a modifier and a currency and then invoke
 * it inside a composition.
 */
package feature.future.wallet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.kyc.ui4.AmountCard
import app.text.toTextStyle
import app.theme2.StyleLocal
import app.ui.transaction.InfoBanner

/** Spaced column holding the amount box, a caption and a weighted box with the banner. */
class CurrencyLabelContent(
    private val modifier: Modifier,
    private val currency: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val spacing = 12f
        val label = currency
        Column(
            modifier = modifier.padding(16f.dp, 0.0f.dp),
            verticalArrangement = Arrangement.spacedBy(spacing.dp),
        ) {
            // The box adds its own 12dp top and 4dp bottom padding to the column's 12dp gaps.
            Box(Modifier.padding(0.0f.dp, spacing.dp, 0.0f.dp, 4f.dp)) {
                AmountCard(stringResource(2131952364), 0.0, label, {}, enabled = false)
            }
            val style = StyleLocal.localStyle.current
            Text(
                text = stringResource(2131952452),
                color = style.colors.text.secondary(),
                style = toTextStyle(style.typography.caption),
            )
            // weight(1f, fill = true) gives this box all height the column has left after the card
            // and caption, so the banner is centred in that leftover area.
            Box(Modifier.weight(1.0f, true).fillMaxWidth()) {
                InfoBanner(Modifier.align(Alignment.Center))
            }
        }
    }
}

/*
 * Draws a fee action area: an uppercase button whose title depends on the fee kind, above a
 * tappable caption painted with the theme's accent gradient, plus a shimmering loading version.
 * FeeActionRow picks its strings from FeeKind, isBuy and isEnabled, and reads shapes, colors,
 * typography and the gradient from StyleLocal. Both composables use the same Column spacing and
 * start alignment.
 */
package app.account

import ralrevik.application.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.LabeledButton
import app.theme2.Style
import app.ui.util.withDefaultTextStyle
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer
import app.theme2.StyleLocal

@Composable
fun FeeActionRow(
    onButtonClick: () -> Unit,
    onFeeClick: () -> Unit,
    isBuy: Boolean,
    modifier: Modifier = Modifier,
    kind: FeeKind = FeeKind.Generic,
    isEnabled: Boolean = true
) {

    // The title follows kind alone. It is independent of isBuy, so callers set the two separately.
    val titleResId = when (kind) {
        FeeKind.Buy -> R.string.credit_fee_title_buy
        FeeKind.Sell -> R.string.credit_fee_title_sell
        FeeKind.Generic -> R.string.credit_fee_title
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The button is enabled whatever isEnabled is. isEnabled only changes the caption's
        // wording.
        LabeledButton(
            text = stringResource(titleResId).uppercase(),
            onClick = onButtonClick,
            enabled = true
        )
        // Buys get the incl_taxes suffix, and everything else gets excl_fee.
        val feeLabel = if (isBuy)
            stringResource(R.string.incl_taxes)
        else
            stringResource(R.string.excl_fee)
        // The caption is the prefix, a space, then the suffix, all uppercased. For example,
        // isEnabled true with isBuy false gives the details text, a space and the excl_fee text,
        // in capitals.
        val feeDisplay = ((if (isEnabled) {
            stringResource(R.string.details)
        } else {
            stringResource(R.string.fees)
        }) + " " + feeLabel).uppercase()
        // Clipping before clickable bounds the press ripple to the small shape. Padding after
        // clickable puts the padding inside the tappable area.
        Text(
            feeDisplay,
            modifier = Modifier
                .clip(StyleLocal.localStyle.current.shapes.small)
                .clickable(onClick = onFeeClick)
                .padding(horizontal = 5.dp),
            color = StyleLocal.localStyle.current.colors.text.secondary,
            style = StyleLocal.localStyle.current.typography.caption.withDefaultTextStyle().copy(
                brush = Brush.linearGradient(StyleLocal.localStyle.current.gradient.accent)
            )
        )
    }
}

// Loading placeholder with the same layout as FeeActionRow.
@Composable
fun ShimmerPlaceholder(
    shimmerState: ShimmerState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // An empty Text still takes its height from the style, so the shimmer bar matches a real
        // title line. The top padding sits outside the shimmer, and the vertical padding enlarges
        // it.
        Text(
            "",
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .shimmer(MaterialTheme.shapes.small, shimmerState)
                .padding(vertical = 8.dp),
            style = MaterialTheme.typography.titleSmall
        )
        // A bar at 30% width mirrors the shorter caption line.
        Text(
            "",
            modifier = Modifier
                .fillMaxWidth(0.3f)
                .padding(top = 4.dp)
                .shimmer(MaterialTheme.shapes.extraSmall, shimmerState),
            style = StyleLocal.localStyle.current.typography.caption
        )
    }
}

/*
 * Builds the trade action area. TradeActions hides it when progressState equals Marker.Hidden,
 * shows shimmer placeholders while it is Marker.Loading, and otherwise shows ShareBuySellToggle
 * with isLoginState passed as showSellTarget. Both rows use 8dp spacing and weight 1f per child,
 * so the loader and the buttons split the width alike.
 */
package app.common.micro

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui.animation.AnimatedCard
import app.banner.LabeledButton
import app.banner.LabeledIconButton
import app.theme2.StyleLocal
import androidx.compose.material3.Text
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer
import ui2.Marker

@Composable
fun ShareBuySellToggle(
    showSellTarget: Boolean,
    onBuyClick: () -> Unit,
    onSellClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Sell action, shown only while showSellTarget is set
        AnimatedVisibility(
            modifier = Modifier.weight(1f),
            visible = showSellTarget,
        ) {
            SellToggleContent({ onSellClick() })
        }

        // Primary action; its label depends on showSellTarget
        val buttonText: String = if (showSellTarget) {
            // When showSellTarget is true the label is the trade string, and when false it is
            // exit; either way a tap calls onBuyClick.
            stringResource(R.string.trade)
        } else {
            stringResource(R.string.exit)
        }

        // enabled is fixed to true, so nothing here can disable the primary button.
        LabeledButton(
            modifier = Modifier
                .weight(1f), text = buttonText,
            onClick = onBuyClick,
            enabled = true,
        )

    }
}

// Sell action of ShareBuySellToggle, styled as the sell button of BuySellButtons.
@Composable
fun SellToggleContent(onClick: () -> Unit) {
    LabeledIconButton(text = stringResource(R.string.sell), onClick = onClick)
}

@Composable
fun ShimmerWeightedLoader(
    shimmerInstance: ShimmerState,
    modifier: Modifier = Modifier
) {
    // Two weighted shimmer placeholders side by side
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each Text is empty, so its height comes from the body typography plus 8dp vertical
        // padding. Shimmer comes before padding in the chain, so it covers the padded box.
        repeat(2) {
            Text(
                "",
                style = StyleLocal.current.typography.body,
                modifier = Modifier
                    .weight(1f)
                    .shimmer(
                        state = shimmerInstance,
                    )
                    .padding(vertical = 8.dp),
            )
        }

    }
}

@Composable
fun TradeActions(
    progressState: Marker,
    isLoginState: Boolean,
    shimmerState: ShimmerState,
    onBuyClick: () -> Unit,
    onSellClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Hidden is matched by equality here, while Loading is matched by type below.
    AnimatedVisibility(
        visible = progressState != Marker.Hidden,
        modifier = modifier
    ) {
        AnimatedCard {
            // Every other state that is not Hidden, including any added later, falls through to
            // the toggle.
            if (progressState is Marker.Loading) {
                ShimmerWeightedLoader(
                    shimmerInstance = shimmerState
                )
            } else {
                ShareBuySellToggle(
                    showSellTarget = isLoginState,
                    onBuyClick = onBuyClick,
                    onSellClick = onSellClick,
                )
            }
        }
    }
}

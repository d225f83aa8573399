/*
 * Builds the amount entry card: a header row, a single-line text field whose edits pass through a
 * filter built from count and onAmountChange, two step buttons, and an error line. No state is
 * held here; the caller owns amount and receives changes through onAmountChange, so each
 * recomposition rebuilds the field from the latest amount. The step buttons give haptic feedback
 * and then run an action built from the same count, amount and callback. The shimmer variant
 * reuses the card container with placeholder content.
 */
package app.amountinput

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.selection.ContentSurface
import app.wallet.transfer.AmountChangeFilter
import app.banner.ZCard
import app.banner.spacerWidth
import app.core.orFalse
import ui.shimmer.ShimmerState
import ui.textfield.TextField
import app.ui.util.emphasized
import app.theme2.StyleLocal

/**
 * Button that adjusts the amount by a fixed step.
 */
@Composable
fun AdjustButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val haptic = LocalHapticFeedback.current

    ContentSurface(
        modifier
            .fillMaxHeight()
            .clickable {
                // Feedback fires first, then onClick, on every tap.
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                onClick()
            },
        true,
        PaddingValues(horizontal = 8.dp),
        Arrangement.Center
    ) {
        Text(
            text = label,
            style = StyleLocal.current.typography.label.emphasized()
                .copy(color = StyleLocal.current.palette.accent)
        )
    }
}

/**
 * Amount input card with -1% / +1% buttons and an optional error message.
 */
@Composable
fun AmountField(
    currency: String,
    amount: String,
    count: Int,
    onAmountChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    errorMessage: String? = null
) {
    ZCard(modifier) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(painterResource(2131231542), null, Modifier.size(24.dp))
                Text(
                    text = stringResource(2131953425),
                    color = StyleLocal.current.colors.content.secondary(),
                    style = StyleLocal.current.typography.heading
                )
            }
            Row(modifier = Modifier.height(IntrinsicSize.Min)) {
                // The cursor is placed at the end of amount on every recomposition, e.g. amount
                // "12.5" gives TextRange(4). The filter is remembered per onAmountChange and
                // count, so a new one is made only when either changes. The error flag is false
                // for a null or blank message.
                TextField(
                    "",
                    TextFieldValue(amount, TextRange(amount.length)),
                    remember(onAmountChange, count) { AmountChangeFilter(count, onAmountChange) },
                    Modifier.weight(1f),
                    true,
                    errorMessage?.isNotBlank().orFalse(),
                    trailingIcon = { Text(currency) },
                    maxLines = 1
                )
                spacerWidth(16.dp)
                // Amount is among the remember keys so the action is rebuilt with the current
                // text; without it the button would keep acting on an older value.
                AdjustButton(
                    label = "-1%",
                    onClick = remember(amount, onAmountChange, count) {
                        DecreaseAmountAction(count, amount, onAmountChange)
                    }
                )
                spacerWidth(8.dp)
                AdjustButton(
                    label = "+1%",
                    onClick = remember(amount, onAmountChange, count) {
                        IncreaseAmountAction(count, amount, onAmountChange)
                    }
                )
            }
            // isNullOrBlank matches the field's error flag, so a blank message neither shows text
            // nor marks the field as an error.
            AnimatedVisibility(visible = !errorMessage.isNullOrBlank()) {
                // orEmpty covers the exit animation, when the content may still be drawn after
                // errorMessage has become null.
                Text(text = errorMessage.orEmpty())
            }
        }
    }
}

/**
 * Shows the card shell with shimmering content, passing shimmerState down to the placeholder
 * layout.
 */
@Composable
fun ShimmerPlaceholder(
    shimmerState: ShimmerState,
    modifier: Modifier = Modifier
) {
    ZCard(modifier) {
        ZCardContent(shimmerState)
    }
}

/*
 * Draws a loading placeholder for an amount-input card: a shimmering title bar above a row that
 * holds a hidden text field and two hidden adjust buttons, each wrapped in a shimmer box. The real
 * widgets are drawn fully transparent, so they only give their measured size to the shimmer shapes
 * around them, and all their callbacks do nothing. The title bar and both button boxes follow the
 * highlight state passed in, while the field's box uses shimmerOrDefault without that state. The
 * ColumnScope given to invoke is not used, because the inner Column sets its own padding and
 * spacing.
 */
package app.amountinput

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.banner.spacerHeight
import androidx.compose.foundation.layout.ColumnScope
import app.theme2.StyleLocal
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer
import app.ui.shimmer.shimmerOrDefault
import ui.textfield.TextField

/**
 * The highlight state is shared by every shimmer call that takes a state, so those boxes animate
 * in step.
 */
class SummaryCardContent(val highlight: ShimmerState) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // The shape of each shimmer box comes from the current theme style.
        val style = StyleLocal.localStyle.current
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The title bar shape is 20 dp tall and 60% of the card width.
            Box(
                modifier = Modifier
                    .shimmer(
                        shape = style.shape.value,
                        state = highlight
                    )
                    .height(20.dp)
                    .fillMaxWidth(0.6f)
            )

            // IntrinsicSize.Min sizes the row from the minimum intrinsic heights its children
            // report, instead of letting it grow freely.
            Row(
                modifier = Modifier.height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This field box is the only weighted child. It is measured after the other row
                // children, using the width they leave.
                Box(
                    modifier = Modifier
                        .shimmerOrDefault(shape = style.shape.value)
                        .weight(1f)
                ) {
                    // The field has an empty label and value and a no-op callback. Alpha 0 hides
                    // it while it still takes its layout space.
                    TextField(
                        label = "",
                        amount = TextFieldValue(""),
                        onAmountChange = {},
                        modifier = Modifier.alpha(0f)
                    )
                }
                spacerHeight(16.dp)

                Box(
                    modifier = Modifier
                        .shimmer(
                            shape = style.shape.value,
                            state = highlight
                        )
                        .fillMaxWidth()
                ) {
                    // The label only sizes the transparent button, and clicking it does nothing.
                    AdjustButton(
                        label = "-1%",
                        onClick = {  },
                        modifier = Modifier.alpha(0f)
                    )
                }
                spacerHeight(8.dp)
                // The second button box uses the same highlight state as the first, so both
                // buttons shimmer together.
                Box(
                    modifier = Modifier
                        .shimmer(
                            shape = style.shape.value,
                            state = highlight
                        )
                        .fillMaxWidth()
                ) {
                    AdjustButton(
                        label = "-1%",
                        onClick = {  },
                        modifier = Modifier.alpha(0f)
                    )
                }
            }
        }
    }
}

// The hidden field under the names this file calls it by: the text field's placeholder, value and change callback.
@Composable
private fun TextField(label: String, amount: TextFieldValue, onAmountChange: (TextFieldValue) -> Unit, modifier: Modifier) =
    TextField(placeHolder = label, value = amount, onValueChange = onAmountChange, modifier = modifier)

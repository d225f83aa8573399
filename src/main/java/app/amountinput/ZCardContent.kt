/*
 * Draws a loading skeleton shaped like the amount card: two shimmer bars for the header, a
 * transparent text field that sets the height of the input area, and a shimmer row of percentage
 * options.
 */
package app.amountinput

import app.ui.amount.PercentageSelector
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.banner.spacerHeight
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer
import ui.textfield.TextField
import app.theme2.StyleLocal

/**
 * Shimmer placeholder laid out like the amount card content.
 */
@Composable
internal fun ZCardContent(shimmerState: ShimmerState) {
    Column(modifier = Modifier.padding(16.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // The fractions 0.2 and 0.4 set the bar widths, and SpaceEvenly spreads the leftover
            // room around them. The shimmer comes before height, so it covers the 16dp bar.
            Box(
                Modifier.fillMaxWidth(0.2f)
                    .shimmer(StyleLocal.current.shapes.small, shimmerState)
                    .height(16.dp)
            )
            Box(
                Modifier.fillMaxWidth(0.4f)
                    .shimmer(StyleLocal.current.shapes.small, shimmerState)
                    .height(16.dp)
            )
        }
        spacerHeight(4.dp)
        Box(modifier = Modifier.shimmer(StyleLocal.current.shapes.small)) {
            // Invisible field that only reserves the height of the real input
            TextField("", TextFieldValue(""), {}, Modifier.alpha(0f))
        }
        // The placeholder row sits 8dp below the field and shares shimmerState with the header
        // bars.
        PercentageSelector.ShimmerPercentageRow(shimmerState, Modifier.padding(top = 8.dp))
    }
}

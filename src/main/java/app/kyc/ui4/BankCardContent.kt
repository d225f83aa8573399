/*
 * Draws a loading placeholder shaped like a card row: a 24dp square near the right edge and two
 * stacked bars on the left. All three are painted with the shimmer modifier using the single
 * ShimmerState passed in, so they share one state. Its padding and end offset match the text
 * column and arrow of AmountCard, so the placeholder lines up with the real card.
 */
package app.kyc.ui4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer
import app.theme.ColorPalette

// Placeholder layout shown while the card data loads
@Composable
internal fun BankCardContent(action: ShimmerState) {
    // IntrinsicSize.Max makes this Box as tall as its tallest child, so the CenterEnd square is
    // vertically centred against the text column.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
    ) {
        // The 20dp end padding is the same as the arrow icon in AmountCard, so the square sits
        // where the arrow will appear.
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 20.dp)
                .size(24.dp)
                .shimmer(MaterialTheme.shapes.small, action)
        )

        // The 16dp horizontal and 12dp vertical padding copy AmountCard's text column, so the bars
        // take the place of the title and amount.
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            // The first bar covers 30% of the column width, standing in for the short title line.
            Text(
                text = "",
                modifier = Modifier
                    .fillMaxWidth(0.3f)
                    .shimmer(MaterialTheme.shapes.small, action),
                color = ColorPalette.white,
                style = MaterialTheme.typography.labelSmall
            )

            // The second bar covers 70% of the width, wider than the first, standing in for the
            // amount row.
            Text(
                text = "",
                modifier = Modifier
                    .fillMaxWidth(0.7f)
                    .shimmer(MaterialTheme.shapes.small, action),
                color = ColorPalette.darkGrey
            )
        }
    }
}

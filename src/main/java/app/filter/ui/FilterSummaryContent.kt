/*
 * Draws a loading skeleton for a summary card as a ColumnScope extension. Two columns are pushed
 * to opposite ends of a padded row. Each line is an empty Text: it still measures one line tall in
 * its typography style, while its width comes from a fraction of the width its column is offered.
 * Every piece, including the trailing ShimmerTypedBanner, is driven by the same ShimmerState, so
 * they all animate together.
 */
package app.filter.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.ShimmerTypedBanner
import app.theme2.StyleLocal.localStyle as LocalAppThemeStyle
import app.ui.util.withLabelTextStyle
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer

// Placeholder shimmer layout for the filter summary card.
class FilterSummaryContent(
    private val colors: ShimmerState,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // The style is read from the composition local, so the bar heights follow the active
        // theme's typography.
        val style = LocalAppThemeStyle.current
        Box(Modifier.fillMaxWidth().width(IntrinsicSize.Min)) {
            // SpaceBetween sends any leftover width to the gap between the columns, so the left
            // bars hug the start edge and the right bars hug the end edge.
            Row(
                Modifier.padding(horizontal = 16.dp, vertical = 12.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // The bar takes 40% of the width its column is offered; for example, 200dp
                    // gives an 80dp bar.
                    Text(
                        text = "",
                        modifier = Modifier
                            .shimmer(state = colors)
                            .fillMaxWidth(0.4f),
                        style = style.typography.title,
                    )
                    // The second bar is narrower at 30%, and the subtitle style makes it as tall
                    // as one subtitle line.
                    Text(
                        text = "",
                        modifier = Modifier
                            .shimmer(state = colors)
                            .fillMaxWidth(0.3f),
                        style = style.typography.subtitle,
                    )
                }

                // End alignment right-aligns each bar inside this column, so bars of different
                // widths line up on the trailing edge.
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.End,
                ) {
                    // The label style is applied on top of the title style, so the bar's height
                    // follows that adjusted line height.
                    Text(
                        text = "",
                        modifier = Modifier
                            .shimmer(state = colors)
                            .fillMaxWidth(0.4f),
                        style = style.typography.title.withLabelTextStyle(),
                    )

                    // This banner placeholder takes 20% of the offered width and shares the
                    // shimmer state, so it pulses in step with the text bars.
                    ShimmerTypedBanner(
                        Modifier.fillMaxWidth(0.2f),
                        colors,
                    )
                }
            }
        }
    }
}

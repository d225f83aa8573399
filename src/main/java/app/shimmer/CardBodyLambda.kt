/*
 * Builds the content lambda for a list-row placeholder card: a shimmering circle, then two columns
 * of shimmering text lines that split the rest of the row by weight. Every shimmer modifier
 * receives the same ShimmerState passed in, and the lambda runs in a ColumnScope so a card
 * container can host it.
 */
package app.shimmer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.banner.HorizontalSpacer
import app.theme.AppTheme
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer

// List item placeholder: round avatar, a two-line column and an end-aligned two-line column
fun CardBodyLambda(shimmerState: ShimmerState): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Fixed 34dp circle; it and the 8dp spacer are measured before the weighted columns, which
        // split only the width left over.
        Box(
            Modifier
                .size(34.dp)
                .shimmer(CircleShape, shimmerState)
        )
        HorizontalSpacer(8.dp)
        // Weights 1.1 and 1 share the leftover width: with 210dp left, this column gets 110dp and
        // the right column 100dp.
        Column(
            modifier = Modifier.weight(1.1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            // The fraction applies to this column's width, so at 110dp this line is 44dp wide and
            // the next one about 93dp.
            Text(
                text = "",
                modifier = Modifier
                    .fillMaxWidth(0.4f)
                    .shimmer(AppTheme.shapes.small, shimmerState),
                style = AppTheme.typography.body,
                color = AppTheme.colors.surface.variant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Text(
                text = "",
                modifier = Modifier
                    .fillMaxWidth(0.85f)
                    .shimmer(AppTheme.shapes.small, shimmerState),
                style = AppTheme.typography.body,
                color = AppTheme.colors.surface.variant,
            )
        }
        // Padding comes after weight, so the 20dp comes out of this column's own share: 100dp
        // leaves 80dp for its lines.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 20.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.End,
        ) {
            Text(
                text = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .shimmer(AppTheme.shapes.small, shimmerState),
                style = AppTheme.typography.subtitle,
                color = AppTheme.colors.surface.variant,
            )
            // Half the column width, pushed to the end edge by Alignment.End, so both right-hand
            // lines end flush.
            Text(
                text = "",
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .shimmer(AppTheme.shapes.small, shimmerState),
                style = AppTheme.typography.body,
                color = AppTheme.colors.surface.variant,
            )
        }
    }
}

/*
 * Draws a loading skeleton for the card: two shimmering header blocks side by side, a thin
 * divider, and four shimmering list rows. Every shimmering part takes the same ShimmerState, so
 * the caller controls all of them through one object. Shapes, colours and typography are read from
 * StyleLocal.localStyle.
 */
package app.orders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.amount.ShimmerPlaceholder
import app.banner.ZDivider
import app.theme2.StyleLocal
import app.ui.list.ShimmerListItem
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer
import app.ui.util.withDefaultTextStyle

/**
 * Shimmering placeholder layout of the card: two header columns, a divider and four list rows.
 */
@Composable
fun ColumnScope.ZCardContent(
    shimmerState: ShimmerState
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The row adds its own 16 dp horizontal padding inside the column's 16 dp, so the header
        // blocks start 32 dp in from the column's outer edge.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Each block is 30% of the row width. With SpaceEvenly, the remaining 40% is split
            // into three gaps of about 13.3% each.
            Column(
                modifier = Modifier.fillMaxWidth(0.3f).shimmer(StyleLocal.localStyle.current.shapes.small, shimmerState)
            ) {
                // Empty text still measures one line in body style, which gives the block the
                // height of a label.
                Text(
                    text = "",
                    style = withDefaultTextStyle(StyleLocal.localStyle.current.typography.body)
                )
                ShimmerPlaceholder(shimmerState)
            }
            Column(
                modifier = Modifier.fillMaxWidth(0.3f).shimmer(StyleLocal.localStyle.current.shapes.small, shimmerState)
            ) {
                Text(
                    text = "",
                    style = withDefaultTextStyle(StyleLocal.localStyle.current.typography.body)
                )
                ShimmerPlaceholder(shimmerState)
            }
        }
        // A height of 1 dp and the subtle line colour make the divider a thin full-width rule.
        ZDivider(
            modifier = Modifier.height(1.dp).fillMaxWidth().background(StyleLocal.localStyle.current.colors.line.subtle)
        )
        // Four placeholder rows follow, spaced 8 dp apart by the column's spacedBy arrangement.
        repeat(4) {
            ShimmerListItem(shimmerState)
        }
    }
}

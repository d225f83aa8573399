package app.amount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.StyleLocal
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer

/**
 * Shimmer placeholder for a balance card: a full-width header strip, then a row laid out with the
 * caller's modifier. Every placeholder shares one ShimmerState instance, so all parts animate
 * together.
 */
fun BalanceCardContent(
    modifier: Modifier,
    content: ShimmerState,
): @Composable ColumnScope.() -> Unit = {
    val shimmerState = content
    val style = StyleLocal.current
    // Column holding the header placeholder and the padded row below it
    Column(Modifier.fillMaxWidth().background(style.colors.card.background()), horizontalAlignment = Alignment.Start) {
        BalanceShimmers.BalanceShimmerHeader(shimmerState)
        // Only the row gets the caller's modifier. The header above is built from the
        // companion, so caller sizing or padding never reaches the header.
        // The value 12 serves both as the vertical padding (alongside 16) and
        // as the gap between row children. Editing it moves both.
        Row(
            modifier.fillMaxWidth().background(style.colors.card.background()).padding(16.dp, 12.dp),
            Arrangement.spacedBy(12.dp),
            Alignment.CenterVertically
        ) {
            AmountShimmers.ShimmerPlaceholder(5, shimmerState = shimmerState)
            // The text is empty, so nothing readable appears. The placeholder's width comes from
            // the 0.3 fraction.
            Text(
                "", Modifier.fillMaxWidth(0.3f).shimmer(MaterialTheme.shapes.extraSmall, shimmerState),
                style = style.typography.body
            )
        }
    }
}

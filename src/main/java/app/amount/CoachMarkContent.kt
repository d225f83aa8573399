package app.amount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer

/**
 * Shimmer placeholder for a panel (ShimmerComposables.ShimmerPanel): a title strip over a block of
 * lines, all pulsing with the one ShimmerState.
 */
fun CoachMarkContent(shimmerState: ShimmerState): @Composable ColumnScope.() -> Unit = {
    Column(Modifier.fillMaxWidth().padding(16.dp), Arrangement.spacedBy(12.dp)) {
        Text("", Modifier.fillMaxWidth(0.5f).shimmer(MaterialTheme.shapes.extraSmall, shimmerState), style = MaterialTheme.typography.labelSmall)
        AmountShimmers.ShimmerPlaceholder(3, spacing = 8f, shimmerState = shimmerState)
    }
}

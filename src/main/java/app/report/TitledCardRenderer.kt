/*
 * Stores the arguments for one StatRow call and emits that row when the object is invoked from a
 * composable.
 */
package app.report

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ui.shimmer.ShimmerState

/**
 * Recomposes [ReportComponents.StatRow] with the captured arguments.
 */
class TitledCardRenderer(
    private val title: String,
    private val subtitle: String,
    private val modifier: Modifier,
    private val color: Color,
    private val symbol: String,
    private val enabled: Boolean,
    private val alignment: Alignment.Horizontal,
    private val shimmerState: ShimmerState

) {
    @Composable
    operator fun invoke() {
        // Two fields go to differently named parameters. subtitle becomes amount, and alignment
        // becomes horizontalAlignment. The other fields pass through by the same name.
        StatRow(
            title = title,
            amount = subtitle,
            modifier = modifier,
            color = color,
            symbol = symbol,
            enabled = enabled,
            horizontalAlignment = alignment,
            shimmerState = shimmerState
        )
    }
}

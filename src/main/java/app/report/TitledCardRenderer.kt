package app.report

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.shimmer.ShimmerState

/**
 * Recomposes [ReportComponents.StatRow] with the captured arguments.
 */
class TitledCardRenderer(
    private val title: String,
    private val subtitle: String,
    private val modifier: Modifier,
    private val amount: Long,
    private val symbol: String,
    private val enabled: Boolean,
    private val alignment: C0.b_2.b_3,
    private val shimmerState: ShimmerState

) {
    /**
     * All eight values, including the enabled flag and alignment, are fixed at construction;
     * changing any of them means building a new renderer.
     */
    @Composable
    operator fun invoke() {
        ReportComponents.StatRow(
            title = title,
            subtitle = subtitle,
            modifier = modifier,
            amount = amount,
            symbol = symbol,
            enabled = enabled,
            alignment = alignment,
            shimmerState = shimmerState
        )
    }
}

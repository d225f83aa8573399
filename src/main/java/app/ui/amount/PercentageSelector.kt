/*
 * Draws a row of four equal-width chips for 25, 50, 75 and 100 percent, plus a shimmering
 * placeholder row of the same shape for loading states. A chip shows as selected only when its
 * value equals selectedPercentage exactly. Tapping a chip reports that chip's value through
 * onPercentageSelect, and enabled turns every chip on or off together.
 */
package app.ui.amount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.controls.SelectionChip
import app.icon.ColorPalette
import app.icon.Icon
import app.theme2.StyleLocal
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer

object PercentageSelector {

    @Composable
    fun PercentageRow(
        enabled: Boolean,
        selectedPercentage: Int,
        onPercentageSelect: (Int) -> Unit,
        modifier: Modifier = Modifier
    ) {

        // Each option n maps to n * 25, so 1..4 gives 25, 50, 75 and 100. A selectedPercentage
        // such as 0 or 30 matches no chip, and none is marked.
        val percentageOptions = 1..4
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            percentageOptions.forEach { percentage ->
                val isSelected = selectedPercentage == percentage * 25
                val selectedOption = if (selectedPercentage == percentage * 25) {
                    Icon.Drawable(ColorPalette.selectedIcon)
                } else null
                // The lambda is remembered per callback and option, so a chip keeps the same
                // lambda across recompositions. The checked flag is ignored, so tapping an already
                // selected chip reports its value again rather than clearing it.
                val onCheckedChange: (Boolean) -> Unit = remember(onPercentageSelect, percentage) {
                    { onPercentageSelect(percentage * 25) }
                }
                // weight(1f) splits the row width evenly among the four chips after the 8 dp gaps.
                SelectionChip(
                    "${percentage * 25}%",
                    isSelected,
                    onCheckedChange,
                    modifier = Modifier.weight(1f),
                    isEnabled = enabled,
                    trailingIcon = selectedOption
                )
            }
        }


    }

    @Composable
    fun ShimmerPercentageRow(
        shimmerState: ShimmerState,
        modifier: Modifier = Modifier
    ) {
        // Uses the same four slots and spacing as PercentageRow, so the placeholder lines up with
        // the real row that replaces it.
        val percentageOptions = 1..4
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            percentageOptions.forEach {
                Box(
                    modifier = Modifier
                        .shimmer(StyleLocal.current.shape.small, shimmerState)
                        .weight(1f)
                ) {
                    // Invisible chip gives the placeholder the size of a real chip
                    SelectionChip(
                        "",
                        false,
                        {},
                        modifier = Modifier.fillMaxWidth().alpha(0f)
                    )
                }
            }
        }
    }
}

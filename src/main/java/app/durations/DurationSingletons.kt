/*
 * Holds a composable that places one disabled actionButton in a fully transparent row with the
 * same padding and spacing as profitProgressCard, so it takes up that space without being seen.
 */
package app.durations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

object DurationSingletons {

    // Invisible placeholder row that keeps the layout's space reserved
    val preview: @Composable () -> Unit =
        {
            Row(
                modifier = Modifier
                    .alpha(0f)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Weight 1f stretches the hidden button across the row; with an empty title its
                // height comes from the text style plus 8dp padding.
                actionButton(
                    modifier = Modifier.weight(1f),
                    title = "",
                    enabled = false,
                    onClick = {}
                )
            }

        }
}

package placeholder

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.ZCard
import app.theme2.StyleLocal
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer

/** Loading row: one card holding a full-width shimmer bar one body line high. */
@Composable
fun shimmerRow(shimmerState: ShimmerState, modifier: Modifier = Modifier) {
    ZCard(
        modifier = modifier.fillMaxWidth(),
        content = {
            Text(
                text = "",
                modifier = Modifier
                    .padding(12.dp)
                    .fillMaxWidth()
                    .shimmer(StyleLocal.current.shapes.small, shimmerState),
                style = StyleLocal.current.typography.body
            )
        })
}

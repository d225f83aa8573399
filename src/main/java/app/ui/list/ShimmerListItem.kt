package app.ui.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.StyleLocal.localStyle
import app.ui.util.withDefaultTextStyle
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer

/** One loading row of a list: a label bar and a value bar, each one body line high. */
@Composable
fun ShimmerListItem(shimmerState: ShimmerState, modifier: Modifier = Modifier) {
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text("", Modifier.fillMaxWidth(0.4f).shimmer(localStyle.current.shape.extraSmall, shimmerState), style = withDefaultTextStyle(localStyle.current.typography.body))
        Text("", Modifier.fillMaxWidth(0.3f).shimmer(localStyle.current.shape.extraSmall, shimmerState), style = withDefaultTextStyle(localStyle.current.typography.body))
    }
}

package app.banner

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer

/** Loading stand-in for TypedBanner: the same 10sp line, 4dp corners and padding, drawn as a shimmer. */
@Composable
fun ShimmerTypedBanner(
    modifier: Modifier = Modifier,
    shimmerState: ShimmerState,
) {
    Text(
        text = "",
        fontSize = 10.sp,
        modifier = modifier
            .shimmer(RoundedCornerShape(4.dp), shimmerState)
            .padding(horizontal = 6.dp, vertical = 2.dp),
    )
}

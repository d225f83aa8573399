package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer

/** Placeholder in a status banner's place (TypedBanner's 4dp corners) while its text is loading. */
@Composable
fun ShimmerBanner(modifier: Modifier = Modifier, shimmerState: ShimmerState? = null) =
    Box(modifier.height(16.dp).shimmer(RoundedCornerShape(4.dp), shimmerState))

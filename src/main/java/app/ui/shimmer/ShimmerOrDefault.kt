package app.ui.shimmer

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer

/** A shimmering placeholder in the given shape, kept in step with state (its own when none is given). */
fun Modifier.shimmerOrDefault(shape: Shape, state: ShimmerState? = null): Modifier = shimmer(shape, state)

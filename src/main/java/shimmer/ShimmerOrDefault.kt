package shimmer

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Fills [modifier] with [color], the default look of a loading placeholder. */
fun shimmerOrDefault(modifier: Modifier, color: Color): Modifier = modifier.background(color)

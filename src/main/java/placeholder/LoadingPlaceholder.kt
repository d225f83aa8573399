package placeholder

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An empty box that shows only what [modifier] draws (a shimmer or a plain fill while loading). */
@Composable
fun LoadingPlaceholder(modifier: Modifier = Modifier) {
    Box(modifier)
}

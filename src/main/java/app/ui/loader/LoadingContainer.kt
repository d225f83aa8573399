package app.ui.loader

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Shows [content], with a centred ProgressLoader drawn over it while [isLoading] is true. */
@Composable
fun LoadingContainer(isLoading: Boolean, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        content()
        if (isLoading) ProgressLoader(40)
    }
}

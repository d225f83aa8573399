package ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp

/** Draws content blurred while isBlurred holds (e.g. behind an open bottom sheet). */
@Composable
fun BlurContainer(
    isBlurred: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Box(modifier = if (isBlurred) modifier.blur(8.dp) else modifier) {
        content()
    }
}

/** True once the list has scrolled past its first item. */
@Composable
fun LazyListState.needScrollToTop(): Boolean {
    val scrolled by remember(this) { derivedStateOf { firstVisibleItemIndex > 0 } }
    return scrolled
}

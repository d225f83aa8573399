package app.ui.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** Invisible filter button placed after the last item. */
internal val SpacerItemContent: @Composable LazyItemScope.() -> Unit = {
    FilterApplyButton(
        modifier = Modifier.alpha(0.0f),
        onButtonClick = {}
    )
}

package app.ui.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Reusable singleton composables for list items.
 */
object ListSingletons {
    /**
     * One shared lambda instance lets every item call reuse the same content.
     */
    val spacerItemContent: @Composable LazyItemScope.() -> Unit = SpacerItemContent
}

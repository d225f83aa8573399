/*
 * Holds a lazy-list item body whose only step is spacerWidth(300f).
 */
package trade.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.banner.spacerWidth

val ComposableLambda1Content: @Composable LazyItemScope.() -> Unit = {
    spacerWidth(300f)
}

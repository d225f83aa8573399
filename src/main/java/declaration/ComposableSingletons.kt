/*
 * Holds one shared lazy-list item lambda that shows the loading screen.
 */
package declaration

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.kyc.ui.LoadingScreen

object ComposableSingletons {
    val placeholderItem: @Composable LazyItemScope.() -> Unit = {
        LoadingScreen()
    }
}

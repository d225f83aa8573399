@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.orderbook

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Re-invokes renderTabRow with the captured arguments on recomposition.
class TabSelectContent(
    val selectedTab: Int,
    val onTabSelect: (Int) -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int,
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        // Positional, in renderTabRow's order: the tab, its callback, then the modifier.
        renderTabRow(
            selectedTab,
            onTabSelect,
            modifier
        )
    }
}

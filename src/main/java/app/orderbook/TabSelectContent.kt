@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.orderbook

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
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The positional order differs from the constructor: the changed flags, defaults and
        // composer come before modifier and onTabSelect.
        renderTabRow(
            selectedTab,
            updateChangedFlags(changed or 1),
            defaults,
            composer,
            modifier,
            onTabSelect
        )
    }
}

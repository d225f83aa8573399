package app.orderbook

import Lb.f_2
import androidx.compose.ui.Modifier
import q0.l_2

// Re-invokes renderTabRow with the captured arguments on recomposition.
class TabSelectContent(
    val selectedTab: Int,
    val onTabSelect: (Int) -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int,
) : (l_2, Int) -> Unit {
    override fun invoke(composer: l_2, force: Int) {
        // The positional order differs from the constructor: the changed flags, defaults and
        // composer come before modifier and onTabSelect.
        renderTabRow(
            selectedTab,
            f_2.c(changed or 1),
            defaults,
            composer,
            modifier,
            onTabSelect
        )
    }
}

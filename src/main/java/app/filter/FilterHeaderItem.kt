/*
 * Supplies the select-all header row for a lazy list in a multi-selection sheet. The row's bold
 * title carries the check state from the sheet state's selectAllState, and each toggle is
 * forwarded to a SwitchLambda built from that same state. Because invoke delegates to content,
 * this object can be passed where a composable item lambda is expected.
 */
package app.filter

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.ToggleState
import app.ui2.FilterItem
import app.ui2.TriStateCheckboxRow
import future.network.SwitchLambda

class FilterHeaderItem(
    private val state: MultiSelectionSheetState<FilterItem>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    // The runtime shape of a composable item lambda is (scope, composer, changed); the call is
    // handed to a composable lambda of that shape.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) =
        (content as Function3<LazyItemScope, Composer, Int, Unit>)(scope, composer, changed)

    internal val content: @Composable LazyItemScope.() -> Unit = {
        TriStateCheckboxRow(
            title = stringResource(2131951920),
            state = state.selectAllState.value,
            onCheckedChange = remember(state) {
                // Keyed on state, so one handler is kept across recompositions and rebuilt only
                // when a different state object is given.
                val onClick = SwitchLambda(state,13);
                { toggle: ToggleState -> onClick(toggle) }
            },
            boldTitle = true,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp)
        )
    }

}

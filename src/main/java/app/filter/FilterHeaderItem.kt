package app.filter

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.FilterItem
import app.ui2.TriStateCheckboxRow
import future.network.SwitchLambda

class FilterHeaderItem(
    private val state: MultiSelectionSheetState<FilterItem>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // The header shows selectAllState directly, so it changes only when something writes that
        // value.
        TriStateCheckboxRow(
            label = stringResource(2131951920),
            state = state.selectAllState.value,
            onClick = remember(state) {
                // Keyed on state, so the click handler is rebuilt only when the state instance
                // changes.
                SwitchLambda(state,13)
            },
            isHeader = true,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp)
        )
    }

}

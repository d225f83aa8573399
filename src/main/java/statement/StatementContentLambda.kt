/*
 * Adapts a statement UI state and its callbacks into a composable BoxScope content function; the
 * caller builds it, then invokes it with its own BoxScope to render StatementList from the held
 * values.
 */
package statement

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

class StatementContentLambda(
    private val viewState: StatementUiState,
    private val onStartDateChange: (Long) -> Unit,
    private val onEndDateChange: (Long) -> Unit,
    private val onTypeChange: (Int) -> Unit,
    private val lazyState: LazyListState,
    private val onBack: () -> Unit
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(it: BoxScope) {
        // Missing statement types become an empty list, and the error is passed by name.
        StatementList(
            viewState,
            viewState.statementTypes ?: listOf(),
            onStartDateChange,
            onEndDateChange,
            viewState.selectedStatementTypes,
            onTypeChange,
            lazyState,
            onBack,
            errorMessage = viewState.error
        )
    }
}

/*
 * Packs every argument of the statement screen into one object, so the screen can be stored or
 * passed as a value and later drawn by calling it. When invoked, it forwards the stored callbacks,
 * states and modifier to StatementContent.
 */
package statement

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.config.MessengerTaskContinuation
import androidx.compose.material3.SheetState
import ui.shimmer.ShimmerState

class StatementScreenLambda(
    val uiState: StatementUiState,
    val onStartDateChange: (Long?) -> Unit,
    val onEndDateChange: (Long?) -> Unit,
    val onStatementTypeClick: (String) -> Unit,
    val onRetry: () -> Unit,
    val onNavUp: () -> Unit,
    val requestStatement: () -> Unit,
    val modifier: Modifier,
    val listState: LazyListState,
    val shimmerState: ShimmerState,
    val style: SheetState,
    val changed: Int,
    val changed2: Int,
    val defaultFlags: Int
) {
    /**
     * Composable, so an instance can only be called, as lambda(), from inside a composition.
     */
    @androidx.compose.runtime.Composable operator fun invoke() {
        StatementContent(
            uiState = uiState,
            onStartDateChange = onStartDateChange,
            onEndDateChange = onEndDateChange,
            onStatementTypeClick = { type -> onStatementTypeClick(type.toString()) },
            onRetry = onRetry,
            onNavUp = onNavUp,
            requestStatement = requestStatement,
            modifier = modifier,
            listState = listState,
            shimmerState = shimmerState,
            sheetState = style,
        )
    }
}

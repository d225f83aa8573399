package statement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.PrimaryButtonRes
import app.statement.StatementTypeData
import app.ui.animation.BottomComponentContainer
import picker.DateRangeInput
import ui.shimmer.ShimmerState
import ui2.Marker

/**
 * The statement form: a title, one checkable row per statement type (keyed by id, the ids the
 * request sends) and the date range. A failed type load shows [ErrorState], whose button runs
 * [onRetry].
 */
@Composable
fun StatementList(
    uiState: StatementUiState,
    statementTypes: List<StatementTypeData>,
    onStartDateChange: (Long) -> Unit,
    onEndDateChange: (Long) -> Unit,
    selectedStatementTypes: Set<Int>,
    onStatementTypeClick: (Int) -> Unit,
    listState: LazyListState,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
    errorMessage: String? = null,
) {
    if (uiState.progressState is Marker.Error && errorMessage != null) {
        ErrorState(onAction = onRetry, modifier = modifier)
        return
    }
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item { TitleItemContent() }
        items(statementTypes) { type ->
            StatementTypeItem(
                title = type.displayName,
                iconUrl = type.iconURL,
                checked = type.id in selectedStatementTypes,
                onCheckChange = { onStatementTypeClick(type.id) },
            )
        }
        item {
            DateRangeInput(
                startDate = uiState.startDate,
                endDate = uiState.endDate,
                onStartDateSelect = { it?.let(onStartDateChange) },
                onEndDateSelect = { it?.let(onEndDateChange) },
            )
        }
    }
}

/**
 * The request button under the form. It is enabled only for valid input; while the statement
 * types load a shimmer placeholder stands in, and a failed load shows no button.
 */
@Composable
fun StatementBottomBar(
    statementTypesState: Marker,
    shimmerState: ShimmerState,
    requestStatement: () -> Unit,
    validInput: Boolean,
    modifier: Modifier = Modifier,
) {
    BottomComponentContainer(modifier) {
        when (statementTypesState) {
            Marker.Loading -> ShimmerRow(shimmerState, Modifier.fillMaxWidth())
            Marker.Error -> {}
            else -> PrimaryButtonRes(
                titleRes = R.string.send,
                onClick = requestStatement,
                enabled = validInput,
                fillWidth = true,
            )
        }
    }
}

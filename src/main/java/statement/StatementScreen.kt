/*
 * Renders the statement request screen and binds it to a view model. StatementScreen resets part
 * of the view model's state on entry, collects it, and turns each user action into a state update
 * or a view model request. StatementContent derives the toolbar shadow and the bottom bar's enable
 * flag, shows the list through StatementContentLambda, and opens the result sheet once the request
 * state becomes Success.
 */
package statement

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.NavigateBefore
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.icon.Icon
import app.ui.animation.Scaffold as AppScaffold
import app.ui.animation.LiftUpShadow
import app.theme2.StyleLocal
import app.banner.ZToolbar as Toolbar
import kotlinx.coroutines.flow.update
import ui2.Marker as StatementScreenRequestState
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StatementContent(
    uiState: StatementUiState,
    onStartDateChange: (Long) -> Unit,
    onEndDateChange: (Long) -> Unit,
    onStatementTypeClick: (Int) -> Unit,
    onRetry: () -> Unit,
    onNavUp: () -> Unit,
    requestStatement: () -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    shimmerState: ShimmerState = rememberShimmerState(),
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
) {
    // Shadow under the toolbar once the list is scrolled
    val showShadow = remember {
        // Inside remember, derivedStateOf notifies readers of showShadow only when the boolean
        // flips, not on every scroll offset change.
        derivedStateOf {
            listState.canScrollBackward
        }
    }
    // The bottom bar gets true only when both dates are set and at least one type is chosen; a
    // start date with no end date gives false.
    val validInput = uiState.startDate != null && uiState.endDate != null
        && uiState.selectedStatementTypes.isNotEmpty()
    // Keyed on the request state, so the effect restarts whenever it changes; only Success opens
    // the sheet, and other states leave it as it is.
    LaunchedEffect(uiState.requestState) {
        when (uiState.requestState) {
            is StatementScreenRequestState.Success -> {
                sheetState.show()
            }
            else -> {}
        }
    }

    AppScaffold(
        modifier = modifier,
        topBar = {
            Toolbar(
                title = stringResource(2131953604),
                onNavigationClick = onNavUp,
                navigationIcon = Icon.Vector(Icons.Outlined.NavigateBefore),
            )
        },
        bottomBar = {
            StatementBottomBar(
                statementTypesState = uiState.progressState,
                shimmerState = shimmerState,
                requestStatement = requestStatement,
                validInput = validInput,
            )
        },
        backgroundColor = StyleLocal.current.colors.background.primary,
    ) { paddingValues ->
        LiftUpShadow(
            showShadow.value,
            Modifier.padding(paddingValues),
        ) {
            // The content object is built and called at once, with the LiftUpShadow receiver as
            // its BoxScope.
            StatementContentLambda(
                uiState,
                onStartDateChange,
                onEndDateChange,
                onStatementTypeClick,
                listState,
                onRetry,
            )(this)
        }
    }

    // Composed after the scaffold, so it sits on top of it; its retry sends the statement request
    // again, and done navigates up.
    StatementBottomSheet(
        sheetState = sheetState,
        progress = uiState.requestState,
        errorMessage = uiState.error ?: "",
        onDone = onNavUp,
        onRetry = requestStatement,
    )
}

@Composable
fun StatementScreen(
    viewModel: StatementViewModel,
    onNavUp: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on Unit, so it runs once each time the screen enters composition; it clears the
    // request state, chosen types and dates, and keeps other fields such as loaded types.
    LaunchedEffect(Unit) {
        viewModel.uiState.update {
            it.copy(
                requestState = StatementScreenRequestState.Idle,
                selectedStatementTypes = setOf(),
                startDate = null,
                endDate = null,
            )
        }
    }
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The type callback toggles membership: with {1, 3} selected, clicking 3 leaves {1}, and
    // clicking 2 gives {1, 2, 3}; onRetry reloads statement types, while requestStatement asks for
    // the statement itself.
    StatementContent(
        uiState = uiState,
        onStartDateChange = { date ->
            viewModel.uiState.update { it.copy(startDate = date) }
        },
        onEndDateChange = { date ->
            viewModel.uiState.update { it.copy(endDate = date) }
        },
        onStatementTypeClick = { id ->
            val current = viewModel.uiState.value.selectedStatementTypes.toMutableSet()
            if (current.contains(id)) current.remove(id) else current.add(id)
            viewModel.uiState.update { it.copy(selectedStatementTypes = current) }
        },
        onRetry = {
            viewModel.requestStatementTypes()
        },
        onNavUp = onNavUp,
        requestStatement = {
            viewModel.requestStatement()
        },
        modifier = modifier
    )
}

/*
 * Renders the declaration step of a form: a crossfade switches between a loading shimmer and the
 * real form based on the UI state's progress marker. The form is a scrolling list of a
 * politically-exposed-person question, three dropdowns for income, occupation and fund source, and
 * a consent checkbox. Every user action is passed up through callbacks rather than changing state
 * here, so the screen redraws only from new `DeclarationUiState` values. One bottom sheet state
 * and one coroutine scope are shared so the question's info icon can open the PEP sheet.
 */
package declaration

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.dialog.ConfirmationDialog
import app.ui.dialog.DropdownField
import app.ui.dialog.LabeledCheckbox
import app.ui.dialog.PEPSheet
import app.ui.dialog.ShimmerContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui2.Marker as ProgressState
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState

/**
 * Chooses between the form and a shimmer placeholder; `listState` is taken from the caller so
 * scroll position survives recomposition of this screen.
 */
@Composable
internal fun DeclarationScreen(
    uiState: DeclarationUiState,
    onConsentCheck: (Boolean) -> Unit,
    onPoliticallyExposed: () -> Unit,
    onNotPoliticallyExposed: () -> Unit,
    onIncomeSelect: (SheetDataType) -> Unit,
    onFundSelect: (SheetDataType) -> Unit,
    onOccupationSelect: (SheetDataType) -> Unit,
    listState: LazyListState,
    modifier: Modifier = Modifier,
    shimmerState: ShimmerState = rememberShimmerState()
) {

    // The crossfade is keyed only on `progressState`, so it animates when that marker changes;
    // changes to other `uiState` fields recompose inside the current branch without a transition.
    Crossfade(
        targetState = uiState.progressState,
        modifier = modifier,
        animationSpec = tween(),
        label = "declaration"
    ) { state ->
        when (state) {
            // Only `Success` shows the form; every other marker value falls to the shimmer branch
            // below.
            ProgressState.Success -> DeclarationContent(
                uiState = uiState,
                onConsentCheck = onConsentCheck,
                onPoliticallyExposed = onPoliticallyExposed,
                onNotPoliticallyExposed = onNotPoliticallyExposed,
                onIncomeSelect = onIncomeSelect,
                onFundSelect = onFundSelect,
                onOccupationSelect = onOccupationSelect,
                listState = listState
            )

            else -> ShimmerContainer(state = shimmerState)
        }

    }
}

/**
 * The default sheet state and scope are created with remember calls, so they stay the same across
 * recompositions; `skipPartiallyExpanded = true` makes `show()` open the sheet fully instead of
 * stopping halfway.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DeclarationContent(
    uiState: DeclarationUiState,
    onConsentCheck: (Boolean) -> Unit,
    onPoliticallyExposed: () -> Unit,
    onNotPoliticallyExposed: () -> Unit,
    onIncomeSelect: (SheetDataType) -> Unit,
    onFundSelect: (SheetDataType) -> Unit,
    onOccupationSelect: (SheetDataType) -> Unit,
    listState: LazyListState,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    scope: CoroutineScope = rememberCoroutineScope()
) {

    // Items get 16dp of padding around the list and 16dp between each pair.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        item {
            // Whether the question is shown follows `isPoliticallyExposed`; the yes and no answers
            // only call up to the caller, which must update that flag.
            ConfirmationDialog(
                show = uiState.isPoliticallyExposed,
                onYesClick = onPoliticallyExposed,
                onNoClick = onNotPoliticallyExposed,
                // The info action opens the PEP sheet
                onIconClick = { scope.launch { sheetState.show() } }
            )
        }

        item {
            DropdownField(
                hint = stringResource(R.string.choose_your_annual_income),
                placeholder = stringResource(R.string.choose_suitable_option),
                selected = uiState.selectedIncome,
                onItemSelect = onIncomeSelect,
                items = uiState.incomeSheetData,
                scope = scope
            )
        }

        item {
            DropdownField(
                hint = stringResource(R.string.occupation_title),
                placeholder = stringResource(R.string.occupation_subtitle),
                selected = uiState.selectedOccupation,
                onItemSelect = onOccupationSelect,
                enabled = true,
                items = uiState.occupationSheetData,
                scope = scope
            )
        }

        // The extra 8dp top padding adds to the 16dp item spacing, leaving 24dp above the
        // fund-source field.
        item {
            DropdownField(
                hint = stringResource(R.string.fund_source),
                placeholder = stringResource(R.string.choose_suitable_found),
                selected = uiState.selectedFundSource,
                onItemSelect = onFundSelect,
                items = uiState.fundsSheetData,
                modifier = Modifier.padding(top = 8.dp),
                scope = scope
            )
        }
        item {
            LabeledCheckbox(
                checked = uiState.isConsentChecked,
                onCheckedChange = onConsentCheck
            )
        }
    }

    // The sheet sits outside the list so it is not an item that scrolls. It is driven by the same
    // `sheetState` that the info icon shows.
    PEPSheet(
        sheetState = sheetState
    )
}

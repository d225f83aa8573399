package declaration

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.dialog.ConfirmationDialog
import app.ui.dialog.DropdownField
import app.ui.dialog.LabeledCheckbox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The declaration form's list items, one per field, as IncomeFormLazyContent adds them.

/** Source-of-funds dropdown, 8dp below the field above it. */
@Composable
internal fun FundSelectContent(uiState: DeclarationUiState, onFundSelect: (SheetDataType) -> Unit, scope: CoroutineScope) {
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

/** Occupation dropdown; the only one passed enabled = true. */
@Composable
internal fun OccupationSelectContent(uiState: DeclarationUiState, onOccupationSelect: (SheetDataType) -> Unit, scope: CoroutineScope) {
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

/** Annual income dropdown. */
@Composable
internal fun IncomeSelectContent(uiState: DeclarationUiState, onIncomeSelect: (SheetDataType) -> Unit, scope: CoroutineScope) {
    DropdownField(
        hint = stringResource(R.string.choose_your_annual_income),
        placeholder = stringResource(R.string.choose_suitable_option),
        selected = uiState.selectedIncome,
        onItemSelect = onIncomeSelect,
        items = uiState.incomeSheetData,
        scope = scope
    )
}

/** The politically-exposed question; its info icon opens the PEP sheet through [state]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PoliticallyExposedContent(
    uiState: DeclarationUiState,
    onPoliticallyExposed: () -> Unit,
    onNotPoliticallyExposed: () -> Unit,
    scope: CoroutineScope,
    state: SheetState
) {
    ConfirmationDialog(
        show = uiState.isPoliticallyExposed,
        onYesClick = onPoliticallyExposed,
        onNoClick = onNotPoliticallyExposed,
        onIconClick = { scope.launch { state.show() } }
    )
}

/** The consent checkbox. */
@Composable
internal fun ConsentCheckContent(uiState: DeclarationUiState, onConsentCheck: (Boolean) -> Unit) {
    LabeledCheckbox(
        checked = uiState.isConsentChecked,
        onCheckedChange = onConsentCheck
    )
}

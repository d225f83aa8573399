/*
 * Connects a declaration form to its view model and shows modal sheets around it. The stateful
 * overload writes the caller's auto-KYC flag and numeric KYC status into the view model's state
 * once. It then collects that state and the online flag, and passes them to the stateless overload
 * along with view-model method references. The stateless overload builds the scaffold and enables
 * submit only when income, occupation, fund source, consent and the politically exposed answer are
 * all set. While offline, a submit tap opens the no-internet sheet. Each new submit state shows or
 * hides the status and error sheets.
 */
package declaration

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import bottombar.DeclarationBottomBar
import ui2.Marker as RequestState
import components.ErrorBottomSheet
import components.NoInternetBottomSheet
import components.TopBar
import components.TopBarIcon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.kyc.module.PriorityLevel
import status.StatusBottomSheet
import app.theme2.StyleLocal

@Composable
internal fun DeclarationScreen(
    viewModel: DeclarationViewModel,
    isAutoKyc: Boolean,
    kycStatus: Int,
    navigateBack: () -> Unit,
    navigateToKyc: () -> Unit,
    navigateToDetail: () -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState()
) {
    // Keyed on Unit, this runs once when the screen enters composition, so later recompositions
    // with a different isAutoKyc or kycStatus do not reach the state. Each update call replaces
    // the state with a modified copy.
    LaunchedEffect(Unit) {
        viewModel.uiState.update { it.copy(isAutoKyc = isAutoKyc) }
        viewModel.uiState.update {
            it.copy(
                kycStatus = when (kycStatus) {
                    // Only 1, 2 and 3 have their own levels; any other value, including 0 or a
                    // negative, becomes PriorityLow. For example, 2 maps to PriorityHigh and 4
                    // maps to PriorityLow.
                    1 -> PriorityLevel.PriorityNone
                    2 -> PriorityLevel.PriorityHigh
                    3 -> PriorityLevel.PriorityMedium
                    else -> PriorityLevel.PriorityLow
                }
            )
        }
    }

    // Collection pauses while the lifecycle is below STARTED, and each change to the state
    // recomposes the screen.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    DeclarationScreen(
        uiState = uiState,
        onConsentChange = viewModel::toggleConsent,
        navigateBack = navigateBack,
        onPoliticallyExposed = viewModel::politicallyExposed,
        onNotPoliticallyExposed = viewModel::notPoliticallyExposed,
        onIncomeSelect = viewModel::setIncome,
        onFundSourceSelect = viewModel::setFundSource,
        onOccupationSelect = viewModel::setOccupation,
        onSubmit = viewModel::submitData,
        navigateToDetail = navigateToDetail,
        navigateToKyc = navigateToKyc,
        listState = listState,
        isOffline = !viewModel.isOnline().collectAsStateWithLifecycle().value,
        modifier = modifier
    )
}

/**
 * The status sheet's confirmValueChange rejects Hidden, so dismiss gestures cannot close it; the
 * other sheets accept any target.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DeclarationScreen(
    uiState: DeclarationUiState,
    onConsentChange: (Boolean) -> Unit,
    navigateBack: () -> Unit,
    onPoliticallyExposed: () -> Unit,
    onNotPoliticallyExposed: () -> Unit,
    onIncomeSelect: (SheetDataType) -> Unit,
    onFundSourceSelect: (SheetDataType) -> Unit,
    onOccupationSelect: (SheetDataType) -> Unit,
    onSubmit: () -> Unit,
    navigateToDetail: () -> Unit,
    navigateToKyc: () -> Unit,
    listState: LazyListState,
    isOffline: Boolean,
    modifier: Modifier = Modifier,
    messageState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    statusSheetState: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { it != SheetValue.Hidden }
    ),
    errorSheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    noInternetSheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    scope: CoroutineScope = rememberCoroutineScope()
) {
    // Shows or hides the status and error sheets for the current submit state
    LaunchedEffect(uiState.submitState) {
        // The effect restarts whenever submitState changes and cancels any show or hide still
        // animating. Setting the same value again does not rerun it.
        when (uiState.submitState) {
            RequestState.Success -> {
                statusSheetState.show()
                errorSheetState.hide()
            }
            // Idle leaves both sheets exactly as they are.
            RequestState.Idle -> Unit
            RequestState.Error -> {
                statusSheetState.hide()
                errorSheetState.show()
            }
            // Loading hides only the status sheet, so an error sheet left open from an earlier
            // failure stays visible.
            RequestState.Loading -> statusSheetState.hide()
            else -> Unit
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                stringResource(
                    if (uiState.isAutoKyc) R.string.auto_kyc_heading else R.string.declaration_heading
                ),
                navigateBack,
                navigateBack,
                icon = TopBarIcon.Close
            )
        },
        bottomBar = {
            val isEnabled = uiState.selectedIncome != null &&
                uiState.selectedOccupation != null &&
                uiState.selectedFundSource != null &&
                uiState.isConsentChecked &&
                uiState.isPoliticallyExposed != null
            DeclarationBottomBar(
                uiState.isAutoKyc,
                messageState,
                {
                    // The isOffline value used here is the one captured at the last composition,
                    // and an offline tap never reaches onSubmit.
                    if (isOffline) {
                        scope.launch { noInternetSheetState.show() }
                    } else {
                        onSubmit()
                    }
                },
                isEnabled
            )
        },
        containerColor = StyleLocal.localStyle.current.colors.background.primary
    ) { innerPadding ->
        DeclarationContent(
            uiState,
            onConsentChange,
            onPoliticallyExposed,
            onNotPoliticallyExposed,
            onIncomeSelect,
            onFundSourceSelect,
            onOccupationSelect,
            listState,
            Modifier.padding(innerPadding),
            messageState
        )
    }

    // These sheets are composed after the Scaffold so they draw over it, and each one appears only
    // when its SheetState is shown.
    NoInternetBottomSheet(noInternetSheetState)

    // The status sheet receives the KYC, detail and back navigation callbacks in that order.
    StatusBottomSheet(statusSheetState, navigateToKyc, navigateToDetail, navigateBack)

    // The dismiss callback launches in the remembered scope because hide is a suspending call and
    // cannot run directly from a click handler.
    ErrorBottomSheet(
        uiState.errorMessage,
        errorSheetState,
        { scope.launch { errorSheetState.hide() } }
    )
}

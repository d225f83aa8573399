/*
 * Renders a crypto transaction history screen. The stateful entry composable passes the view
 * model's state and callbacks into a stateless container, which draws a scaffold holding a filter
 * toolbar, a paged history list and a transaction details dialog. UI-only state, meaning the
 * coroutine scope, scaffold state, selected transaction ID and sheet visibility, lives in
 * CryptoHistoryScreenState, and the sheet actions change it. Tapping a row's info stores that ID
 * and opens the dialog. Copying closes the dialog, waits briefly, writes the ID to the clipboard
 * and then shows a success snackbar.
 */
package app.ui.list

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import app.R
import app.banner.MessageType
import app.filter.ui.FilterToolbar
import app.transaction.ui.TransactionDialog
import app.ui.animation.Scaffold
import app.ui.animation.rememberScaffoldState
import filters2.CryptoHistoryFilters
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState

@Composable
fun CryptoHistoryScreen(
    selectedPair: String?,
    onNavigateUp: () -> Unit,
    viewModel: CryptoHistoryViewModel,
    modifier: Modifier = Modifier,
) {
    // Runs once on first composition
    val refreshTrigger = remember {
        // The remember block runs only when the composable enters composition, so transaction
        // details are collected once rather than on every recomposition.
        viewModel.collectTransactionDetails()
        mutableStateOf(Unit)
    }

    // A system back press takes the same route as the toolbar's up arrow.
    BackHandler(onBack = onNavigateUp)

    // Apply initial filter if pair is provided
    LaunchedEffect(selectedPair) {
        // A null pair leaves the filters untouched, and the effect runs again whenever
        // selectedPair changes.
        selectedPair?.let {
            viewModel.setSelectedFilter(it)
        }
    }

    // Load filters
    LaunchedEffect(Unit) {
        viewModel.fetchFilterData()
    }

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // On retry the trigger state is written, and then collection starts again.
    CryptoHistoryScreenContainer(
        state = uiState,
        onRetry = {
            refreshTrigger.value = Unit
            viewModel.collectTransactionDetails()
        },
        onNavigateUp = onNavigateUp,
        onFilterChange = viewModel::onFilterChange,
        modifier = modifier,
    )
}

/**
 * The list, shimmer and screen states are remembered here by default, but callers may pass in
 * their own.
 */
@Composable
internal fun CryptoHistoryScreenContainer(
    state: CryptoHistoryState,
    onRetry: () -> Unit,
    onNavigateUp: () -> Unit,
    onFilterChange: (CryptoHistoryFilters?) -> Unit,
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState(),
    shimmerState: ShimmerState = rememberShimmerState(),
    screenState: CryptoHistoryScreenState = run {
        val coroutineScope = rememberCoroutineScope()
        val scaffoldState = rememberScaffoldState()
        val context = LocalContext.current
        // The screen state is keyed on scope, scaffold state and context, so it is rebuilt only
        // when one of them changes. The selected ID and sheet flags survive recomposition.
        remember(coroutineScope, scaffoldState, context) {
            CryptoHistoryScreenState(
                scope = coroutineScope,
                context = context,
                scaffoldState = scaffoldState,
            )
        }
    },
) {
    // These values are read during composition because stringResource is composable and cannot be
    // called inside the coroutine that onCopy launches.
    val clipboardManager = LocalClipboardManager.current
    val successMessage = stringResource(R.string.copy_success)
    val successSubtitle = stringResource(R.string.copy_success_subtitle)

    // The toolbar appears only once filter data is non-null, that is, after fetchFilterData has
    // filled it in.
    Scaffold(
        modifier = modifier,
        state = screenState.scaffoldState,
        topBar = {
            FilterToolbar(
                visible = state.cryptoTxnFilterData != null,
                onNavigateUp = onNavigateUp,
                onFilterClick = { ShowSheetAction2(screenState).invoke() }
            )
        }
    ) { paddingValues ->
        HistoryFilterContainer(
            uiState = state,
            pagingData = state.pagingData.collectAsLazyPagingItems(),
            modifier = Modifier.padding(paddingValues),
            listState = lazyListState,
            onRetry = onRetry,
            onInfoClick = {
                screenState.searchQuery.value = it
                ShowTxnDetailsSheetAction(screenState).invoke()
            },
            isSheetVisible = state.isFiltersApplied,
            filters = state.selectedFilters,
            onFilterChange = { onFilterChange(it) },
            shimmerState = shimmerState,
            filterState = screenState,
            isOnline = state.isOnline,
        )
    }

    // Details Dialog
    TransactionDialog(
        isVisible = screenState.isTxnDetailsVisible.value,
        transactionId = screenState.searchQuery.value,
        onDismissRequest = { HideTxnDetailsSheetAction(screenState).invoke() },
        onCopy = {
            screenState.scope.launch {
                // Hide details
                HideTxnDetailsSheetAction(screenState).invoke()

                // Short delay after hiding the details sheet
                delay(100)

                // Copy to clipboard
                clipboardManager.setText(AnnotatedString(screenState.searchQuery.value))

                // Show success message
                screenState.scaffoldState.showSnackbar(
                    title = successMessage,
                    message = successSubtitle,
                    messageType = MessageType.Success
                )
            }
        }
    )
}

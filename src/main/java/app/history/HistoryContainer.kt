package app.history

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import app.R
import app.fees.ui.PackSheet
import app.history.ui.PackPagingList
import app.synenia.PackHistoryUiData
import app.ui.amount.AmountVisibility
import app.ui.amount.LocalAmountVisibility
import ui.shimmer.ShimmerState

/**
 * The pack's history page (written, as the class was absent, over the built list): the built
 * PackPagingList (a PackCard per loaded entry, its shimmer, retry and empty rows, the empty row's
 * link to all packs), amounts masked when [hideAmounts]; a tapped entry opens its details in
 * PackSheet, as the unbuilt TransactionContainer does. No filter here.
 */
@Composable
internal fun HistoryContainer(
    packName: String,
    hideAmounts: Boolean,
    history: LazyPagingItems<PackHistoryUiData>,
    onContactUs: () -> Unit,
    onBuy: () -> Unit,
    shimmerState: ShimmerState,
    modifier: Modifier = Modifier,
) {
    var selected by remember { mutableStateOf<PackHistoryUiData?>(null) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    LaunchedEffect(selected) { if (selected == null) sheetState.hide() else sheetState.show() }
    CompositionLocalProvider(LocalAmountVisibility provides AmountVisibility(!hideAmounts)) {
        PackPagingList(
            pagingData = history, onItemClick = { selected = it }, hasFilters = false, onRetry = history::retry,
            isLoading = {}, hasData = {}, onResetFilter = {}, isFilterOpen = false, showFilter = onContactUs,
            navigateToAllPacks = onBuy, shimmerState = shimmerState, modifier = modifier,
        )
        selected?.let {
            PackSheet(packName.ifEmpty { it.packName }, stringResource(R.string.pack_details), it, sheetState, onContactUs, { selected = null })
        }
    }
}

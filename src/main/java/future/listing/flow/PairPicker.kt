/*
 * Shows an animated pair-selection overlay backed by FPairVM. PairPicker handles visibility, back
 * presses and view-model wiring, then hands collected state and callbacks to PairPickerContent,
 * which lays out a toolbar above the pair list. Both ways out, back and selection, reset the
 * picker search query before onDismiss runs.
 */
package future.listing.flow

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import app.banner.showToolbar
import app.icon.ColorPalette
import app.icon.toIcon
import app.ui.animation.Scaffold
import com.ralrevik.feature.future.listing.FPairVM
import future.response.socket.PriceInfo

/* Pair picker overlay; while it is visible, back press dismisses it. */
@Composable
fun PairPicker(
    pairVM: FPairVM,
    visible: Boolean,
    onItemSelect: (String) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Registered only while visible, so a hidden picker does not take the system back press.
    if (visible) { BackHandler { onDismiss() } }

    // Enters with a spring slide (damping 0.75, stiffness 200) and exits by sliding down its own
    // full height. State and tickerMap are collected inside the animated content. On selection the
    // query is cleared, then the coin id is reported, then the picker is dismissed.
    AnimatedVisibility(visible = visible, enter = slideInVertically(spring(0.75f, 200f, IntOffset.VisibilityThreshold)), exit = slideOutVertically { it }
    ) { val state by pairVM.state.collectAsState(); PairPickerContent(state, onClear = pairVM::clearError, onSearchChange = pairVM::setSearchQuery, tickerMap = pairVM.tickerMap.collectAsState().value, onBack = { pairVM.setSearchQuery(""); onDismiss() }, onSelect = { coin -> pairVM.setSearchQuery(""); onItemSelect(coin); onDismiss() }, modifier = modifier) }
}

/**
 * Stateless layout: every value comes from parameters, and listState can be supplied from outside
 * or remembered here.
 */
@Composable
fun PairPickerContent(state: PairUiState, onClear: () -> Unit, onSearchChange: (String) -> Unit, onBack: () -> Unit, onSelect: (String) -> Unit, tickerMap: Map<String, PriceInfo>, modifier: Modifier = Modifier, listState: LazyListState = rememberLazyListState(),) {

    // The padding supplied by the scaffold is passed on to the list, and the list's retry action
    // clears the stored error.
    Scaffold(modifier = modifier, topBar = { showToolbar(title = stringResource(R.string.lbl_select_pair), icon = ColorPalette.Back.toIcon(), onClick = onBack) }) { listPadding ->
    FPairListContent(isLoading = true, data = state.pairList, progressState = state.progressState, errorMessage = state.errorMessage, isRefreshing = true, priceMap = tickerMap, onRetry = onClear, searchQuery = state.pickerSearchQuery, onSearch = onSearchChange, listState = listState, onItemClick = onSelect, modifier = Modifier.padding(listPadding)) }
}

/*
 * Builds the futures listing screen by collecting the pair state and the filter state from the two
 * view models, starting data loading once on entry, and passing both states, the screen state
 * holder and the callbacks to FListingContainer. Tapping a pair hands its id to navToDetail.
 */
package future.listing.flow

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import com.ralrevik.feature.future.listing.FPairVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import feature.future.FutureMasterViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FHomeScreen(
    viewModel: FPairVM,
    masterVm: FutureMasterViewModel,
    navToDetail: (String) -> Unit,
    modifier: Modifier = Modifier,
    screenState: FHomeScreenState = run {
        // Compose remembers the scope, the two sheet states and the list state, so the holder
        // below is rebuilt only when one of them changes identity.
        val scope = rememberCoroutineScope()
        val firstSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val listState = rememberLazyListState()
        val secondSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        remember(scope, firstSheetState, listState, secondSheetState) {
            FHomeScreenState(scope, firstSheetState, listState, secondSheetState)
        }
    }
) {
    val pairState by viewModel.state.collectAsState()
    val masterState by masterVm.filterState.collectAsState()

    // Keyed on Unit, so it runs once when the screen enters composition, not on each
    // recomposition. loadData runs on Dispatchers.IO in the view model's scope, which outlives
    // this effect; launch returns at once, so the two stop calls run without waiting for loading
    // to finish.
    LaunchedEffect(Unit) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadData()
        }
        viewModel.stopLastPairInfo(true, false)
        viewModel.stopListenOrderBook(true, true)
    }

    val onSearch: (String) -> Unit = viewModel::search

    val onItemClick: () -> Unit = {}

    val wrapped: (String) -> Unit =
        { pairId: String ->
            navToDetail(pairId)
        }

    FListingContainer(
        futuresScreenState = screenState,
        userState = masterState,
        uiState = pairState,
        viewModel = viewModel,
        onRetry = onItemClick,
        onSearch = onSearch,
        onItemClick = wrapped,
        modifier = modifier
    )
}

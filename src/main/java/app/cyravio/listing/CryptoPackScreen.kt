/*
 * Collects the view model's all-packs and my-packs state flows and starts loading sort options and
 * the user's packs once for each view model. It also remembers a two-page pager, three
 * bottom-sheet states and two list states, and bundles them into one CryptoPackScreenState. It
 * passes everything to CryptoPackContainer, with reload, sort, amount-visibility and coach-mark
 * callbacks that call back into the view model.
 */
package app.cyravio.listing

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.ralrevik.cyravio.listing.state.AllPackUiState
import com.ralrevik.cyravio.listing.state.MyPackUiState
import app.synenia.CryptoPackUiData
import app.synenia.MyPackUiData
import ui2.ReportListener
import ve.packs.ui.PackCompositionLocals

@Composable
fun CryptoPackScreen(
    viewModel: CryptoPackListViewModel,
    mainNav: ReportListener,
    navigateToPackDetail: (CryptoPackUiData) -> Unit,
    navigateToOrder: (MyPackUiData) -> Unit,
    navigateToTransactions: () -> Unit,
    showMyPacks: Boolean,
    modifier: Modifier = Modifier
) {
    // collectAsState recomposes this screen whenever either flow emits a new value.
    val allPackState: AllPackUiState by viewModel.allPacksState.collectAsState()
    val myPackState: MyPackUiState by viewModel.myPacksState.collectAsState()

    // Keyed on viewModel, so both loads run again only when a different view model instance is
    // passed in, not on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.loadSortingOptions()
        viewModel.loadMyPacks()
    }

    // The trailing lambda fixes the page count at two, so initialPage 1 is the last page.
    val pagerState = rememberPagerState(
        initialPage = if (showMyPacks) 1 else 0
    ) { 2 }
    val coroutineScope = rememberCoroutineScope()
    // skipPartiallyExpanded = true lets each sheet move only between hidden and fully expanded,
    // with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val filterSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val allPackListState = rememberLazyListState()
    val myPackListState = rememberLazyListState()
    val coachMarkState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Keyed on every state it wraps, so a new CryptoPackScreenState is built only when one of them
    // is replaced.
    val screenState = remember(
        pagerState,
        coroutineScope,
        sheetState,
        filterSheetState,
        allPackListState,
        myPackListState,
        coachMarkState
    ) {
        CryptoPackScreenState(
            coroutineScope = coroutineScope,
            pagerState = pagerState,
            bottomSheetState = sheetState,
            filterSheetState = filterSheetState,
            allPackListState = allPackListState,
            myPackListState = myPackListState,
            coachMarkState = coachMarkState
        )
    }

    CryptoPackContainer(
        state = screenState,
        allPackUiState = allPackState,
        myPackUiState = myPackState,
        isLoggedIn = PackCompositionLocals.uiThemeLocal.current?.isActiveSession ?: false,
        mainAppNav = mainNav,
        navigateToPackDetail = navigateToPackDetail,
        navigateToOrder = navigateToOrder,
        navigateToTransactions = navigateToTransactions,
        reloadAllPack = { viewModel.loadAllPacks() },
        reloadMyPack = { viewModel.loadMyPacks() },
        onFilterApply = { option -> viewModel.sortList(option) },
        onAmountVisibilityChange = { viewModel.toggleAmountVisibility(it) },
        onCoachMarkDone = { viewModel.coachMarkCompleted() },
        modifier = modifier
    )
}

/*
 * Builds the crypto pack listing screen: a top bar with filter, amount and coach-mark controls, a
 * two-button tab bar, and a pager whose page 0 lists all packs and whose other page lists the
 * user's packs. CryptoPackContainer reads tab, sheet, list and coach-mark state from
 * CryptoPackScreenState. It sends each user action either back into that state or out through the
 * navigation and reload callbacks. Effects keyed on the selected tab, the coach-mark data and each
 * list's scroll flag publish analytics and toggle the bottom bar through ReportListener.
 * TwoButtonBar and CryptoPackPager only render what they are given and call back up, and user
 * swiping on the pager is disabled.
 */
package app.cyravio.listing

import app.setup.AnalyticsPublisher
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coachmark.CoachMarkBottomSheet
import com.ralrevik.cyravio.R
import com.ralrevik.cyravio.listing.state.AllPackUiState
import com.ralrevik.cyravio.listing.state.MyPackUiState
import components.CryptoPackTopBar
import components.SortingBottomSheet
import androidx.compose.material3.HorizontalDivider
import designsystem.ZButton1
import kotlinx.coroutines.launch
import ve.packs.ui.PackCompositionLocals
import app.setup.LocalAnalyticsPublisher
import app.synenia.CryptoPackUiData
import app.synenia.MyPackUiData
import ui2.ReportListener
import app.crypto.model.PackFilterData
import app.theme2.StyleLocal
import ui.BlurContainer
import ui.needScrollToTop

@Composable
fun CryptoPackContainer(
    state: CryptoPackScreenState,
    allPackUiState: AllPackUiState,
    myPackUiState: MyPackUiState,
    isLoggedIn: Boolean,
    mainAppNav: ReportListener,
    navigateToPackDetail: (CryptoPackUiData) -> Unit,
    navigateToOrder: (MyPackUiData) -> Unit,
    navigateToTransactions: () -> Unit,
    reloadAllPack: () -> Unit,
    reloadMyPack: () -> Unit,
    onFilterApply: (PackFilterData.Filter) -> Unit,
    onAmountVisibilityChange: (Boolean) -> Unit,
    onCoachMarkDone: () -> Unit,
    modifier: Modifier = Modifier,
    analyticsPublisher: AnalyticsPublisher = LocalAnalyticsPublisher.current
) {
    // Falls back to an empty map when the theme local is null, so analytics events are still
    // published, just without the common user parameters.
    val analyticsCommonProps = PackCompositionLocals.uiThemeLocal.current?.commonUserProperties ?: emptyMap()

    // Keyed on the boolean rather than the state object, so this runs on first composition and
    // again each time the tab flips. Each run shows the bottom bar and then logs two events for
    // the newly selected tab: one carrying the common parameters and one plain screen-name event.
    LaunchedEffect(state.isAllPackSelected()) {
        mainAppNav.setBottomBarVisible(true)
        if (state.isAllPackSelected()) {
            analyticsPublisher.publish(
                event = "all_cryptopack",
                setup = { addParams(analyticsCommonProps) }
            )
            analyticsPublisher.publish("All CyraVio")
        } else {
            analyticsPublisher.publish(
                event = "my_cryptopack",
                setup = { addParams(analyticsCommonProps) }
            )
            analyticsPublisher.publish("My CyraVio")
        }
    }

    // Restarts whenever the coach-mark list or the auto flag changes, and shows the coach mark
    // only when the list has at least one item and autoCoachMark is true. Because the launch goes
    // to state.coroutineScope instead of the effect's own scope, it is not cancelled when these
    // keys change or the effect leaves composition.
    LaunchedEffect(allPackUiState.coachMarkData, allPackUiState.autoCoachMark) {
        if (allPackUiState.coachMarkData.isNotEmpty() && allPackUiState.autoCoachMark) {
            state.coroutineScope.launch {
                state.showCoachMark()
            }
        }
    }

    // Both flags are read on every recomposition, but each effect below reruns only when its own
    // flag changes value.
    val needAllPackScrollToTop = state.allPackListState.needScrollToTop()
    val needMyPackScrollToTop = state.myPackListState.needScrollToTop()

    // This effect and the next one write the same bottom-bar visibility, so whichever list's flag
    // changed most recently decides it.
    LaunchedEffect(needAllPackScrollToTop) {
        mainAppNav.setBottomBarVisible(needAllPackScrollToTop)
    }

    LaunchedEffect(needMyPackScrollToTop) {
        mainAppNav.setBottomBarVisible(needMyPackScrollToTop)
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            Column {
                // Filter only on the all-pack tab, amount toggle only when the user owns packs
                val showFilter = state.isAllPackSelected() && allPackUiState.sortingItems.isNotEmpty()
                val showAmountToggle = !state.isAllPackSelected() && myPackUiState.myPacksList.isNotEmpty()
                // Arguments are positional, so their order must match CryptoPackTopBar's parameter
                // list. The coach-mark button flag is true only when coach-mark data exists.
                CryptoPackTopBar(
                    showFilter,
                    showAmountToggle,
                    myPackUiState.showAmount,
                    allPackUiState.isSortingApplied,
                    allPackUiState.coachMarkData.isNotEmpty(),
                    state::openFilterSheet,
                    mainAppNav::navigateUp,
                    state::startCoachMark,
                    onAmountVisibilityChange
                )
                // The tab bar sits in the same Column as the top bar, so the Scaffold's top
                // padding covers both.
                TwoButtonBar(
                    isAllPackSelected = state.isAllPackSelected(),
                    onAllPack = state::selectAllPackTab,
                    onMyPack = state::selectMyPackTab
                )
            }
        }
    ) { padding ->
        BlurContainer(
            state.isBottomSheetExpanded.value,
            Modifier.padding(top = padding.calculateTopPadding())
        ) {
            // Only the Scaffold's top padding is applied to the content. The callback passed as
            // onAllPackSortingSelected opens the pack value sheet, not the filter sheet.
            CryptoPackPager(
                allPackUiState = allPackUiState,
                myPackUiState = myPackUiState,
                isLoggedIn = isLoggedIn,
                navigateToLogin = mainAppNav::navigateToLogin,
                navigateToSignUp = mainAppNav::navigateToSignUp,
                callAllCryptoPackAPI = reloadAllPack,
                callMyCryptoPackAPI = reloadMyPack,
                onAllPackSortingSelected = { state.coroutineScope.launch { state.showPackValueSheet() } },
                navigateTo = navigateToPackDetail,
                navigateToOrderScreenFromDetails = navigateToOrder,
                navigateToAllTransactions = navigateToTransactions,
                navigateToAllPacks = state::selectAllPackTab,
                pagerState = state.pagerState,
                allPackListState = state.allPackListState,
                myPackListState = state.myPackListState
            )
        }
        // Copying to a local lets the null check smart-cast the value. The profit sheet is
        // composed only when a total value exists, and its visibility follows the amount toggle.
        val totalValue = myPackUiState.totalValue
        if (totalValue != null) {
            ProfitBottomSheet(
                sheetState = state.bottomSheetState,
                myPackUiData = totalValue,
                visible = myPackUiState.showAmount
            )
        }
    }

    // The current sorting item is marked only when sorting is applied; otherwise null is passed
    // and no item is marked. Picking an item applies the filter first and then hides the sheet.
    SortingBottomSheet(
        sheetState = state.filterSheetState,
        sortingDialogItemSelected = if (allPackUiState.isSortingApplied) {
            allPackUiState.selectedSortingItem
        } else null,
        sortingDialogItems = allPackUiState.sortingItems,
        onAllPackSortingSelected = { item ->
            onFilterApply(item)
            state.hideFilterSheet()
        }
    )

    // Each of the three callbacks passes the current coach-mark count together with
    // onCoachMarkDone, so the state gets the list length for next, skip and dismiss alike.
    CoachMarkBottomSheet(
        coachMarkList = allPackUiState.coachMarkData,
        onNextClick = {
            state.showNextCoachMark(allPackUiState.coachMarkData.size, onCoachMarkDone)
        },
        onSkipClick = {
            state.skipCoachMark(allPackUiState.coachMarkData.size, onCoachMarkDone)
        },
        coachMarkState = state.coachMarkState,
        onDismiss = {
            state.dismissCoachMark(allPackUiState.coachMarkData.size, onCoachMarkDone)
        }
    )
}

/**
 * Page 0 renders all packs and every other index renders the user's packs. Each page is given its
 * own LazyListState held in the screen state, so a list's scroll position is kept while the other
 * page is shown.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CryptoPackPager(
    allPackUiState: AllPackUiState,
    myPackUiState: MyPackUiState,
    isLoggedIn:Boolean,
    navigateToLogin: () -> Unit,
    navigateToSignUp: () -> Unit,
    callAllCryptoPackAPI : () -> Unit,
    callMyCryptoPackAPI: () -> Unit,
    onAllPackSortingSelected : () -> Unit,
    navigateTo: (CryptoPackUiData) -> Unit,
    navigateToOrderScreenFromDetails: (MyPackUiData) -> Unit,
    navigateToAllTransactions: () -> Unit,
    navigateToAllPacks: () -> Unit,
    pagerState: PagerState,
    allPackListState: LazyListState,
    myPackListState: LazyListState,
    modifier: Modifier = Modifier
) {
    // With userScrollEnabled set to false, the page changes only through pagerState, never by a
    // swipe.
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        userScrollEnabled = false
    ) { page ->
        when (page) {
            0 -> {
                showContent(
                    isLoggedIn,
                    allPackUiState,
                    callAllCryptoPackAPI,
                    navigateTo,
                    navigateToLogin,
                    navigateToSignUp,
                    pagerState = allPackListState
                )
            }

            else -> {
                // Receives navigateToAllPacks, which the container wires to selecting the all-pack
                // tab, plus the detail, order, transactions and pack-value-sheet callbacks.
                CryptoPackScreen(
                    isLoggedIn,
                    myPackUiState,
                    callMyCryptoPackAPI,
                    navigateToLogin,
                    navigateToSignUp,
                    navigateToOrderScreenFromDetails,
                    navigateToAllPacks,
                    navigateTo,
                    onAllPackSortingSelected,
                    navigateToAllTransactions,
                    lazyListState = myPackListState
                )
            }
        }
    }
}


/**
 * Stateless tab bar. Exactly one button is filled, because both fills derive from the single
 * isAllPackSelected flag.
 */
@Composable
fun TwoButtonBar(
    isAllPackSelected: Boolean,
    onAllPack: () -> Unit,
    onMyPack: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            // Equal weights give each button half of the row width, less the 8 dp gap. Labels are
            // uppercased from string resources at render time.
            ZButton1(
                buttonText = stringResource(R.string.all_cryptoPack_tab1).uppercase(),
                isFilled = isAllPackSelected,
                onClick = { onAllPack() },
                modifier = Modifier.weight(1f)
            )
            
            ZButton1(
                buttonText = stringResource(R.string.my_cryptoPack_tab2).uppercase(),
                isFilled = !isAllPackSelected,
                onClick = { onMyPack() },
                modifier = Modifier.weight(1f)
            )
        }

        // A 1 dp full-width rule under the buttons, coloured from the theme's primary divider
        // colour.
        HorizontalDivider(
            modifier = Modifier.height(1.dp).fillMaxWidth(),
            color = StyleLocal.localStyle.current.colors.divider.primary
        )
    }
}

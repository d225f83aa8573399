/*
 * Renders the listing screen and its bottom sheets. QtListingScreen collects the view model's UI
 * state, remembers one screen state, and passes both to QtListingContainer along with view-model
 * method references. The container lays out a toolbar and the listing inside a Scaffold, and adds
 * sheets for quote currency, coach marks and sorting, whose visibility comes from the shared
 * screenState. Choices made in a sheet go back out through callbacks, and the matching hide call
 * on screenState then closes that sheet.
 */
package jalterel.listing

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ralrevik.core.db.objects.ZInstantCoin
import com.ralrevik.jalterel.listing.QtListingViewModel
import calsaren.ItemsBottomSheet
import app.account.showSheet
import coin.ui.SortData
import coin.ui.SortSheet
import app.selection.QuantityBottomSheet
import app.selection.QuantityTypeItem
import app.selection.ItemType
import app.jalterel.nav.NavDestination
import app.banner.ZToolbar
import app.ui.animation.Scaffold
import app.icon.ColorPalette
import app.icon.Icon
import app.setup.AnalyticsPublisher
import app.setup.LocalAnalyticsPublisher
import app.core.orZeroInt

/**
 * This is the stateful entry point: data flows in from viewModel, and navigation flows out through
 * handleNav.
 */
@Composable
fun QtListingScreen(
    viewModel: QtListingViewModel,
    handleNav: (NavDestination) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Because the value is delegated with by, each new emission from the view model recomposes
    // this function with the fresh state.
    val uiState by viewModel.uiState.collectAsState()
    // The state is remembered here and passed in explicitly, so the container's default
    // rememberQtListingScreenState() is never evaluated, and one instance controls every sheet.
    val screenState = rememberQtListingScreenState()
    QtListingContainer(
        uiState = uiState,
        onCurrencyChange = viewModel::onQuoteCurrencyChange,
        onCategoryChange = viewModel::onCategoryChange,
        onMenuClick = { handleNav(NavDestination.MyAccount) },
        coachMarkCompleted = viewModel::coachMarkCompleted,
        onSearch = viewModel::onSearch,
        onSort = viewModel::onSortChange,
        handleNav = handleNav,
        addToRecentSearch = viewModel::addToRecentSearch,
        onRetry = viewModel::onRetry,
        modifier = modifier,
        screenState = screenState,
    )
}

/**
 * All data is read from uiState and every user action leaves through a callback. Only screenState
 * and publisher have defaults, with publisher taken from the composition local.
 */
@Composable
fun QtListingContainer(
    uiState: ListingUiState,
    onCurrencyChange: (Pair<String, String>) -> Unit,
    onCategoryChange: (position: Int, isFiatPair: Boolean) -> Unit,
    onMenuClick: () -> Unit,
    coachMarkCompleted: () -> Unit,
    onSearch: (String) -> Unit,
    onSort: (String) -> Unit,
    handleNav: (NavDestination) -> Unit,
    addToRecentSearch: (ZInstantCoin) -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
    screenState: QtListingScreenState = rememberQtListingScreenState(),
    publisher: AnalyticsPublisher = LocalAnalyticsPublisher.current,
) {

    // The with block lets uiState fields such as autoCoachMark, listing and quoteCurrencies be
    // read without qualification throughout the body.
    with(uiState) {
        // Opens the coach mark sheet on its own when the state asks for it
        LaunchedEffect(autoCoachMark) {
            if (autoCoachMark) screenState.showCoachMarkSheet()
        }
        // The Scaffold's padding (it) is applied to the listing. Navigation from the listing is
        // first tracked on publisher and only then forwarded to handleNav.
        Scaffold(
            modifier = modifier,
            topBar = {
                ZToolbar(
                    title = stringResource(R.string.qt),
                    actions = { QtListingTopBarActions(uiState = uiState, screenState = screenState) },
                    onNavigationClick = onMenuClick,
                    navigationIcon = Icon.Drawable(ColorPalette.icMenu),
                )
            },
            content = {
                val currentUserInfo = userInfo
                val info = kycInfo
                val query = searchQuery.orEmpty()
                val quoteCurrency = selectedQuoteCurrency
                val modCategories = filterCategories(quoteCurrency.first)
                QtListing(
                    isLoadingDetails = isLoadingDetails,
                    isOnline = isOnline,
                    data = listing,
                    categoryList = modCategories,
                    onCategoryChange = onCategoryChange,
                    selectedCategoryIndex = selectedCategoryIndex.orZeroInt(),
                    selectedCurrency = quoteCurrency,
                    progressState = progressState,
                    errorMessage = errorMessage,
                    isActiveSession = isActiveSession,
                    onRetry = onRetry,
                    searchQuery = query,
                    onSearch = onSearch,
                    handleNav = { destination: NavDestination ->
                        publisher.track(destination)
                        handleNav(destination)
                    },
                    screenState = screenState,
                    onItemClick = ShowExpressSheetRef(screenState),
                    addToRecentSearch = addToRecentSearch,
                    recentCoins = recentCoins,
                    kycInfo = info,
                    userInfo = currentUserInfo,
                    modifier = Modifier.padding(it),
                )
            }
        )

        // The highlighted row is the first currency whose code equals selectedQuoteCurrency.first,
        // and indexOfFirst gives -1 when none matches. On selection, getOrNull skips an
        // out-of-range index, but the sheet is still hidden. The chosen entry is sent as code to
        // name, the same order used for that comparison.
        QuantityBottomSheet(
            visible = screenState.currencySheetState.isVisible,
            title = stringResource(R.string.quote_assets),
            selectedIndex = quoteCurrencies.indexOfFirst { it.code == selectedQuoteCurrency.first },
            onSelect = { index: Int ->
                quoteCurrencies.getOrNull(index)?.let { onCurrencyChange(it.code to it.name) }
                screenState.hideCurrencySheet()
            },
            onDismiss = screenState::hideCurrencySheet,
            list = quoteCurrencies.map {
                // Each row shows no local icon but loads its image from the currency's icon URL. A
                // currency named Bitcoin with code BTC is titled "Bitcoin (BTC)".
                QuantityTypeItem(
                    icon = null,
                    title = "${it.name} (${it.code})",
                    iconURL = it.icon,
                    type = ItemType.QuoteAsset
                )
            },
        )

        // Dismissing the sheet and pressing Done both hide it and call coachMarkCompleted, only in
        // opposite order.
        ItemsBottomSheet(
            items = coachMarkData,
            onDismiss = {
                screenState.hideCoachMarkSheet()
                coachMarkCompleted()
            },
            onDone = {
                coachMarkCompleted()
                screenState.hideCoachMarkSheet()
            },
            sheetState = screenState.coachMarkSheetState,
        )

        // Applying a sort sends only the chosen SortData's uniqueId and then hides the sheet.
        // Dismissing hides it without calling onSort.
        SortSheet(
            sheetState = screenState.sortSheetState,
            onDismiss = screenState::hideSortSheet,
            selectedSort = selectedSort,
            onApply = { sort: SortData ->
                onSort(sort.uniqueId)
                screenState.hideSortSheet()
            }
        )
        // This runs on every recomposition with the negated flag, so open is true exactly while
        // isOnline is false.
        showSheet(open = !isOnline)
    }
}

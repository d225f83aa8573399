/*
 * Builds the pack overview screen as a Scaffold with a top bar, a bottom bar of trade actions, and
 * a two-page horizontal pager as its content. OverviewScreen creates the pager state, shimmer
 * state and coroutine scope and passes them down, so the top bar's selected tab, the bottom bar's
 * visibility and the content's bottom padding all follow pagerState.currentPage. Tab clicks launch
 * scrollToPage in that scope, which jumps without animation. The tab lambdas are remembered
 * against the scope and pager state, so they stay the same across recompositions.
 * uiState.showAmount reaches everything in the content through LocalAmountVisibility.
 */
package app.history

import app.ui.amount.AmountVisibility
import app.ui.amount.LocalAmountVisibility
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.coin.ui.PackScreen
import app.synenia.PackHistoryUiData
import app.common.micro.TradeActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import overview.OverviewState
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState
import ui2.Marker
import androidx.compose.material3.Scaffold

/**
 * Renders the pager; its callbacks are passed on by position, so each page calls whatever
 * OverviewScreen supplied under that parameter name.
 */
@Composable
internal fun OverviewPager(
  packName: String,
  hideAmounts: Boolean,
  pagerState: PagerState,
  uiState: OverviewState,
  history: LazyPagingItems<PackHistoryUiData>,
  onBuy: () -> Unit,
  onSell: () -> Unit,
  onContactUs: () -> Unit,
  shimmerState: ShimmerState,
  modifier: Modifier = Modifier,
) {
  // The page lambda receives the page index as it, and the page count comes from pagerState.
  HorizontalPager(
    state = pagerState,
    modifier = modifier,
  ) {
    // Only index 0 shows the overview progress. Every other index the pager state reports renders
    // the history list, so with the default count of 2 that covers page 1.
    if (it == 0) {
      // Retry here calls this function's onSell, which OverviewScreen fills with reloadOverview.
      HistoryProgressContent(
        packName = packName,
        // A failed load shows its message and Retry whether or not the amounts are hidden.
        errorState = true,
        progressState = uiState.overviewProgress,
        myPack = uiState.packValueData,
        coinList = uiState.packCoinList,
        errorMessage = uiState.overviewError,
        onRetry = onSell,
        shimmerState = shimmerState
      )
    } else {
      // The history page shares the shimmer state with the overview page and the bottom bar, so
      // their loading placeholders come from one ShimmerState.
      HistoryContainer(
        packName = packName,
        hideAmounts = hideAmounts,
        history = history,
        onContactUs = onContactUs,
        onBuy = onBuy,
        shimmerState = shimmerState
      )
    }
  }
}

/**
 * The default pager state reports 2 pages. The sell callbacks in the top bar only jump to pages 0
 * and 1.
 */
@Composable
internal fun OverviewScreen(
  packName: String,
  hideAmounts: Boolean,
  uiState: OverviewState,
  onBuy: () -> Unit,
  onSell: () -> Unit,
  onContactUs: () -> Unit,
  onNavigateUp: () -> Unit,
  reloadOverview: () -> Unit,
  reloadHistory: () -> Unit,
  onAmountVisibilityToggle: (Boolean) -> Unit,
  modifier: Modifier = Modifier,
  shimmerState: ShimmerState = rememberShimmerState(),
  pagerState: PagerState = rememberPagerState { 2 },
  coroutineScope: CoroutineScope = rememberCoroutineScope(),
) {
  // Screen shell that provides the amount visibility, pages between overview and history,
  // and shows the pack trade actions on the first page.
  Scaffold(
    modifier = modifier,
    topBar = {
      PackScreen(
        packName = stringResource(2131953613, packName),
        amountVisible = uiState.showAmount,
        overviewSelected = pagerState.currentPage == 0,
        onNavigateUp = onNavigateUp,
        onAmountVisibilityToggle = onAmountVisibilityToggle,
        onOverViewTabClick = remember(coroutineScope, pagerState) {
          { coroutineScope.launch { pagerState.scrollToPage(0) }; Unit }
        },
        onHistoryTabClick = remember(coroutineScope, pagerState) {
          { coroutineScope.launch { pagerState.scrollToPage(1) }; Unit }
        }
      )
    },
    bottomBar = {
      AnimatedVisibility(
        visible = pagerState.currentPage == 0 &&
            uiState.overviewProgress != Marker.MarkerA
      ) {
        // This bar appears only on page 0, and only while overviewProgress is not Marker.MarkerA;
        // it receives the same progress state it is gated on.
        TradeActions(
          progressState = uiState.overviewProgress,
          isLoginState = true,
          shimmerState = shimmerState,
          onBuyClick = onBuy,
          onSellClick = onSell,
        )
      }
    },
    content = { paddings ->
      CompositionLocalProvider(LocalAmountVisibility provides AmountVisibility(uiState.showAmount)) {
        // The paging flow from uiState is collected here and passed to the pager, where only the
        // history page reads it.
        val history = uiState.historyData.collectAsLazyPagingItems()
        // Arguments shift here: the pager's onBuy receives onContactUs, its onSell receives
        // reloadOverview, and its onContactUs receives reloadHistory.
        OverviewPager(
          packName = packName,
          hideAmounts = hideAmounts,
          pagerState = pagerState,
          uiState = uiState,
          history = history,
          onBuy = onContactUs,
          onSell = reloadOverview,
          onContactUs = reloadHistory,
          shimmerState = shimmerState,
          modifier = Modifier.padding(
            top = paddings.calculateTopPadding(),
            bottom = if (pagerState.currentPage == 0) {
              // The Scaffold's bottom padding is applied only on page 0, the only page that can
              // show the trade bar; page 1 gets 0.dp, so the history list extends to the bottom
              // edge.
              paddings.calculateBottomPadding()
            } else {0.dp}
          )
        )
      }
    }
  )
}

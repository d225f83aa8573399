package app.network

import app.jalterel.nav.NavDestination
import androidx.compose.runtime.State
import app.nav.NavAction
import future.listing.flow.PairUiState
import feature.future.FutureMainContainerState
import feature.future.FutureMasterViewModel
import kotlinx.coroutines.flow.update
import ui2.Result
import app.kyc.ui2.ChartUiState
import ui2.ContactType
import androidx.compose.foundation.pager.PagerState
import coin.ui.QtListingPagerScrollEffect
import jalterel.listing.QtListingScreenState
import kotlinx.coroutines.launch

/**
 * Merged click dispatcher: [kind] picks the case, [first] and [second] are its captured values.
 * Only the cases written below are known; a call with another kind fails loudly.
 */
class ItemDoneLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            16 -> {
                // Receive for the chart's coin; with no coin the destination gets an empty symbol.
                val handleNav = first as (NavDestination) -> Unit
                val uiState = second as ChartUiState
                handleNav(
                    NavDestination.SendReceive(
                        ContactType.ReceiveAddress.value,
                        uiState.pairInfo?.tradeCurrency ?: ""
                    )
                )
            }
            5 -> {
                // Dismissing the create-user sheet: its pending actions and visibility are cleared
                // and the creation progress goes back to Idle for the next opening.
                val viewModel = first as FutureMasterViewModel
                val state = second as FutureMainContainerState
                state.hasPendingActions = false
                state.coachMarkOverlayVisible.value = false
                viewModel.filterState.update { it.copy(createFUserProgress = Result.Idle) }
            }
            9 -> {
                // Buy/long for the pair on screen; with no pair the destination gets an empty id.
                val handleNav = first as (NavAction) -> Unit
                val pairState = second as State<PairUiState>
                handleNav(NavAction.OnLong(pairState.value.pairId ?: ""))
            }
            19 -> {
                // The favourites page's All coins: the listing pager scrolls on to its second page.
                val screenState = first as QtListingScreenState
                val pagerState = second as PagerState
                screenState.scope.launch { QtListingPagerScrollEffect(pagerState) }
            }
            else -> throw IllegalStateException("ItemDoneLambda case $kind")
        }
    }
}

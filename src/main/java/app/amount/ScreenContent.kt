/*
 * Bundles the arguments for one of three screens behind a single composable call: an amount text
 * field, a KYC detail screen or a listing pager. Each public constructor stores its arguments in
 * shared untyped slots and sets a kind code, and invoke switches on that kind and casts each slot
 * back. The slots mean different things per kind, so each cast in invoke must match the slot its
 * constructor writes.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package app.amount

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import coin.ui.QtListingPager
import feature.kyc.detail.KYCDetailScreen
import feature.kyc.detail.KycDetailViewModel
import jalterel.listing.QtListingScreenState

/**
 * Private so that kind and slot contents are only set together by the constructors below; any
 * other mix would fail the casts in invoke.
 */
class ScreenContent private constructor(private val kind: Int, private val primary: Any?, private val enabled: Boolean, private val onNext: Any?, private val value: Any?, private val placeholder: Any?, private val onChange: Any?, private val onFocus: Any?, private val extra: Any?, private val modifier: Modifier) {

    constructor(fiatIconUrl: String, value: String, placeHolder: String, onValueChange: (String) -> Unit, onNextClick: () -> Unit, onFocusChange: (Boolean) -> Unit, modifier: Modifier, focus: FocusRequester, enabled: Boolean) :
        this(0, fiatIconUrl, enabled, onNextClick, value, placeHolder, onValueChange, onFocusChange, focus, modifier)

    constructor(viewModel: KycDetailViewModel, enabled: Boolean, navigateUp: () -> Unit, navigateToBank: () -> Unit, navigateToDetail: () -> Unit, navigateToSupport: () -> Unit, navigateToJalteRel: () -> Unit, navigateToKyc: () -> Unit, modifier: Modifier) :
        this(1, viewModel, enabled, navigateUp, navigateToBank, navigateToDetail, navigateToSupport, navigateToJalteRel, navigateToKyc, modifier)

    /**
     * Kind 2 stores list in value and listState in onNext, and invoke hands them back to the pager
     * as its third and fifth arguments.
     */
    constructor(enabled: Boolean, screenState: QtListingScreenState, list: List<*>, pagerState: PagerState, listState: List<*>, handleNav: (Any?) -> Unit, onItemClick: (Any?) -> Unit, connection: NestedScrollConnection, modifier: Modifier) :
        this(2, screenState, enabled, listState, list, pagerState, handleNav, onItemClick, connection, modifier)

    @Composable
    operator fun invoke() {
        // Any kind other than 0 or 1 is treated as the listing pager.
        when (kind) {
            0 -> AmountTextField(primary as String, value as String, placeholder as String, onChange as (String) -> Unit, onNext as () -> Unit, onFocus as (Boolean) -> Unit, modifier, extra as FocusRequester, enabled)
            1 -> KYCDetailScreen(primary as KycDetailViewModel, enabled, onNext as () -> Unit, value as () -> Unit, placeholder as () -> Unit, onChange as () -> Unit, onFocus as () -> Unit, extra as () -> Unit, modifier)
            else -> QtListingPager(enabled, primary as QtListingScreenState, value as List<com.ralrevik.core.db.objects.ZInstantCoin>, placeholder as PagerState, onNext as List<androidx.compose.foundation.lazy.LazyListState>, onChange as (app.jalterel.nav.NavDestination) -> Unit, onFocus as (com.ralrevik.core.db.objects.ZInstantCoin) -> Unit, extra as NestedScrollConnection, modifier)
        }
    }
}

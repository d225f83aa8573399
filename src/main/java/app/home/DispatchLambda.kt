/*
 * Packs one of seven screen or card composables into a (Composer, Int) function object, chosen by
 * an integer kind, so the call can be stored and run later with only a Composer. Each instance
 * carries a Modifier plus two untyped slots, primary and secondary, which invoke casts to the
 * types the chosen composable expects. Both public constructors only reorder their arguments into
 * the private one. The caller must pass values that match the kind, or the cast throws a
 * ClassCastException during composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.home

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.aboutus.VersionCard
import androidx.compose.runtime.updateChangedFlags
import app.amount.ShimmerComposables.ShimmerCard
import app.kyc.web.WebScreen
import app.search.FilterScreen
import app.beldenor.confirmSheetBody
import app.country.CountryFeatureData
import kyc.KycData
import profile.referral.TemporaryReferralViewModel
import state.webscreen.WebScreenState
import statement.StatementScreen
import statement.StatementViewModel
import ui.shimmer.ShimmerState
import wallet.master.WalletMasterVm

/**
 * The meaning of primary and secondary depends on kind. For kind 1, for example, primary is the
 * ShimmerState and secondary the LazyListState.
 */
class DispatchLambda private constructor(
    private val kind: Int,
    private val primary: Any,
    private val modifier: Modifier,
    private val secondary: Any,
    private val changedBits: Int,
    private val mask: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The secondary value is typed as ScrollableState here but stored as Any. Of the branches in
     * invoke, only kind 1 (LazyListState) and kind 5 (ScrollState) read secondary as a scroll
     * state.
     */
    constructor(
        primary: Any,
        modifier: Modifier,
        scrollableState: ScrollableState,
        changedBits: Int,
        mask: Int,
        kind: Int
    ) : this(kind, primary, modifier, scrollableState, changedBits, mask)

    /**
     * Used for the other kinds, where secondary is a config, a string, a callback or a view model.
     */
    constructor(
        primary: Any,
        secondary: Any,
        modifier: Modifier,
        changedBits: Int,
        mask: Int,
        kind: Int
    ) : this(kind, primary, modifier, secondary, changedBits, mask)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Every branch gets updateChangedFlags(changedBits or 1), and the changed argument is ignored.
        // Kinds outside 0 to 5 all fall through to WebScreen.
        val body: @Composable () -> Unit = {
        when (kind) {
            // Kind 0 needs both a KycData and the CountryFeatureData that goes with it.
            0 -> KycDetailCard(
                detailData = primary as KycData,
                config = secondary as CountryFeatureData,
                modifier = modifier,
            )

            1 -> ShimmerCard(
                lazyListState = secondary as LazyListState,
                modifier = modifier,
                shimmerState = primary as ShimmerState
            )

            // Kind 2 needs both slots to be Strings: primary is the version and secondary the
            // company info.
            2 -> VersionCard(
                version = primary as String,
                companyInfo = secondary as String,
                modifier = modifier,
            )

            // Kinds 3 and 4 both pair a view model in primary with a navigate-up callback in
            // secondary.
            3 -> FilterScreen(
                viewModel = primary as TemporaryReferralViewModel,
                navigateUp = secondary as Function0<Unit>,
                modifier = modifier,
            )

            4 -> StatementScreen(
                viewModel = primary as StatementViewModel,
                onNavUp = secondary as Function0<Unit>,
                modifier = modifier,
            )

            // Kind 5 is the only branch whose primary is a callback rather than state, and its
            // secondary must be a ScrollState.
            5 -> confirmSheetBody(
                onConfirm = primary as Function0<Unit>,
                modifier = modifier,
                scrollState = secondary as ScrollState,
            )

            else -> WebScreen(
                webScreenState = primary as WebScreenState,
                masterVm = secondary as WalletMasterVm,
                modifier = modifier,
            )
        }
        }
        (body as (Composer, Int) -> Unit)(composer, updateChangedFlags(changedBits or 1))
    }
}

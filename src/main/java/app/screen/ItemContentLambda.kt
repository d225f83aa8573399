/*
 * Captures the arguments of one composable call so that call can be replayed on recomposition.
 * Each constructor fixes kind and spreads its parameters over the untyped slots plus the typed
 * flag and modifier. invoke then switches on kind, casts the slots back in the order its target
 * expects, and makes the call with the given composer. A constructor's slot layout and its
 * branch's cast order must be changed together.
 */
package app.screen

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.main.MainViewModel
import app.ui.amount.CurrencyCard
import app.ui.common.FundsActions
import feature.kyc.detail.KycDetailContent
import feature.kyc.detail.KycDetailUiState
import profile2.ProfileScreen
import profile2.ProfileViewModel
import recompose.refreshChangedFlags
import ui.shimmer.ShimmerState

/**
 * Recompose callback that re-runs one captured composable call; [kind] selects which one
 * and the slots hold its captured arguments.
 */
class ItemContentLambda : Function2<Composer, Int, Unit> {
    /**
     * The typed constructors set 0, 2 and 4. The general constructor takes kind from its caller,
     * and its slot types only fit kinds 1 and 3.
     */
    @JvmField val kind: Int
    /**
     * The meaning of each slot depends on kind: for kind 4, first holds the optional click
     * callback, not the image URL.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val flag: Boolean
    @JvmField val modifier: Modifier?
    @JvmField val third: Any?
    @JvmField val changed: Int
    /**
     * changed and defaults are the composer bitmasks of the original call; on replay changed has
     * bit 0 set and defaults is passed unchanged.
     */
    @JvmField val defaults: Int

    constructor(
        uiState: KycDetailUiState,
        onRetry: () -> Unit,
        flag: Boolean,
        modifier: Modifier?,
        shimmerState: ShimmerState?,
        changed: Int,
        defaults: Int
    ) {
        kind = 2
        first = uiState
        second = onRetry
        this.flag = flag
        this.modifier = modifier
        third = shimmerState
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Casts to generic function types are unchecked at runtime, so a slot filled with the wrong
     * type fails only when the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        // Any kind other than 0 to 3 lands in the CurrencyCard branch.
        when (kind) {
            // Each branch sets bit 0 of changed before refreshChangedFlags, so a captured 6 is
            // passed as 7.
            0 -> DetailRow(
                first as Int?,
                second as String,
                third as String,
                modifier,
                flag,
                composer,
                refreshChangedFlags(changed or 1),
                defaults
            )
            1 -> FundsActions(
                flag,
                first as () -> Unit,
                second as () -> Unit,
                third as () -> Unit,
                modifier,
                composer,
                refreshChangedFlags(changed or 1),
                defaults
            )
            2 -> KycDetailContent(
                first as KycDetailUiState,
                second as () -> Unit,
                flag,
                modifier,
                third as ShimmerState?,
                composer,
                refreshChangedFlags(changed or 1),
                defaults
            )
            3 -> ProfileScreen(
                flag,
                first as MainViewModel,
                second as ProfileViewModel,
                third as (Any?) -> Unit,
                modifier,
                composer,
                refreshChangedFlags(changed or 1),
                defaults
            )
            else -> CurrencyCard(
                second as String,
                third as String,
                flag,
                modifier,
                first as (() -> Unit)?,
                composer,
                refreshChangedFlags(changed or 1),
                defaults
            )
        }
    }

    constructor(
        icon: Int?,
        title: String,
        value: String,
        modifier: Modifier?,
        flag: Boolean,
        changed: Int,
        defaults: Int
    ) {
        kind = 0
        first = icon
        second = title
        third = value
        this.modifier = modifier
        this.flag = flag
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * onClick goes to first because the CurrencyCard branch reads imgUrl and currency from second
     * and third and the callback from first.
     */
    constructor(
        imgUrl: String,
        currency: String,
        flag: Boolean,
        modifier: Modifier?,
        onClick: (() -> Unit)?,
        changed: Int,
        defaults: Int
    ) {
        kind = 4
        second = imgUrl
        third = currency
        this.flag = flag
        this.modifier = modifier
        first = onClick
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Serves FundsActions (kind 1, three callbacks) and ProfileScreen (kind 3, two view models and
     * a callback); callback always lands in third.
     */
    constructor(
        flag: Boolean,
        first: Any?,
        second: Any?,
        callback: Function<*>?,
        modifier: Modifier?,
        changed: Int,
        defaults: Int,
        kind: Int
    ) {
        this.kind = kind
        this.flag = flag
        this.first = first
        this.second = second
        third = callback
        this.modifier = modifier
        this.changed = changed
        this.defaults = defaults
    }
}

/*
 * Holds the arguments of one composable call so that recomposition can repeat it. Each constructor
 * stores up to three untyped arguments in first, second and third, along with modifier, changed
 * and defaults, and fixes switchId to select the target. invoke casts the fields back to the
 * target's parameter types and calls it with the given Composer. The stored changed flags are
 * passed with bit 0 set. Case 0 re-enters the raw ClickableCard with its defaults mask; every
 * other case calls a composable through runComposable, replacing a null optional argument with its
 * default inside the call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.coin.composition

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Brush
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.layout.BoxScope
import future.response.socket.PriceInfo
import webview.compose.rememberWebViewState
import ui.shimmer.rememberShimmerState
import androidx.compose.ui.Modifier
import app.checkout.PositionDetailSheetState
import app.checkout.showCheckoutSheet
import app.feature.referral.TemporaryReferralScreen
import app.icon.BrushIcon
import app.icon.Icon
import app.ui.list.CryptoHistoryScreen
import app.ui.list.CryptoHistoryViewModel
import trade.ui.ItemCountCard
import androidx.compose.material3.SheetState
import profile.LogoutSheet
import profile.referral.TemporaryReferralViewModel
import profile.security.SecurityRoute
import profile.security.SecurityViewModel
import beldenor.BeldeNorStatus
import beldenor.NodeActionPanel
import ui.shimmer.ShimmerState
import webview.compose.WebViewState
import webview.compose.WebViewWithCallbacks
import kotlinx.coroutines.CoroutineScope

// Restart lambda that re-invokes a composable with its captured arguments; switchId selects the composable.
class ScreenContentLambda2 : Function2<Composer, Int, Unit> {
    /**
     * Selects the branch in invoke; most constructors fix it at 2, 3, 5, 8 or 9, and the two
     * general constructors take it as an argument.
     */
    @JvmField val switchId: Int
    /**
     * first, second and third are untyped slots whose meaning depends on switchId. For example,
     * case 8 holds onLoading, webViewState and onError in them.
     */
    @JvmField val first: Any?
    @JvmField val third: Any?
    @JvmField val modifier: Modifier?
    @JvmField val second: Any?
    @JvmField val changed: Int
    /**
     * Only case 0 forwards defaults; the other branches resolve missing arguments with ?: inside
     * the call.
     */
    @JvmField val defaults: Int

    /**
     * switchId 8: onLoading goes in first, webViewState in second and onError in third, matching
     * the casts in case 8.
     */
    constructor(
        changed: Int,
        defaults: Int,
        modifier: Modifier?,
        webViewState: WebViewState?,
        onLoading: Function3<*, *, *, *>?,
        onError: Function3<*, *, *, *>?
    ) {
        switchId = 8
        first = onLoading
        third = onError
        this.modifier = modifier
        second = webViewState
        this.changed = changed
        this.defaults = defaults
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        val switchId = this.switchId
        val changed = this.changed
        val third = this.third
        val second = this.second
        val first = this.first
        when (switchId) {
            0 -> {
                val description = first as String
                val onClick = second as Function0<Unit>
                val modifier = this.modifier
                val badgeText = third as String?
                val defaults = this.defaults
                val composer = p1 as Composer
                checkNotNull(description) { "\$description" }; checkNotNull(onClick) { "\$onClick" }
                // Passing defaults again lets ClickableCard apply its own default rules, while the
                // stored badgeText is the already resolved value that its bit-0 path keeps.
                ClickableCard(description, onClick, modifier, badgeText, composer, updateChangedFlags(changed or 1), defaults)
                return Unit
            }
            1 -> {
                val count = first as Int?
                val onDropDownClick = second as Function0<Unit>
                val modifier = this.modifier
                val shimmerState = third as ShimmerState?
                val defaults = this.defaults
                val composer = p1 as Composer
                // A null shimmerState is replaced by rememberShimmerState inside the body, so the
                // fallback is remembered within this call's composition.
                runComposable(composer, updateChangedFlags(changed or 1)) { ItemCountCard(count, onDropDownClick, modifier ?: Modifier, shimmerState ?: rememberShimmerState()) }
                return Unit
            }
            2 -> {
                val state = first as PositionDetailSheetState
                val priceMap = third as Map<Any?, Any?>
                val onPlaceOrder = second as Function1<Any?, Unit>
                val modifier = this.modifier
                val defaults = this.defaults
                val composer = p1 as Composer
                runComposable(composer, updateChangedFlags(changed or 1)) { showCheckoutSheet(state, priceMap as Map<String, PriceInfo>, onPlaceOrder, modifier ?: Modifier) }
                return Unit
            }
            3 -> {
                val onLogout = second as Function0<Unit>
                val sheetState = first as SheetState
                val modifier = this.modifier
                val scope = third as CoroutineScope?
                val defaults = this.defaults
                val composer = p1 as Composer
                // With no stored scope, rememberCoroutineScope supplies one bound to this point of
                // the composition.
                runComposable(composer, updateChangedFlags(changed or 1)) { LogoutSheet(onLogout, sheetState, modifier ?: Modifier, scope ?: rememberCoroutineScope()) }
                return Unit
            }
            4 -> {
                val viewModel = first as TemporaryReferralViewModel
                val navigateUp = second as Function0<Unit>
                val handleNav = third as Function1<Any?, Unit>
                val modifier = this.modifier
                val defaults = this.defaults
                val composer = p1 as Composer
                runComposable(composer, updateChangedFlags(changed or 1)) { TemporaryReferralScreen(viewModel, navigateUp, handleNav, modifier ?: Modifier) }
                return Unit
            }
            5 -> {
                val navigateUp = second as Function0<Unit>
                val performAction = first as Function1<Any?, Unit>
                val viewModel = third as SecurityViewModel
                val modifier = this.modifier
                val defaults = this.defaults
                val composer = p1 as Composer
                runComposable(composer, updateChangedFlags(changed or 1)) { SecurityRoute(navigateUp, performAction, viewModel, modifier ?: Modifier) }
                return Unit
            }
            6 -> {
                val status = first as BeldeNorStatus
                val onExploreBeldeNor = second as Function0<Unit>
                val toggleBeldeNor = third as Function1<Any?, Unit>
                val modifier = this.modifier
                val defaults = this.defaults
                val composer = p1 as Composer
                runComposable(composer, updateChangedFlags(changed or 1)) { NodeActionPanel(status, onExploreBeldeNor, toggleBeldeNor, modifier ?: Modifier) }
                return Unit
            }
            7 -> {
                val symbol = first as String?
                val onNavigateUp = second as Function0<Unit>
                val viewModel = third as CryptoHistoryViewModel
                val modifier = this.modifier
                val defaults = this.defaults
                val composer = p1 as Composer
                runComposable(composer, updateChangedFlags(changed or 1)) { CryptoHistoryScreen(symbol, onNavigateUp, viewModel, modifier ?: Modifier) }
                return Unit
            }
            8 -> {
                val onLoading = first as Function3<Any?, Any?, Any?, Unit>
                val onError = third as Function3<Any?, Any?, Any?, Unit>
                val modifier = this.modifier
                val webViewState = second as WebViewState?
                val defaults = this.defaults
                val composer = p1 as Composer
                // onLoading and onError are held as three-argument functions because a composable
                // BoxScope lambda takes the receiver, a Composer and flags; the casts restore
                // their composable type.
                runComposable(composer, updateChangedFlags(changed or 1)) { WebViewWithCallbacks(onLoading as @Composable BoxScope.() -> Unit, onError as @Composable BoxScope.() -> Unit, modifier ?: Modifier, webViewState ?: rememberWebViewState()) }
                return Unit
            }
            else -> {
                val icon = third as Icon
                val brush = second as Brush
                val modifier = this.modifier
                val contentDescription = first as String?
                val defaults = this.defaults
                val composer = p1 as Composer
                runComposable(composer, updateChangedFlags(changed or 1)) { Icon(icon, brush, modifier ?: Modifier, contentDescription) }
                return Unit
            }
        }
    }

    /**
     * switchId 9: contentDescription goes in first, brush in second and icon in third.
     */
    constructor(icon: Icon?, brush: Brush?, modifier: Modifier?, contentDescription: String?, changed: Int, defaults: Int) {
        switchId = 9
        third = icon
        second = brush
        this.modifier = modifier
        first = contentDescription
        this.changed = changed
        this.defaults = defaults
    }

    constructor(
        state: PositionDetailSheetState?,
        priceMap: Map<*, *>?,
        onPlaceOrder: Function1<*, *>?,
        modifier: Modifier?,
        changed: Int,
        defaults: Int
    ) {
        // state goes in first, onPlaceOrder in second and priceMap in third, matching case 2.
        switchId = 2
        first = state
        third = priceMap
        second = onPlaceOrder
        this.modifier = modifier
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Orders its arguments as first, second, modifier, third. ClickableCard's restart calls it
     * with switchId 0, and overload resolution picks it because a String? badgeText cannot fill
     * the Modifier? slot of the next constructor.
     */
    constructor(
        first: Any?,
        second: Function0<*>?,
        modifier: Modifier?,
        third: Any?,
        changed: Int,
        defaults: Int,
        switchId: Int
    ) {
        this.switchId = switchId
        this.first = first
        this.second = second
        this.modifier = modifier
        this.third = third
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Same fields, but modifier comes after third.
     */
    constructor(
        first: Any?,
        second: Function0<*>?,
        third: Any?,
        modifier: Modifier?,
        changed: Int,
        defaults: Int,
        switchId: Int
    ) {
        this.switchId = switchId
        this.first = first
        this.second = second
        this.third = third
        this.modifier = modifier
        this.changed = changed
        this.defaults = defaults
    }

    internal constructor(
        navigateUp: Function0<*>?,
        performAction: Function1<*, *>?,
        viewModel: SecurityViewModel?,
        modifier: Modifier?,
        changed: Int,
        defaults: Int
    ) {
        // performAction goes in first and navigateUp in second, the reverse of their parameter
        // order here.
        switchId = 5
        second = navigateUp
        first = performAction
        third = viewModel
        this.modifier = modifier
        this.changed = changed
        this.defaults = defaults
    }

    constructor(
        onLogout: Function0<*>?,
        sheetState: SheetState?,
        modifier: Modifier?,
        scope: CoroutineScope?,
        changed: Int,
        defaults: Int
    ) {
        // sheetState goes in first, onLogout in second and scope in third; a null scope becomes
        // rememberCoroutineScope in invoke.
        switchId = 3
        second = onLogout
        first = sheetState
        this.modifier = modifier
        third = scope
        this.changed = changed
        this.defaults = defaults
    }
}

/** Runs a source-form composable body with the composer and flags of a raw restart call. */
@Suppress("UNCHECKED_CAST")
private fun runComposable(composer: Composer, changed: Int, body: @Composable () -> Unit) =
    (body as (Composer, Int) -> Unit)(composer, changed)

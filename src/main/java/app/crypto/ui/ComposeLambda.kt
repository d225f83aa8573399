/*
 * Bundles several composable call sites into one Function2 of Composer and changed flags. The kind
 * picks which composable invoke calls, and paramA, paramB, paramC and modifier carry its
 * arguments. Three constructors fix the kind (1 order book, 3 main content, 4 login prompt), while
 * the generic one takes kind as an argument. On invoke, changedBits gets bit 0 set and goes
 * through updateChangedFlags. Each branch then hands its arguments to a private wrapper at the
 * bottom of the file, which calls the source-form composable inside restartComposable. The
 * file-level Suppress turns off visibility errors for the members this file calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.crypto.ui

import androidx.compose.runtime.updateChangedFlags

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.account.LoginPromptScreen
import app.crypto.model.PackFilterData
import app.navigation.MainContent
import app.navigation.AppState
import app.orderbook.OrderBookList
import app.settings.AccountSettingsSection
import app.ui.animation.ShakeState
import functions.AnyFunction
import ui.shimmer.ShimmerState
import wallet.master.WalletMasterState
import wallet.master.WalletMasterVm

// Several composable call sites share this class; kind selects the composable to call.
class ComposeLambda : kotlin.jvm.functions.Function2<Composer, Int, Unit> {
    /**
     * Values 0 to 3 select their own branch of invoke; any other value, including the 4 set by the
     * login-prompt constructor, reaches the else branch.
     */
    val kind: Int
    /**
     * Untyped argument slots whose meaning depends on kind; invoke casts them back, so a
     * constructor and its branch must agree on which slot holds what.
     */
    val paramA: Any?
    val modifier: Modifier
    val paramB: Any?
    val paramC: Any?
    val changedBits: Int
    /**
     * Passed to each composable unchanged, while changedBits gets bit 0 set before updateChangedFlags.
     */
    val defaultBits: Int

    constructor(
        appState: AppState,
        modifier: Modifier,
        uiMasterState: WalletMasterState,
        masterVm: WalletMasterVm,
        changedBits: Int,
        defaultBits: Int
    ) {
        kind = 3
        paramA = appState
        this.modifier = modifier
        paramB = uiMasterState
        paramC = masterVm
        this.changedBits = changedBits
        this.defaultBits = defaultBits
    }

    /**
     * The only constructor that takes kind directly; kinds 0 and 2 can be built only through it,
     * with paramC holding the callback.
     */
    constructor(
        paramA: Any?,
        paramB: Any?,
        paramC: AnyFunction,
        modifier: Modifier,
        changedBits: Int,
        defaultBits: Int,
        kind: Int
    ) {
        this.kind = kind
        this.paramA = paramA
        this.paramB = paramB
        this.paramC = paramC
        this.modifier = modifier
        this.changedBits = changedBits
        this.defaultBits = defaultBits
    }

    constructor(
        asksItemsList: List<*>,
        bidsItemsList: List<*>,
        shimmerState: ShimmerState,
        modifier: Modifier,
        changedBits: Int,
        defaultBits: Int
    ) {
        // Bids are stored in paramA and asks in paramB, the reverse of the parameter order; branch
        // 1 reads them back the same way, so OrderBookList still gets asks first.
        kind = 1
        paramB = asksItemsList
        paramA = bidsItemsList
        paramC = shimmerState
        this.modifier = modifier
        this.changedBits = changedBits
        this.defaultBits = defaultBits
    }

    constructor(
        onLoginClick: Function0<Unit>,
        onSignUpClick: Function0<Unit>,
        modifier: Modifier,
        shakeState: ShakeState,
        changedBits: Int,
        defaultBits: Int
    ) {
        kind = 4
        paramA = onLoginClick
        paramB = onSignUpClick
        this.modifier = modifier
        paramC = shakeState
        this.changedBits = changedBits
        this.defaultBits = defaultBits
    }

    /**
     * The flags come from changedBits alone: every branch passes updateChangedFlags(changedBits or
     * 1), so changedBits 0b100 becomes 0b101 before the update.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val it = paramA
                val itemsList = paramB as List<*>
                val onItemSelect = this.paramC as (PackFilterData.Filter) -> Unit
                // A non-null, non-Filter2 paramA makes the cast below throw.
                ItemSelectList(
                    updateChangedFlags(changedBits or 1),
                    defaultBits,
                    composer,
                    modifier,
                    it as PackFilterData.Filter?,
                    itemsList,
                    onItemSelect
                )
            }
            1 -> {
                val asksItemsList = paramB as List<*>
                val bidsItemsList = paramA as List<*>
                val shimmerState = paramC as ShimmerState
                OrderBookList(
                    asksItemsList,
                    bidsItemsList,
                    shimmerState,
                    modifier,
                    composer,
                    updateChangedFlags(changedBits or 1),
                    defaultBits
                )
            }
            2 -> {
                val onNotificationClick = paramA as () -> Unit
                val onSecurityClick = paramB as () -> Unit
                val onAppearanceClick = paramC as () -> Unit
                AccountSettingsSection(
                    onNotificationClick,
                    onSecurityClick,
                    onAppearanceClick,
                    modifier,
                    composer,
                    updateChangedFlags(changedBits or 1),
                    defaultBits
                )
            }
            3 -> {
                val appState = paramA as AppState
                val uiMasterState = paramB as WalletMasterState
                val masterVm = paramC as WalletMasterVm
                // modifier is named here but is still the second argument, matching the wrapper's
                // parameter order.
                AppNavigation.MainContent(
                    appState,
                    modifier = modifier,
                    uiMasterState,
                    masterVm,
                    composer,
                    updateChangedFlags(changedBits or 1),
                    defaultBits
                )
            }
            else -> {
                val onLoginClick = paramA as () -> Unit
                val onSignUpClick = paramB as () -> Unit
                val state = paramC as ShakeState
                VerificationScreens.LoginPromptScreen(
                    onLoginClick,
                    onSignUpClick,
                    modifier,
                    state,
                    composer,
                    updateChangedFlags(changedBits or 1),
                    defaultBits
                )
            }
        }
    }
}

// Restart forms of the composables above, calling them in source form with their own parameters.
@Suppress("UNCHECKED_CAST")
private fun ItemSelectList(changed: Int, defaults: Int, composer: Composer, modifier: Modifier, selected: PackFilterData.Filter?, list: List<*>, onItemSelect: (PackFilterData.Filter) -> Unit) =
    restartComposable(composer, changed) { ItemSelectList(selected, list as List<PackFilterData.Filter>, onItemSelect, modifier) }

/**
 * The casts to List of OrderBookUIInfo do not check elements, so a list of other items fails only
 * where an element is used.
 */
@Suppress("UNCHECKED_CAST")
private fun OrderBookList(asksItemsList: List<*>, bidsItemsList: List<*>, shimmerState: ShimmerState, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) =
    restartComposable(composer, changed) {
        OrderBookList(asksItemsList as List<app.trades.OrderBookUIInfo>, bidsItemsList as List<app.trades.OrderBookUIInfo>, shimmerState, modifier)
    }

private fun AccountSettingsSection(onNotificationClick: () -> Unit, onSecurityClick: () -> Unit, onAppearanceClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) =
    restartComposable(composer, changed) { AccountSettingsSection(onNotificationClick, onSecurityClick, onAppearanceClick, modifier) }

/**
 * The object gives this wrapper a qualified name for branch 3 to call; the four-argument
 * MainContent call inside matches the imported composable, since the wrapper takes seven
 * parameters.
 */
private object AppNavigation {
    fun MainContent(appState: AppState, modifier: Modifier, uiMasterState: WalletMasterState, masterVm: WalletMasterVm, composer: Composer, changed: Int, defaults: Int) =
        restartComposable(composer, changed) { MainContent(appState, modifier, uiMasterState, masterVm) }
}

/**
 * Same pattern as AppNavigation: the else branch calls the seven-parameter wrapper, and its inner
 * four-argument call matches the imported LoginPromptScreen.
 */
private object VerificationScreens {
    fun LoginPromptScreen(onLoginClick: () -> Unit, onSignUpClick: () -> Unit, modifier: Modifier, shakeState: ShakeState, composer: Composer, changed: Int, defaults: Int) =
        restartComposable(composer, changed) { LoginPromptScreen(onLoginClick, onSignUpClick, modifier, shakeState) }
}

/*
 * Packs the arguments of one of two composable calls into six untyped slots plus a modifier, two
 * flags and the change and default words, so one class serves as the restart lambda of both. Each
 * secondary constructor fixes the mode and the slot layout, and invoke reads mode and casts each
 * slot back to the type that constructor put there. The private file-level function and object
 * then hand the call to restartComposable with the composer and the adjusted changed word.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.orderbook

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier
import profile.security.SecuritySettingsPanel

// Shared restart action: mode 0 re-invokes renderTabbedBooks, any other mode SecuritySettingsPanel.show.
class MultiSectionContent private constructor(
    val mode: Int,
    val firstArg: Any,
    val secondArg: Any,
    val thirdArg: Function<*>,
    val fourthArg: Function<*>,
    val modifier: Modifier,
    val fifthArg: Any,
    val sixthArg: Any,
    val flagA: Boolean,
    val flagB: Boolean,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {

    /**
     * Mode 0 layout: firstArg is currency, secondArg is coin, thirdArg and fourthArg are the two
     * content lambdas, fifthArg is pagerState and sixthArg is alignment.
     */
    constructor(
        currency: String,
        coin: String,
        orderBookContent: (Any?, Any?, Any?) -> Unit,
        tradesContent: (Any?, Any?, Any?) -> Unit,
        modifier: Modifier,
        pagerState: PagerState,
        alignment: Alignment.Vertical,
        flagA: Boolean,
        flagB: Boolean,
        changed: Int,
        defaults: Int,
    ) : this(0, currency, coin, orderBookContent, tradesContent, modifier, pagerState, alignment, flagA, flagB, changed, defaults)

    /**
     * Mode 1 layout differs from the parameter order: the four callbacks fill firstArg to
     * fourthArg, modifier comes next in the primary order, then onDeactivateAccount lands in
     * fifthArg and scrollState in sixthArg. thirdArg and fourthArg are typed Function<*>, so both
     * forms must put functions there.
     */
    constructor(
        flagA: Boolean,
        flagB: Boolean,
        onChangePin: () -> Unit,
        onTouchIdChange: (Boolean) -> Unit,
        onLockTransactionChange: (Boolean) -> Unit,
        onExportData: () -> Unit,
        onDeactivateAccount: () -> Unit,
        modifier: Modifier,
        scrollState: ScrollState,
        changed: Int,
        defaults: Int,
    ) : this(1, onChangePin, onTouchIdChange, onLockTransactionChange, onExportData, modifier, onDeactivateAccount, scrollState, flagA, flagB, changed, defaults)

    /**
     * force is ignored. Both branches pass changed with bit 0 set, so a changed of 4 becomes 5
     * before updateChangedFlags, and both forward defaults unchanged.
     */
    override fun invoke(composer: Composer, force: Int) {
        // The primary constructor is private, so mode is only ever 0 or 1, and the casts below
        // match what the chosen constructor stored.
        when (mode) {
            0 -> renderTabbedBooks(
                currency = firstArg as String,
                coin = secondArg as String,
                orderBookContent = thirdArg as (Any?, Any?, Any?) -> Unit,
                tradesContent = fourthArg as (Any?, Any?, Any?) -> Unit,
                modifier = modifier,
                pagerState = fifthArg as PagerState,
                alignment = sixthArg as Alignment.Vertical,
                useTopic = flagA,
                enableCheck = flagB,
                composer,
                updateChangedFlags(changed or 1),
                defaults,
            )
            else -> SecuritySettingsPanel.show(
                isReferralEnabled = flagA,
                showPrompt = flagB,
                onChangePin = firstArg as () -> Unit,
                onTouchIdChange = secondArg as (Boolean) -> Unit,
                onLockTransactionChange = thirdArg as (Boolean) -> Unit,
                onExportData = fourthArg as () -> Unit,
                onDeactivateAccount = fifthArg as () -> Unit,
                modifier = modifier,
                scrollState = sixthArg as ScrollState,
                composer,
                updateChangedFlags(changed or 1),
                defaults,
            )
        }
    }
}

// Restart forms of the two composables, calling them in source form under this lambda's parameter names:
// renderTabbedBooks's alignment, useTopic and enableCheck are its verticalAlignment, showOrderBook and showTrades.
@Suppress("UNCHECKED_CAST")
private fun renderTabbedBooks(
    currency: String, coin: String, orderBookContent: (Any?, Any?, Any?) -> Unit, tradesContent: (Any?, Any?, Any?) -> Unit,
    modifier: Modifier, pagerState: PagerState, alignment: Alignment.Vertical, useTopic: Boolean, enableCheck: Boolean,
    composer: Composer, changed: Int, defaults: Int,
) = app.crypto.ui.restartComposable(composer, changed) {
    // Nine arguments with no composer or flags, so this resolves to a different renderTabbedBooks
    // overload than the twelve-parameter wrapper it sits in.
    renderTabbedBooks(
        currency, coin, orderBookContent as @androidx.compose.runtime.Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit,
        tradesContent as @androidx.compose.runtime.Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit,
        modifier, pagerState, alignment, useTopic, enableCheck,
    )
}

// SecuritySettingsPanel's isReferralEnabled and showPrompt are its touchIdEnabled and lockTransactionEnabled.
private object SecuritySettingsPanel {
    fun show(
        isReferralEnabled: Boolean, showPrompt: Boolean, onChangePin: () -> Unit, onTouchIdChange: (Boolean) -> Unit,
        onLockTransactionChange: (Boolean) -> Unit, onExportData: () -> Unit, onDeactivateAccount: () -> Unit,
        modifier: Modifier, scrollState: ScrollState, composer: Composer, changed: Int, defaults: Int,
    ) = app.crypto.ui.restartComposable(composer, changed) {
        // Fully qualified so that it names the panel in profile.security, not this private object.
        profile.security.SecuritySettingsPanel(
            isReferralEnabled, showPrompt, onChangePin, onTouchIdChange, onLockTransactionChange, onExportData,
            onDeactivateAccount, modifier, scrollState,
        )
    }
}

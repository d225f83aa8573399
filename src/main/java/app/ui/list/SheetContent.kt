/*
 * Supplies the composable body of a sheet as a three-argument function that takes a box scope, a
 * composer and a change mask. When the composer allows skipping and the mask shows the receiver
 * unchanged, it skips. Otherwise it builds the sheet's callbacks and passes them, with the
 * constructor's list state, paging items and flags, to HistoryFilterContent.FilterBottomSheet. The
 * loading and refreshing states are shared: updaters wrapping them go to the sheet, and the same
 * states are read afterwards to decide whether the animated button shows.
 */
package app.ui.list

import androidx.paging.compose.LazyPagingItems
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.aboutus.NavigationAction
import app.chart.lightcharts.ChartStateUpdater
import app.referral.ui.StateUpdater
import crypto.data.CryptoTxnHistoryData.CryptoTxnHistoryDataItem
import filters2.CryptoHistoryFilters
import ui.shimmer.ShimmerState

/**
 * Holds everything the sheet body reads across recompositions; isLoading and isRefreshing are
 * written through the remembered updaters and read again for the button's visibility.
 */
class SheetContent(
    val state: LazyListState,
    val items: LazyPagingItems<CryptoTxnHistoryDataItem>,
    val onQuery: (String) -> Unit,
    val enabled: Boolean,
    val onDismiss: () -> Unit,
    val onSelect: (CryptoHistoryFilters) -> Unit,
    val expanded: Boolean,
    val model: CryptoHistoryScreenState,
    val colors: ShimmerState,
    val transition: ColumnScope,
    val isLoading: MutableState<Boolean>,
    val isRefreshing: MutableState<Boolean>,
    val isVisibleState: q0.q1_2<Boolean>
) : Function3<Any?, Any?, Any?, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Arguments arrive untyped, so a wrong type in any slot throws ClassCastException before
        // anything is composed.
        val animationScope = p1 as BoxScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // When the low receiver bits (mask 6) of changed are clear, 4 or 2 is added depending on
        // composer.changed(animationScope); otherwise changed is kept. For example, changed = 16 with J
        // false gives dirty = 18, which meets the skip test below.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(animationScope)) 4 else 2) else changed
        // Skip the content when the receiver is unchanged and the composer allows skipping
        if ((dirty and 0x13) == 18 && composer.skipping) {
            // Skipping keeps the remembered values and child content from the previous composition
            // in place.
            composer.skipToGroupEnd()
        } else {
            val empty = Composer.Empty

            // Callbacks are created once and kept across recompositions
            composer.startReplaceableGroup(157362172)
            // rememberedValue returns Composer.Empty only on the first pass through this group, so
            // the updater is built once and then reused.
            var loadingUpdater = composer.rememberedValue()
            if (loadingUpdater === empty) {
                loadingUpdater = ChartStateUpdater(isLoading, 1)
                composer.updateRememberedValue(loadingUpdater)
            }
            val onHasSearchResults = loadingUpdater as (Boolean) -> Unit
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(157364771)
            var refreshUpdater = composer.rememberedValue()
            if (refreshUpdater === empty) {
                refreshUpdater = StateUpdater(isRefreshing, 1)
                composer.updateRememberedValue(refreshUpdater)
            }
            val onRefreshRequested = refreshUpdater as (Boolean) -> Unit
            composer.endReplaceableGroup()

            // Recreated whenever the selection callback changes
            composer.startReplaceableGroup(157366782)
            // changed compares onSelect with the value stored on the previous composition, so a
            // new lambda instance forces a new action.
            val selectChanged = composer.changed(onSelect)
            var selectAction = composer.rememberedValue()
            if (selectChanged || selectAction === empty) {
                selectAction = NavigationAction(11, onSelect)
                composer.updateRememberedValue(selectAction)
            }
            val onFilterSelected = selectAction as () -> Unit
            composer.endReplaceableGroup()

            // The search button shows only while the sheet is not expanded.
            val isSearchButtonVisible = !expanded

            // Recreated whenever the screen state instance changes
            composer.startReplaceableGroup(157370396)
            // changedInstance compares by reference, so a new model object rebuilds the action
            // even if it equals the old one.
            val modelChanged = composer.changedInstance(model)
            var sheetAction = composer.rememberedValue()
            if (modelChanged || sheetAction === empty) {
                sheetAction = ShowSheetAction(model)
                composer.updateRememberedValue(sheetAction)
            }
            composer.endReplaceableGroup()
            val showSheet = sheetAction as () -> Unit

            // The remembered groups above must be entered in the same order on every composition,
            // or stored values would be read back in the wrong slots.
            HistoryFilterContent.FilterBottomSheet(
                state,
                items,
                onQuery,
                enabled,
                onDismiss,
                onHasSearchResults,
                onRefreshRequested,
                onFilterSelected,
                isSearchButtonVisible,
                showSheet,
                colors,
                null,
                composer,
                1769536,
                0,
                2048,
            )
            // The animated button is visible only when isVisibleState is true and neither
            // refreshing nor loading is set. For example, a refresh that sets isRefreshing to true
            // hides the button until the flag is cleared. Reading these states here makes their
            // changes trigger recomposition.
            androidx.compose.animation.a_2.b(
                transition,
                isVisibleState.getValue() && !isRefreshing.getValue() && !isLoading.getValue(),
                animationScope.e(Modifier, C0.b_2.a_2.g),
                null,
                null,
                null,
                y0.b_2.b(composer, 1976301752, AnimatedSheetButton(model)),
                composer,
                1572864,
                28,
            )
        }
        // The function type declares Any as its result, so Unit is returned explicitly.
        return Unit
    }
}

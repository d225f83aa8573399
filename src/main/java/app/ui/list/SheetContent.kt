package app.ui.list

import app.aboutus.NavigationAction
import app.chart.lightcharts.ChartStateUpdater
import app.referral.ui.StateUpdater
import crypto.data.CryptoTxnHistoryData.CryptoTxnEntry
import filters2.CryptoHistoryFilters
import ui.shimmer.ShimmerState

class SheetContent(
    val state: a0.J_2,
    val items: u3.a_2<CryptoTxnEntry>,
    val onQuery: (String) -> Unit,
    val enabled: Boolean,
    val onDismiss: () -> Unit,
    val onSelect: (CryptoHistoryFilters) -> Unit,
    val expanded: Boolean,
    val model: CryptoHistoryScreenState,
    val colors: ShimmerState,
    val transition: Z.o_2,
    val isLoading: q0.m0_2<Boolean>,
    val isRefreshing: q0.m0_2<Boolean>,
    val isVisibleState: q0.q1_2<Boolean>
) : Function3<Any?, Any?, Any?, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Arguments arrive untyped, so a receiver of another type or a non-numeric p3 throws
        // ClassCastException.
        val animationScope = p1 as Z.i_2
        val composer = p2 as q0.l_2
        val changed = (p3 as Number).toInt()
        // When the low receiver bits (mask 6) of changed are clear, 4 or 2 is added depending on
        // composer.J(animationScope); otherwise changed is kept. For example, changed = 16 with J
        // false gives dirty = 18, which meets the skip test below.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.J(animationScope)) 4 else 2) else changed
        // Skip the content when the receiver is unchanged and the composer allows skipping
        if ((dirty and 0x13) == 18 && composer.j()) {
            composer.E()
        } else {
            val empty = q0.l_2.a_2.a

            // Callbacks are created once and kept across recompositions
            composer.w(157362172)
            var loadingUpdater = composer.x()
            // Only the shared empty marker, compared by identity, leads to creation, so this code
            // never replaces a stored updater.
            if (loadingUpdater === empty) {
                loadingUpdater = ChartStateUpdater(isLoading, 1)
                composer.q(loadingUpdater)
            }
            val onHasSearchResults = loadingUpdater as (Boolean) -> Unit
            composer.I()

            composer.w(157364771)
            var refreshUpdater = composer.x()
            if (refreshUpdater === empty) {
                refreshUpdater = StateUpdater(isRefreshing, 1)
                composer.q(refreshUpdater)
            }
            val onRefreshRequested = refreshUpdater as (Boolean) -> Unit
            composer.I()

            // Recreated whenever the selection callback changes
            composer.w(157366782)
            val selectChanged = composer.J(onSelect)
            var selectAction = composer.x()
            // Creation also runs on first use, when nothing is stored yet.
            if (selectChanged || selectAction === empty) {
                selectAction = NavigationAction(11, onSelect)
                composer.q(selectAction)
            }
            val onFilterSelected = selectAction as () -> Unit
            composer.I()

            val isSearchButtonVisible = !expanded

            // Recreated whenever the screen state instance changes
            composer.w(157370396)
            val modelChanged = composer.z(model)
            var sheetAction = composer.x()
            if (modelChanged || sheetAction === empty) {
                sheetAction = ShowSheetAction(model)
                composer.q(sheetAction)
            }
            composer.I()
            val showSheet = sheetAction as () -> Unit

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
            // The button shows only while isVisibleState is true and neither isRefreshing nor
            // isLoading is. Its content is built from the same model passed to the sheet.
            androidx.compose.animation.a_2.b(
                transition,
                isVisibleState.getValue() && !isRefreshing.getValue() && !isLoading.getValue(),
                animationScope.e(androidx.compose.ui.e_2.a_2.b, C0.b_2.a_2.g),
                null,
                null,
                null,
                y0.b_2.b(composer, 1976301752, AnimatedSheetButton(model)),
                composer,
                1572864,
                28,
            )
        }
        return Unit
    }
}

/*
 * Holds four untyped values and an integer selector, and when invoked as a composable picks one of
 * seven screen pieces by that selector, casting each value to the parameter type the chosen piece
 * expects. Nothing checks the values before the casts, so callers must fill the slots with exactly
 * the types the chosen branch needs, or composition fails at the cast.
 */
package app.amount

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import app.referral.ResultItem
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.shimmer.ShimmerState
import app.kyc.ui.RetrySheet
import app.search.SearchScreens
import app.referral.ui.ReferralCard
import app.ui.onboarding.StepsSection
import app.permission.requestPermissions
import app.transactions.ui.SheetSection
import app.icon.Icon
import app.search.SearchScreenState

/**
 * Which slot feeds which parameter differs per branch: the modifier goes second for kind 0, third
 * for kinds 1 and 3, and last for kinds 2, 4 and 5.
 */
class ScreenContentDispatcher(
    private val first: Any?,
    private val second: Any?,
    private val modifier: Any?,
    private val third: Any?,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // Every value outside 0 to 5, negatives included, reaches the else branch, so an
        // unexpected kind requests permissions instead of failing.
        when (kind) {
            // Padding and list state are passed explicitly here, so ShimmerCard's own default
            // padding and remembered list state are not used.
            0 -> ShimmerComposables.ShimmerCard(
                first as ShimmerState,
                modifier as Modifier,
                second as PaddingValues,
                third as LazyListState,
            )
            1 -> SheetSection(
                first as String,
                second as Icon,
                modifier as Modifier,
                third as @Composable RowScope.() -> Unit,
            )
            2 -> RetrySheet(
                first as SheetState,
                second as () -> Unit,
                third as () -> Unit,
                modifier as Modifier,
            )
            // Only the List class is checked at runtime; the ResultItem element type is erased, so
            // a list of the wrong elements fails later, when its items are read.
            3 -> SearchScreens.ResultsList(
                first as List<ResultItem>,
                second as SearchScreenState,
                modifier as Modifier,
                third as LazyListState,
            )
            4 -> ReferralCard(
                first as String,
                second as String,
                third as String,
                modifier as Modifier,
            )
            5 -> StepsSection(
                first as String,
                second as List<Pair<String, String>>,
                third as () -> Unit,
                modifier as Modifier,
            )
            // Here the slot otherwise used for the modifier holds the Context.
            else -> requestPermissions(
                first as List<*>,
                modifier as Context,
                second as (Any?) -> Unit,
                third as @Composable () -> Unit,
            )
        }
    }
}

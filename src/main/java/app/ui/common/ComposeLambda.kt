/*
 * Lets one (Composer, Int) function object stand for any of seven composables: the integer kind
 * picks the composable, and the two untyped values are cast to the parameter types that composable
 * expects. The secondary constructors only reorder arguments into the primary one. When the
 * runtime calls invoke, Content is wrapped in a composable lambda and run with the stored
 * changedFlags. Content then switches on kind and casts the stored values.
 */
package app.ui.common

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.account.VerifyEmailScreen
import app.amountinput.showTypeSelector
import app.banner.PullToRefreshBox
import app.beldenor.confirmBottomSheet
import app.ui.animation.ShakeState
import app.ui.dialog.ShimmerContainer
import beldenor.BeldeNorScreen
import beldenor.BeldeNorViewModel
import ui.shimmer.ShimmerState
import ui2.OrderType

/**
 * The runtime types of second and first depend on kind. If a value does not match the cast in its
 * branch, Content throws ClassCastException while composing.
 */
class ComposeLambda(
    private val second: Any?,
    private val modifier: Modifier,
    private val first: Any?,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {

    /**
     * Fixes kind to 1 and stores state in second and listState in first, which is the order the
     * ShimmerContainer branch reads them.
     */
    constructor(
        modifier: Modifier,
        state: ShimmerState,
        listState: LazyListState,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(state, modifier, listState, changedFlags, defaultFlags, 1)

    /**
     * Takes the same values as the primary constructor with modifier third, and passes them
     * through unchanged.
     */
    constructor(
        second: Any?,
        first: Any?,
        modifier: Modifier,
        changedFlags: Int,
        defaultFlags: Int,
        kind: Int,
    ) : this(second, modifier, first, changedFlags, defaultFlags, kind)

    /**
     * The p2 flags passed in are not forwarded. The changedFlags captured at construction are used
     * instead.
     */
    override fun invoke(p1: Composer, p2: Int) {
        val content: @Composable () -> Unit = { Content() }
        // A composable lambda is a (Composer, Int) function at runtime; the low bit forces recomposition.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(p1, changedFlags or 1)
    }

    @Composable
    private fun Content() {
        // Only 0 through 5 have their own branches. Any other kind, for example 6 or -1, falls
        // through to PullToRefreshBox.
        when (kind) {
            0 -> DateTimeText(
                date = second as String,
                time = first as String,
                modifier = modifier
            )

            1 -> ShimmerContainer(
                state = second as ShimmerState,
                listState = first as LazyListState,
                modifier = modifier
            )

            2 -> BeldeNorScreen(
                viewModel = second as BeldeNorViewModel,
                navigateUp = first as () -> Unit,
                modifier = modifier
            )

            3 ->
                confirmBottomSheet(
                    sheetState = second as SheetState,
                    onConfirm = first as () -> Unit,
                    modifier = modifier
                )

            4 ->
                showTypeSelector(
                    type = second as OrderType,
                    onTypeChange = first as (OrderType) -> Unit,
                    modifier = modifier
                )

            // This branch flips the usual order: second holds the callback and first holds the
            // ShakeState.
            5 -> VerifyEmailScreen(
                navigateToVerifyEmail = second as () -> Unit,
                modifier = modifier,
                shakeState = first as ShakeState,
            )

            else ->
                PullToRefreshBox(
                    state = second as androidx.compose.material3.pulltorefresh.PullToRefreshState,
                    modifier = modifier,
                    first as androidx.compose.ui.graphics.Shape,
                )
        }
    }
}

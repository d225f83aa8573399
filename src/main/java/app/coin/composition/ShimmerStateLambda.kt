/*
 * Replays one of eight shimmer-state composables, chosen by caseIndex. Each is called with the
 * stored changedFlags (bit 0 set, passed through updateChangedFlags), then defaultFlags, the
 * composer, the modifier and the shimmer state. The changed argument of invoke is ignored. Cases
 * 2, 4, 5 and 6 require a non-null shimmerState and throw NullPointerException on null, while
 * cases 0, 1, 3 and the default branch pass it on as it is.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.coin.composition

import androidx.compose.runtime.updateChangedFlags

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.balance.ShimmerBalance
import app.balance.ShimmerBalanceCard
import app.emptystate.EmptyStateCard
import app.legal.LegalLinkRow
import app.ui.transaction.ShimmerList
import app.placeholder.ShimmerPlaceholder
import app.summary.ShimmerSummary
import ui.shimmer.ShimmerState

class ShimmerStateLambda(
    val shimmerState: ShimmerState?,
    val modifier: Modifier?,
    val changedFlags: Int,
    val defaultFlags: Int,
    val caseIndex: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            // Index 0 draws DropdownSection; any index above 6 or below 0 reaches EmptyStateCard.
            0 -> DropdownSection(
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
                composer,
                modifier,
                shimmerState
            )

            1 -> ShimmerPlaceholder(
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
                composer,
                modifier,
                shimmerState
            )

            // The !! runs before ShimmerList is entered, so a null state fails here rather than
            // inside the composable.
            2 -> ShimmerList(
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
                composer,
                modifier,
                shimmerState!!
            )

            3 -> LegalLinkRow(
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
                composer,
                modifier,
                shimmerState
            )

            4 -> ShimmerSummary(
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
                composer,
                modifier,
                shimmerState!!
            )

            5 -> ShimmerBalance(
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
                composer,
                modifier,
                shimmerState!!
            )

            6 -> ShimmerBalanceCard(
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
                composer,
                modifier,
                shimmerState!!
            )

            else -> EmptyStateCard(
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
                composer,
                modifier,
                shimmerState
            )
        }
    }

    /**
     * Takes modifier before shimmerState and otherwise matches the primary constructor field for
     * field.
     */
    constructor(modifier: Modifier?, shimmerState: ShimmerState?, changedFlags: Int, defaultFlags: Int, caseIndex: Int) : this(
        shimmerState,
        modifier,
        changedFlags,
        defaultFlags,
        caseIndex
    )
}

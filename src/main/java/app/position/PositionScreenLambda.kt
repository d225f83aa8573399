/*
 * Stores the arguments for one of two composable calls in untyped fields and replays that call
 * when invoked. Each public constructor fixes kind, 0 for the position table and 1 for the search
 * bar. invoke casts the fields back to the types that constructor took. Both kinds share one field
 * order, so what a field holds depends on kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.position

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusManager
import androidx.compose.foundation.interaction.MutableInteractionSource
import account.data.PairData
import account.data.PositionData
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.core.Outcome
import jalterel.listing.QtListingScreenState
import future.response.socket.PriceInfo
import coin.ui.SearchBar

// Restarts either the position table (kind 0) or the currency search bar (kind 1) with the captured arguments
class PositionScreenLambda private constructor(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val fifthArg: Any?,
    val sixthArg: Any?,
    val seventhArg: Any?,
    val flag: Boolean,
    val modifier: Modifier?,
    val eighthArg: Any?,
    val changedBits: Int,
    val changedBits2: Int,
    val kind: Int,
) {
    /**
     * In the kind 0 constructor, eighthArg is the optional LazyListState for the table.
     */
    constructor(
        firstArg: Map<String, PairData>,
        secondArg: Map<String, PriceInfo>,
        thirdArg: Outcome<String, List<PositionData>>,
        fourthArg: () -> Unit,
        fifthArg: (PositionData, PairData) -> Unit,
        sixthArg: (PositionData, PairData) -> Unit,
        seventhArg: (PositionData, PairData) -> Unit,
        flag: Boolean,
        modifier: Modifier?,
        eighthArg: LazyListState?,
        changedBits: Int,
        changedBits2: Int
    ) : this(firstArg, secondArg, thirdArg, fourthArg, fifthArg, sixthArg, seventhArg, flag, modifier, eighthArg, changedBits, changedBits2, 0)

    /**
     * Kind 1 puts the nullable SoftwareKeyboardController in eighthArg and keeps modifier apart, so both kinds share one
     * field layout.
     */
    constructor(flag: Boolean, firstArg: String, secondArg: Pair<*, *>, thirdArg: QtListingScreenState, fourthArg: MutableInteractionSource, fifthArg: FocusRequester, sixthArg: (String) -> Unit, seventhArg: FocusManager, eighthArg: SoftwareKeyboardController?, modifier: Modifier?, changedBits: Int, changedBits2: Int) : this(firstArg, secondArg, thirdArg, fourthArg, fifthArg, sixthArg, seventhArg, flag, modifier, eighthArg, changedBits, changedBits2, 1)

    /**
     * kind is only ever 0 or 1, set by the secondary constructors; any value but 0 renders
     * SearchBar.
     */
    @androidx.compose.runtime.Composable operator fun invoke() {
        when (kind) {
            // A null modifier becomes the plain Modifier. A null list state is replaced by
            // rememberLazyListState(), which is created and remembered in this composition.
            0 -> {
                // These casts are unchecked. They hold because only the first secondary
                // constructor sets kind 0, with exactly these types. Bit 0x1 is forced into
                // changedBits before the updateChangedFlags call.
                PositionTable(firstArg as Map<String, PairData>, secondArg as Map<String, PriceInfo>, thirdArg as Outcome<String, List<PositionData>>, fourthArg as () -> Unit, fifthArg as (PositionData, PairData) -> Unit, sixthArg as (PositionData, PairData) -> Unit, seventhArg as (PositionData, PairData) -> Unit, flag, modifier ?: Modifier, eighthArg as LazyListState? ?: androidx.compose.foundation.lazy.rememberLazyListState())
            }

            else -> {
                // secondArg is stored as Pair<*, *>. Because generics are erased, the cast to
                // Pair<String, String> checks only that the value is a Pair.
                SearchBar(flag, firstArg as String, secondArg as Pair<String, String>, thirdArg as QtListingScreenState, fourthArg as MutableInteractionSource, fifthArg as FocusRequester, sixthArg as (String) -> Unit, seventhArg as FocusManager, eighthArg as SoftwareKeyboardController?, modifier ?: Modifier)
            }
        }
    }
}

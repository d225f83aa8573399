package app.position

import G0.j_2
import G0.q_2
import Y.m_2
import a0.J_2
import account.data.PairData
import account.data.PositionData
import androidx.compose.ui.e_2
import androidx.compose.ui.platform.Q0_2
import app.core.Outcome
import jalterel.listing.QtListingScreenState
import q0.l_2
import future.response.socket.PriceInfo
import coin.ui.CurrencySearchBar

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
    val modifier: e_2?,
    val eighthArg: Any?,
    val changedBits: Int,
    val changedBits2: Int,
    val kind: Int,
) : Function2<l_2, Int, Unit> {
    /**
     * Kind 0 is fixed here. The parameters follow PositionTable's order. Kind 1 takes flag first
     * but fills the same fields.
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
        modifier: e_2?,
        eighthArg: J_2?,
        changedBits: Int,
        changedBits2: Int
    ) : this(firstArg, secondArg, thirdArg, fourthArg, fifthArg, sixthArg, seventhArg, flag, modifier, eighthArg, changedBits, changedBits2, 0)

    /**
     * Kind 1 puts the nullable Q0_2 in eighthArg and keeps modifier apart, so both kinds share one
     * field layout.
     */
    constructor(flag: Boolean, firstArg: String, secondArg: Pair<*, *>, thirdArg: QtListingScreenState, fourthArg: m_2, fifthArg: q_2, sixthArg: (String) -> Unit, seventhArg: j_2, eighthArg: Q0_2?, modifier: e_2?, changedBits: Int, changedBits2: Int) : this(firstArg, secondArg, thirdArg, fourthArg, fifthArg, sixthArg, seventhArg, flag, modifier, eighthArg, changedBits, changedBits2, 1)

    override fun invoke(composer: l_2, changed: Int) {
        when (kind) {
            0 -> {
                // These casts are unchecked. They hold because only the first secondary
                // constructor sets kind 0, with exactly these types. Bit 0x1 is forced into
                // changedBits before the Lb.f_2.c call.
                PositionTable(firstArg as Map<String, PairData>, secondArg as Map<String, PriceInfo>, thirdArg as Outcome<String, List<PositionData>>, fourthArg as () -> Unit, fifthArg as (PositionData, PairData) -> Unit, sixthArg as (PositionData, PairData) -> Unit, seventhArg as (PositionData, PairData) -> Unit, flag, modifier, eighthArg as J_2?, composer, Lb.f_2.c((changedBits) or 0x1), changedBits2)
            }

            else -> {
                // Every kind other than 0 lands here. The private primary constructor keeps kind
                // at 0 or 1.
                CurrencySearchBar.SearchBar(flag, firstArg as String, secondArg as Pair<*, *>, thirdArg as QtListingScreenState, fourthArg as m_2, fifthArg as q_2, sixthArg as (String) -> Unit, seventhArg as j_2, eighthArg as Q0_2?, modifier, composer, Lb.f_2.c((changedBits) or 0x1), changedBits2)
            }
        }
    }
}

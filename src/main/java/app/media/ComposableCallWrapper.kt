/*
 * Stores one call's arguments and replays that call later through invoke. invoke switches on
 * callbackType, casts arg1 and arg2 to the types its target expects, and forwards the stored
 * modifier, defaults and changed flags with bit 0 set. The public constructors only reorder their
 * parameters onto the private one, so overloads are told apart by where the Modifier or String
 * sits. A callbackType that does not match the stored values fails at runtime on the casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.media

import androidx.compose.foundation.lazy.LazyListState
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import diagnostics.Logger
import app.kyc.navigation.KycNavGraph
import app.kyc.navigation.KycNavigator
import app.kyc.navigation.KycRoute
import loading.ShimmerCard
import model.MediaType
import androidx.compose.material3.SheetState
import profile.VerifyEmailScreen
import jalterel.DoneSheet
import recompose.updateChangedFlags
import settings.AboutUsSection
import settings.showGroup
import ui.shimmer.ShimmerState
import app.wallet.transfer.BalanceSection

// Re-invokes one of several composables with its captured arguments; callbackType selects which one.
class ComposableCallWrapper private constructor(
    val callbackType: Int,
    val modifier: Modifier,
    val arg1: Any?,
    val arg2: Any?,
    val changed: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Fixes callbackType at 8, which no branch matches, so invoke takes the else branch, whose
     * casts to Int? and String? fit these parameter types.
     */
    constructor(modifier: Modifier, arg1: Int?, arg2: String?, changed: Int, defaults: Int) :
        this(8, modifier, arg1, arg2, changed, defaults)

    constructor(arg1: Any?, modifier: Modifier, arg2: Any?, changed: Int, defaults: Int, callbackType: Int) :
        this(callbackType, modifier, arg1, arg2, changed, defaults)

    constructor(arg1: Any?, arg2: Any?, modifier: Modifier, changed: Int, defaults: Int, callbackType: Int) :
        this(callbackType, modifier, arg1, arg2, changed, defaults)

    constructor(arg2: String?, arg1: Any?, modifier: Modifier, changed: Int, defaults: Int, callbackType: Int) :
        this(callbackType, modifier, arg1, arg2, changed, defaults)

    /**
     * p2 is ignored and the flags come from the captured changed; for example, changed = 4 is
     * passed as 5 to updateChangedFlags.
     */
    override fun invoke(p1: Composer, p2: Int) {
        when (callbackType) {
            0 -> mediaContent(arg1 as MediaType, arg2 as String, modifier, p1, updateChangedFlags(changed or 1), defaults)
            7 -> DoneSheet(arg1 as SheetState, arg2 as () -> Unit, modifier, p1, updateChangedFlags(changed or 1), defaults)
            // Unlike the other branches, ShimmerCard takes the flags first, and the composer and
            // modifier come after its list state.
            6 -> ShimmerCard(updateChangedFlags(changed or 1), defaults, arg2 as LazyListState?, p1, modifier, arg1 as ShimmerState)
            5 -> VerifyEmailScreen(arg2 as String, arg1 as (String) -> Unit, modifier, p1, updateChangedFlags(changed or 1), defaults)
            4 -> AboutUsSection(arg1 as () -> Unit, modifier, arg2 as Context?, p1, updateChangedFlags(changed or 1), defaults)
            3 -> showGroup(arg2 as String, arg1 as List<*>, modifier, p1, updateChangedFlags(changed or 1), defaults)
            2 -> KycNavGraph(arg1 as KycNavigator, modifier, arg2 as KycRoute?, p1, updateChangedFlags(changed or 1), defaults)
            1 -> BalanceSection.showAmountField(arg2 as String, arg1 as String, modifier, p1, updateChangedFlags(changed or 1), defaults)
            else -> Logger(modifier, arg1 as Int?, arg2 as String?, p1, updateChangedFlags(changed or 1), defaults)
        }
    }
}

/*
 * Replays one of three single-argument composables chosen by caseIndex. It casts payload to the
 * type that composable needs and passes the stored changedFlags, with bit 0 set, through
 * updateChangedFlags; the changed argument is ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.coin.composition

import androidx.compose.runtime.updateChangedFlags

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.state.ContentState
import app.ui.state.StateContent
import app.ui.util.ContentWithBackground

class StateContentLambda(
    val changedFlags: Int,
    val caseIndex: Int,
    val payload: Any?
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            // Index 0 needs a non-null Modifier payload. Any index other than 0 or 1 treats
            // payload as a two-argument function, and that cast checks only the arity.
            0 -> CoinListFooter(
                payload as Modifier,
                composer,
                updateChangedFlags(changedFlags or 1)
            )

            1 -> StateContent(
                payload as ContentState,
                composer,
                updateChangedFlags(changedFlags or 1)
            )

            else -> ContentWithBackground(
                payload as Function2<*, *, *>,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
        }
    }
}

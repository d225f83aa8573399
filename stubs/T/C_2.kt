// Plain stand-in for a library's R8-renamed entry point (Compose's Crossfade) as post-compiler code calls it (not served here).
package T

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.coin.composition.composeValue

/**
 * R8's name for Compose's Crossfade as a post-compiler caller calls it (`jalterel/buysell/TradeToolbar`): the content
 * for the target state, cross-faded when it changes; defaults bit 1 is the modifier's, bit 2 the animation's.
 */
object C_2 {
    fun b(
        targetState: Boolean, modifier: Modifier?, animationSpec: FiniteAnimationSpec<Float>?, label: String,
        content: Function3<Any?, Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int
    ) = composeValue(composer) {
        Crossfade(targetState, modifier ?: Modifier, animationSpec ?: tween(), label) { content(it, currentComposer, 0) }
    }
}

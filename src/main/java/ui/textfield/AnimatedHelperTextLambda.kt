/*
 * Body of an animated-visibility block for helper text: it provides an empty content style and
 * renders HelperTextLambda inside it.
 */
package ui.textfield

import animation.slide.AnimatedVisibilityScope
import app.content.ContentStyleLocal
import app.platform.compat.Color2
import app.runtime.Composer
import app.runtime.Scaffold
import app.runtime.internal.ComposableLambdaKt
import app.ui.util.EmptyContentStyle

class AnimatedHelperTextLambda(
    val text: String?,
    val gradient: List<Color2>,
    val onClick: (() -> Unit)?
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, i: Int) {
        // The same text, gradient and onClick go to HelperTextLambda, which is wrapped by
        // composableLambda under a fixed key and handed to Scaffold.provide as its content.
        Scaffold.provide(
            ContentStyleLocal.provides(EmptyContentStyle),
            ComposableLambdaKt.composableLambda(composer, -1649611371, HelperTextLambda(text, gradient, onClick)),
            composer,
            48
        )
    }
}

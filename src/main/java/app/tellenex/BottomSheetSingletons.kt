/*
 * Provides one shared composable lambda for bottom-sheet content: the stateless BottomSheetContent
 * object is wrapped once in a ComposableLambda, and on each call it either skips to its group end
 * or calls EmptyContent.
 */
package app.tellenex

import androidx.compose.runtime.Composer
import app.persistent.ComposableLambda
import arrangement.CardScope

object BottomSheetSingletons {
    val bottomSheetContent: ComposableLambda = ComposableLambda(
        1199775990,
        BottomSheetContent.instance,
        false
    )

    class BottomSheetContent : (CardScope, Composer, Int) -> Unit {
        override fun invoke(scope: CardScope, composer: Composer, changed: Int) {
            // Nothing changed since the last composition
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                EmptyContent(0, 1, composer, null)
            }
        }

        companion object {
            /**
             * This single shared instance is the one that bottomSheetContent wraps.
             */
            val instance = BottomSheetContent()
        }
    }
}

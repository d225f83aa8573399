/*
 * Restart callback storing a flag, an untyped function and a modifier. Kind picks the composable
 * and decides which function type the stored value is cast to before the call, so the value passed
 * in must match the kind. Kind 0 replays BottomSheetDialog, kind 1 ShakeAnimatedBox and any other
 * kind ToggleVisibility, each with the force bit set in the changed flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package trade.ui

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.banner.VisibilityToggle2
import app.ui.animation.ShakeComposables

/**
 * Restarts one of several composables that take a flag, a modifier and a
 * lambda, chosen by [kind].
 */
internal class SheetRenderer(
    private val checked: Boolean,
    private val content: Function<*>,
    private val modifier: Modifier?,
    private val changed: Int,
    private val default: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Takes the modifier before the content and fixes kind at 1, so every caller of this
     * constructor reaches ShakeAnimatedBox.
     */
    constructor(
        checked: Boolean,
        modifier: Modifier?,
        content: Function3<*, *, *, *>,
        changed: Int,
        default: Int,
    ) : this(checked, content, modifier, changed, default, 1)

    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onDismiss = content as () -> Unit
                // BottomSheetDialog takes its flags first and the checked flag last, so the stored
                // fields are passed in a different order.
                BottomSheetDialog(updateChangedFlags(changed or 1), default, composer, modifier, onDismiss, checked)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val childComposable = content as Function3<Any?, Composer, Int, Unit>
                ShakeComposables.ShakeAnimatedBox(
                    checked, modifier, childComposable, composer, updateChangedFlags(changed or 1), default,
                )
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val onToggle = content as (Boolean) -> Unit
                VisibilityToggle2.ToggleVisibility(
                    checked, onToggle, modifier, composer, updateChangedFlags(changed or 1), default,
                )
            }
        }
    }
}

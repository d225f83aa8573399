@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.persistent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl

object ComposeHelpers {
    /**
     * Shift is (slot mod 10) * 3 + 1, so each slot gets 3 bits. Slot 2 gives a shift of 7, so 1
     * becomes 128, and slot 12 gives the same shift.
     */
    fun shiftLeftScaled(value: Int, slot: Int): Int {
        return value shl (slot % 10 * 3 + 1)
    }

    fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda {
        var lambda: ComposableLambdaImpl
        composer.startReplaceableGroup(Integer.rotateLeft(key, 1))
        val slotValue = composer.rememberedValue()
        // On first composition the lambda is created and remembered. Later compositions return the
        // same instance with the new block.
        if (slotValue === Composer.Empty) {
            lambda = ComposableLambdaImpl(key, true, block)
            composer.updateRememberedValue(lambda)
        } else {
            lambda = slotValue as ComposableLambdaImpl
            // A changed block is stored and, when tracked, the scopes that read the previous
            // block are invalidated so they run again (the lambda's own fields are private).
            lambda.update(block)
        }
        composer.endReplaceableGroup()
        return lambda
    }

    /**
     * Null current is reusable. Otherwise both must be RecomposeScopeImpl, and an invalid current, the
     * same scope, or the same anchor allows reuse.
     */
    fun canReuse(current: RecomposeScope?, composerScope: RecomposeScope): Boolean {
        if (current != null) {
            if (current is RecomposeScopeImpl && composerScope is RecomposeScopeImpl) {
                if (current.valid && current != composerScope && current.anchor != composerScope.anchor) {
                    return false
                }
            } else {
                return false
            }
        }
        return true
    }
}

package app.persistent

import composition.ComposeScope
import composition.RestartScope
import composition.SlotComposer
import functions.Block

object ComposeHelpers {
    /**
     * Shift is (slot mod 10) * 3 + 1, so each slot gets 3 bits. Slot 2 gives a shift of 7, so 1
     * becomes 128, and slot 12 gives the same shift.
     */
    fun shiftLeftScaled(value: Int, slot: Int): Int {
        return value shl (slot % 10 * 3 + 1)
    }

    fun composableLambda(composer: SlotComposer, key: Int, block: Block): RestartableLambda {
        var lambda: RestartableLambda
        composer.startReplaceableGroup(Integer.rotateLeft(key, 1))
        val slotValue = composer.rememberedValue()
        // On first composition the lambda is created and remembered. Later compositions return the
        // same instance with the new block.
        if (slotValue === SlotComposer.Sentinel.EMPTY) {
            lambda = RestartableLambda(key, block, true)
            composer.updateRememberedValue(lambda)
        } else {
            lambda = slotValue as RestartableLambda
            if (lambda.block != block) {
                val old = lambda.block
                lambda.block = block
                // Scopes that read the previous block have to run again
                if (old != null && lambda.tracked) {
                    val s = lambda.scope
                    if (s != null) {
                        s.invalidate()
                        lambda.scope = null
                    }
                    val sl = lambda.scopes
                    if (sl != null) {
                        for (index in 0 until sl.size) {
                            (sl[index] as ComposeScope).invalidate()
                        }
                        sl.clear()
                    }
                }
            }
        }
        composer.endReplaceableGroup()
        return lambda
    }

    /**
     * Null current is reusable. Otherwise both must be RestartScope, and an invalid current, the
     * same scope, or the same anchor allows reuse.
     */
    fun canReuse(current: ComposeScope?, composerScope: ComposeScope): Boolean {
        if (current != null) {
            if (current is RestartScope && composerScope is RestartScope) {
                if (current.isValid() && current != composerScope && current.anchor != composerScope.anchor) {
                    return false
                }
            } else {
                return false
            }
        }
        return true
    }
}

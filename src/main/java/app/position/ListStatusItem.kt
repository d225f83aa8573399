package app.position

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import account.data.FPositionData
import ui.content.ButtonRow
import app.core.Outcome
import app.logging.CloseCallback

class ListStatusItem(
    val flag: Boolean,
    val state: Outcome<String, List<FPositionData>>,
    val onRetry: () -> Unit
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * Bits 2 and 4 are added only when the caller left both unset. 4 is used when
     * viewGroup.changed(scope) is true, 2 otherwise.
     */
    override fun invoke(scope: LazyItemScope, viewGroup: Composer, flags: Int) {
        // Skip when the scope is unchanged and the composer allows skipping
        val dirty = if ((flags and 6) == 0) flags or (if (viewGroup.changed(scope)) 4 else 2) else flags

        // 0x13 masks bits 1, 2 and 16. The result equals 18 only when bit 1 is clear and bits 2
        // and 16 are set.
        if ((dirty and 0x13) == 18 && viewGroup.skipping) {
            viewGroup.skipToGroupEnd()
        } else if (!flag) {
            viewGroup.startReplaceableGroup(-1057052339)
            ButtonRow.unlabeled(0, 2, viewGroup, CloseCallback.fillWidth(scope), false)
            viewGroup.endReplaceableGroup()
        } else {
            viewGroup.startReplaceableGroup(-1056868478)
            // This cast assumes state is a Failure whenever flag is true. PositionListBuilder
            // creates this item only in its Failure branch.
            val localMessage = (state as Outcome.Failure<*, *>).message

            ButtonRow.labeled(0, 0, 24, viewGroup, CloseCallback.fillWidth(scope), localMessage, onRetry, false)
            viewGroup.endReplaceableGroup()
        }
    }
}

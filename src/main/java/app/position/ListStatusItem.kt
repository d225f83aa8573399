/*
 * Renders one full-width ButtonRow status row in a lazy list. When flag is false the row is bare;
 * otherwise it shows the failure message and the retry callback.
 */
package app.position

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import account.data.PositionData
import ui.content.ButtonRow
import app.core.Outcome

class ListStatusItem(
    val flag: Boolean,
    val state: Outcome<String, List<PositionData>>,
    val onRetry: () -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        if (!flag) {
            ButtonRow(with(scope) { Modifier.fillParentMaxWidth() })
        } else {
            // State must be an Outcome.Failure whenever flag is true; PositionListBuilder creates
            // this item only for the Failure case.
            val localMessage = (state as Outcome.Failure<*>).message

            ButtonRow(with(scope) { Modifier.fillParentMaxWidth() }, localMessage, onRetry)
        }
    }
}

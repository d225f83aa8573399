/*
 * Click handler that, in the given scope, hides the soft keyboard, waits 100 ms, then reports the
 * item's pair id.
 */
package futures.listing

import account.data.PairData
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LaunchSelectItem(
    private val scope: CoroutineScope,
    private val keyboardController: SoftwareKeyboardController?,
    private val onItemSelected: (String) -> Unit,
    private val item: PairData
) : () -> Unit {
    override fun invoke() {
        // invoke returns at once, and the selection happens later inside the launched coroutine.
        scope.launch {
            keyboardController?.hide()
            delay(100L)
            onItemSelected(item.pairId)
        }
    }
}

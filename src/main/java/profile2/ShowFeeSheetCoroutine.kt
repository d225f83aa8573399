/*
 * Opens the fee sheet of the given ProfileScreenState as a suspending callable object.
 */
package profile2

import kotlinx.coroutines.CoroutineScope

class ShowFeeSheetCoroutine(private val screenState: ProfileScreenState) {
    suspend operator fun invoke(scope: CoroutineScope) {
        screenState.feeSheet.show()
    }
}

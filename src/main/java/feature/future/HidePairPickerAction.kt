/*
 * Callback that hides the pair picker by setting the noInternetVisible flag to false.
 */
package feature.future

class HidePairPickerAction(
    private val receiver: FutureMainContainerState,
) : Function0<Unit> {

    override fun invoke() {
        receiver.noInternetVisible.value = false
        return Unit
    }
}

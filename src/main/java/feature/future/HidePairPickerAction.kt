package feature.future

import kotlin.jvm.internal.FunctionReferenceImpl

class HidePairPickerAction(
    receiver: FutureMainContainerState,
) : FunctionReferenceImpl(
    0, receiver, FutureMainContainerState::class.java, "hidePairPicker", "hidePairPicker()V", 0,
), Function0<Unit> {

    /**
     * This flag is the visibility passed to PairPicker in FuturesScreenContent, so clearing it
     * hides the picker.
     */
    override fun invoke() {
        (receiver as FutureMainContainerState).noInternetVisible.value = false
        return Unit
    }
}

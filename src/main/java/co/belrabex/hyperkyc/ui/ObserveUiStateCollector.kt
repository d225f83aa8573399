package co.belrabex.hyperkyc.ui

import Tl.L_2
import Tl.M_2
import Wl.P_2

class ObserveUiStateCollector(
    private val mainActivity: MainActivity
) {

    /**
     * One UiStateHandler, built once here, receives every state the flow emits.
     */
    suspend operator fun invoke(flowScope: L_2) {
        M_2.e(flowScope)

        // Collect from mainVM.uiStateFlow, handling each emitted UI state
        mainActivity.mainVM.uiStateFlow
            .collect(P_2.a(UiStateHandler(flowScope, mainActivity)))
    }
}

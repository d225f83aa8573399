/*
 * Collects the activity view model's UI state flow, passing each emitted state to a UiStateHandler
 * built from the same scope and activity.
 */
package co.belrabex.hyperkyc.ui

import Wl.P_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class ObserveUiStateCollector(
    private val mainActivity: MainActivity
) {

    suspend operator fun invoke(flowScope: CoroutineScope) {
        // Throws cancellation before collecting if the scope is already cancelled.
        flowScope.ensureActive()

        // Collect from mainVM.uiStateFlow, handling each emitted UI state
        mainActivity.mainVM.uiStateFlow
            .collect(P_2.a(UiStateHandler(flowScope, mainActivity)))
    }
}

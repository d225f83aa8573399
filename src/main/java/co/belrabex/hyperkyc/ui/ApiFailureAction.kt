/*
 * Captures an API failure's response code, activity, call state and data so the failure can be run
 * later as a plain no-argument function.
 */
package co.belrabex.hyperkyc.ui

import co.belrabex.hyperkyc.data.models.result.HyperKycData
import co.belrabex.hyperkyc.ui.models.WorkflowUIState

/**
 * Fails the API flow with the given response code.
 */
class ApiFailureAction(
    private val code: Int,
    private val activity: MainActivity,
    private val apiFlowUIState: WorkflowUIState.ApiCall,
    private val apiData: HyperKycData.APIData
) : kotlin.jvm.functions.Function0<Unit> {

    override operator fun invoke() {
        // Nothing fails at construction; failWithError runs only when invoked.
        failWithError(code, activity, apiFlowUIState, apiData)
    }
}

// Stand-in for the HyperKyc SDK's workflow screen states (SDK core not served).
package co.belrabex.hyperkyc.ui.models

sealed class WorkflowUIState {
    /** The state of a workflow module that calls an API. */
    class ApiCall : WorkflowUIState()
}

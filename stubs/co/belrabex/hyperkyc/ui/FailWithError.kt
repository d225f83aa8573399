// Stand-in for the HyperKyc SDK's failure exit (SDK core not served).
package co.belrabex.hyperkyc.ui

import android.app.Activity
import co.belrabex.hyperkyc.data.models.result.HyperKycData
import co.belrabex.hyperkyc.ui.models.WorkflowUIState

/**
 * Ends the flow after an API module failed with code: the host activity finishes with a result
 * that HyperKyc.Contract reads as "error".
 */
fun failWithError(code: Int, activity: MainActivity, state: WorkflowUIState.ApiCall, apiData: HyperKycData.APIData) {
    activity.setResult(Activity.RESULT_FIRST_USER)
    activity.finish()
}

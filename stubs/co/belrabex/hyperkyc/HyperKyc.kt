// Stand-in for the HyperKyc SDK entry point (SDK core not served). The identity-verification
// service is not present, so the flow ends at once, with no screen, with the result a test set in
// nextResult (the service's decision, answered once) or else an "error" result.
package co.belrabex.hyperkyc

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import co.belrabex.hyperkyc.data.models.HyperKycConfig
import co.belrabex.hyperkyc.data.models.result.HyperKycResult

object HyperKyc {
    @JvmStatic
    var nextResult: HyperKycResult? = null

    class Contract : ActivityResultContract<HyperKycConfig?, HyperKycResult>() {
        override fun getSynchronousResult(context: Context, input: HyperKycConfig?): SynchronousResult<HyperKycResult> =
            SynchronousResult(nextResult?.copy(transactionId = input?.transactionId)?.also { nextResult = null }
                ?: HyperKycResult(HyperKycResult.Status.ERROR, transactionId = input?.transactionId))

        override fun createIntent(context: Context, input: HyperKycConfig?): Intent = Intent()

        override fun parseResult(resultCode: Int, intent: Intent?): HyperKycResult = HyperKycResult(
            if (resultCode == Activity.RESULT_CANCELED) HyperKycResult.Status.USER_CANCELLED else HyperKycResult.Status.ERROR
        )
    }
}

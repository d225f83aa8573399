// Stand-in for the HyperKyc SDK entry point (SDK core not served). The identity-verification
// service is not present, so the flow ends at once with an "error" result and no screen opens.
package co.belrabex.hyperkyc

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import co.belrabex.hyperkyc.data.models.HyperKycConfig
import co.belrabex.hyperkyc.data.models.result.HyperKycResult

object HyperKyc {
    class Contract : ActivityResultContract<HyperKycConfig?, HyperKycResult>() {
        override fun getSynchronousResult(context: Context, input: HyperKycConfig?): SynchronousResult<HyperKycResult> =
            SynchronousResult(HyperKycResult(HyperKycResult.Status.ERROR, transactionId = input?.transactionId))

        override fun createIntent(context: Context, input: HyperKycConfig?): Intent = Intent()

        override fun parseResult(resultCode: Int, intent: Intent?): HyperKycResult = HyperKycResult(
            if (resultCode == Activity.RESULT_CANCELED) HyperKycResult.Status.USER_CANCELLED else HyperKycResult.Status.ERROR
        )
    }
}

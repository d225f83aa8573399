/*
 * Opens the KYC screen that fits the current user. It reads kycStatus, kycFlowType and the account
 * restriction flag from the user repository. When global KYC is disabled and the flow type is not
 * InHouse, it opens KycMainActivity with the status priority. Otherwise an unrestricted account
 * goes to KycActivity, and a restricted one goes back to KycMainActivity.
 */
package app.ui.common2

import android.content.Context
import android.content.Intent
import app.core.orFalse
import app.core.orZeroInt
import kyc.KycType
import ralrevik.application.Ralrevik
import ralrevik.application.data.managers.CountryManager
import ralrevik.application.ui.compose.KycMainActivity
import ralrevik.application.ui.kyc.kycGlobal.KycActivity

object KycNavigator {
    fun openKyc(context: Context) {
        // getData() may return null, so each field is read with a safe call and may itself be
        // null.
        val kycStatus =
            Ralrevik.getInstance().appComponent.userRepository().getData()?.kycStatus
        val kycType =
            Ralrevik.getInstance().appComponent.userRepository()
                .getData()?.kycFlowType
        val lockAccount =
            Ralrevik.getInstance().appComponent.userRepository()
                .getData()?.isAccountRestricted.orFalse()

        if (!CountryManager.getInstance().getConfigHolder().isGlobalKycEnabled() && kycType != KycType.InHouse) {
            val intent: Intent = Intent(
                context,
                KycMainActivity::class.java
            )
            // The "status" extra carries the status priority, or 0 through orZeroInt when there is
            // no status.
            intent.putExtra("status", kycStatus?.priority.orZeroInt())

            context.startActivity(intent)
        } else if (!lockAccount) {
            // KycActivity
            val intent = Intent(context, KycActivity::class.java)
            context.startActivity(intent)
        } else {
            val intent: Intent = Intent(
                context,
                KycMainActivity::class.java
            )
            // Same intent as the first branch, reached when global KYC is on or the flow is
            // InHouse but the account is restricted.
            intent.putExtra("status", kycStatus?.priority.orZeroInt())
            context.startActivity(intent)
        }
    }

    var lastStatus: Int = 0
}

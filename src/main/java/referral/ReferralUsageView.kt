package referral

import app.ui.base.BaseNavigator
import ralrevik.application.data.models.referral.ReferralUsage
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse

interface ReferralUsageView : BaseNavigator {

    /**
     * Called only when the response status is Success.
     */
    fun onReferralUsageReceived(response: NewApiServerResponse<ReferralUsage>)
}

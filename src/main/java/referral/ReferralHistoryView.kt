/*
 * Navigator callback that ReferralHistoryObserver uses to hand a successful referral history
 * response to the screen.
 */
package referral

import app.ui.base.BaseNavigator
import ralrevik.application.data.models.referral.ReferralHistory
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse

interface ReferralHistoryView : BaseNavigator {

    fun onReferralHistoryReceived(response: NewApiServerResponse<List<ReferralHistory>>)
}

/*
 * Receives the referral history response for ReferralHistoryPresenter. It routes the response to
 * the presenter's navigator by status code and clears the presenter's loading flag on success and
 * on error alike.
 */
package referral

import io.reactivex.rxjava3.observers.DisposableSingleObserver
import text.StringUtils
import ralrevik.application.R
import ralrevik.application.Ralrevik
import ralrevik.application.data.models.referral.ReferralHistory
import ralrevik.application.data.remote.apimanager.ApiResultCode
import ralrevik.application.data.remote.apimanager.ResponseCode
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse

class ReferralHistoryObserver(private val presenter: ReferralHistoryPresenter) :
    DisposableSingleObserver<NewApiServerResponse<List<ReferralHistory>>>() {
    /**
     * Errors only clear the loading flag, and the navigator is not told.
     */
    override fun onError(e: Throwable) {
        presenter.isLoading.set(false)
    }

    override fun onSuccess(response: NewApiServerResponse<List<ReferralHistory>>) {
        // Checks run in order: success delivers the response, no-record shows the description as a
        // message, any other non-empty description is shown as an error, and otherwise a generic
        // unexpected-error string is used.
        when {
            response.statusCode == ResponseCode.Success.value ->
                presenter.navigator?.onReferralHistoryReceived(response)

            response.statusCode == ApiResultCode.NoRecordFound.value ->
                presenter.navigator?.showMessage(response.statusDescription)

            !StringUtils.isNullOrEmpty(response.statusDescription) ->
                presenter.navigator?.onError(response.statusDescription)

            else ->
                presenter.navigator?.onError(
                    Ralrevik.getInstance().getString(R.string.alert_msg_unexpected_error)
                )

        }
        presenter.isLoading.set(false)
    }
}

/*
 * Runs a deferred action against an activity picked by an integer id, so a view or Handler can
 * post it to run later. Id 0 treats the target as the history screen and requests its next page of
 * all transfer types; other ids treat it as the KYC screen.
 */
package app.portfolio.history

import app.ui.base.BaseActivity
import ralrevik.application.data.remote.apimanager.TransferType
import ralrevik.application.ui.kyc.kycGlobal.KycActivity
import ralrevik.application.ui.main.ui.portfolio.history.PortfolioHistoryActivity

class ActivityActionRunnable(
    private val target: BaseActivity,
    private val actionId: Int
) : Runnable {
    override fun run() {
        // 0 loads the next history page; any other id continues the KYC flow
        when (actionId) {
            0 -> {
                val activity = target as PortfolioHistoryActivity
                // The page is incremented before the request, so the request is for the following
                // page; with no presenter the counter still advances and nothing is loaded.
                activity.page++
                val presenter = activity.mPresenter
                if (presenter != null) {
                    val currencySymbol = activity.currencySymbol
                    val request = TransferType.ALL
                    presenter.loadPortfolioHistory(currencySymbol!!, activity.page, activity.pageSize, request.value)
                }
            }
            else -> (target as KycActivity).showKycStep()
        }
    }
}

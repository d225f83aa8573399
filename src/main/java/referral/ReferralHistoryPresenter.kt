package referral

import androidx.databinding.ObservableField
import apicalls.ReferralHistoryCall
import apicalls.SingletonHolder
import app.ui.base.BaseViewModel

class ReferralHistoryPresenter : BaseViewModel<ReferralHistoryView>() {
    val isLoading = ObservableField(false)

    init {
        val observableEmployeeBenefits = ObservableField(false)
        val observableHasMoreReferrals = ObservableField(false)
    }


    fun fetchReferralHistory(pageIndex: Int, pageSize: Int, hasMore: Boolean) {
        // Only paged loads with more data pending turn the loading flag on.
        // ReferralHistoryObserver clears it.
        if (hasMore)
            isLoading.set(true)
        SingletonHolder.getInstance()
        // pageIndex and pageSize go straight into the request.
        val referralHistoryCall = Rj.b_2(ReferralHistoryCall(pageIndex, pageSize))
            .d(Xj.a_2.b)
            .b(Ij.a_2.a())
        val observer = ReferralHistoryObserver(this)
        referralHistoryCall.a(observer)
        compositeDisposable.add(observer)
    }
}

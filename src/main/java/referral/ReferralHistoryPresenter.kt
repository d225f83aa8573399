/*
 * Requests one page of referral history. The call runs on the IO scheduler and the result is
 * delivered on the main thread to a ReferralHistoryObserver. That observer reports to the
 * navigator and clears isLoading, and it is added to the inherited disposables.
 */
package referral

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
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
        // The loading flag is raised only when hasMore is true, but the observer clears it on
        // every outcome.
        if (hasMore)
            isLoading.set(true)
        SingletonHolder.getInstance()
        val referralHistoryCall = Single.fromCallable(ReferralHistoryCall(pageIndex, pageSize))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = ReferralHistoryObserver(this)
        referralHistoryCall.subscribe(observer as io.reactivex.rxjava3.core.SingleObserver<Any?>)
        disposables.add(observer)
    }
}

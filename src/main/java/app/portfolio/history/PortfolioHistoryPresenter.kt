/*
 * Loads one page of fiat payment history. A FiatHistoryTask built from the currency, page, page
 * size and payment type runs on the IO scheduler, and its result is delivered on the main thread
 * to a PaymentsObserver that reports to this presenter's view. The observer is added to
 * disposables so it is cleared along with the presenter's other subscriptions.
 */
package app.portfolio.history

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import apicalls.FiatHistoryTask
import apicalls.SingletonHolder
import app.ui.base.BasePresenter

class PortfolioHistoryPresenter<V : PaymentsView> : BasePresenter<V>() {

    fun loadPortfolioHistory(
        currencyCode: String,
        pageNumber: Int,
        pageSize: Int,
        paymentType: Int
    ) {
        if (isViewAttached()) {
            view!!.hideProgress()
        }
        SingletonHolder.getInstance()
        val task = FiatHistoryTask(
            currencyCode,
            pageNumber,
            pageSize,
            paymentType
        )
        val single = Single.fromCallable(task)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // The cast to PaymentsView is unchecked since V is erased; the observer uses only
        // PaymentsView methods.
        val singleObserver = PaymentsObserver(this as PortfolioHistoryPresenter<PaymentsView>)
        single.subscribe(singleObserver)
        disposables.add(singleObserver)
    }
}

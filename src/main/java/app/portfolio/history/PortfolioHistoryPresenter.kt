package app.portfolio.history

import apicalls.FiatHistoryTask
import apicalls.SingletonHolder
import app.ui.base.BasePresenter

class PortfolioHistoryPresenter<V : PaymentsView> : BasePresenter<V>() {

    /**
     * Requests one page of fiat history. The result reaches the view through PaymentsObserver,
     * which is registered in disposables.
     */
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
        val single = Rj.b_2(task)
            .d(Xj.a_2.b)
            .b(Ij.a_2.a())
        // Because of erasure this cast never fails. The bound on V guarantees it is a
        // PaymentsView.
        val singleObserver = PaymentsObserver(this as PortfolioHistoryPresenter<PaymentsView>)
        single.a(singleObserver)
        disposables.add(singleObserver)
    }
}

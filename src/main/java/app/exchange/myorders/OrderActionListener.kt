/*
 * Handles the two row actions of the my-orders list for a `MyOrdersFragment`. A click on an
 * executed order fetches its summary off the main thread and delivers it to an
 * `OrderSummaryCallback`. A cancel click opens a `CancelOrderDialog` whose clicks go back to the
 * fragment. Both actions ignore clicks while the list is empty.
 */
package app.exchange.myorders

import apicalls.PinSettlementKycTask
import apicalls.SingletonHolder
import app.ui.adapter.MyOrdersAdapter
import app.ui.fees.CancelOrderDialog
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import ralrevik.application.ui.exchange.presenters.OrderSummaryCallback

class OrderActionListener(owner: MyOrdersFragment) :
	MyOrdersAdapter.OrderActionListener {
	val owner: MyOrdersFragment
	override fun onExecutedOrderClick(i: Int) {
		owner.myOrders.let {
			if (it.size > 0) {
				val myOrder = it[i]
				val presenter = owner.mPresenter
				if (presenter != null) {
					val id = myOrder.orderId.toString()
					// Progress is shown before the request starts.
					presenter.view.showProgress()
					val disposables = presenter.disposables
					SingletonHolder.getInstance()
					// the second argument selects which request the task runs
					val single = Single.fromCallable(PinSettlementKycTask(id, 1))
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
					val callback = OrderSummaryCallback(presenter)
					single.subscribe(callback)
					// The callback is added to the presenter's disposables, so clearing them also
					// drops this request.
					disposables.add(callback)
				}
			}
		}
	}

	override fun onCancelClick(i: Int) {
		owner.myOrders.let {
			if (it.size > 0) {
				val order = it[i]
				// The chosen order and the dialog are kept on the fragment, which is also the
				// dialog's click listener.
				owner.myOrder = order
				val dialog = CancelOrderDialog(
					owner.requireActivity(),
					order
				)
				owner.cancelOrderDialog = dialog
				dialog.clickListener = owner
				dialog.show()
			}
		}
	}

	init {
		this.owner = owner
	}
}

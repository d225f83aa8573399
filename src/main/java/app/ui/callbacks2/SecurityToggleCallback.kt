/*
 * Handles dialog buttons for the SecurityCenterActivity switch, using the same one-second debounce
 * on activity.lastUpdated. The positive handler resyncs the switch through refreshTxSwitch. The
 * negative handler forces the switch on. If the presenter's view is attached and the network is
 * up, it then runs ApiCallTask("true", "", 1) off the main thread and hands the outcome to
 * TransactionStatusCallback.
 */
package app.ui.callbacks2

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import android.os.SystemClock
import app.ui.dialog2.SimpleMessageDialog
import ralrevik.application.data.remote.apimanager.ApiManager
import app.tasks.ApiCallTask
import app.mvp.TransactionStatusCallback
import ralrevik.application.ui.activity.SecurityCenterActivity
import ralrevik.application.utils.NetworkUtils

class SecurityToggleCallback(private val activity: SecurityCenterActivity) : SimpleMessageDialog.Listener {


        override fun onPositive() {

                if (SystemClock.elapsedRealtime() - activity.lastUpdated < 1000) {
                        return
                }
                activity.lastUpdated = SystemClock.elapsedRealtime()
                // Detaching first stops the refresh from calling back into the activity.
                activity.binding?.secondToggle?.setOnCheckedChangeListener(null)
                activity.refreshTxSwitch()

                activity.binding?.secondToggle?.setOnCheckedChangeListener(activity)

        }

        override fun onNegative() {
                if (SystemClock.elapsedRealtime() - activity.lastUpdated < 1000) {
                        return
                }
                activity.lastUpdated = SystemClock.elapsedRealtime()


                activity.binding?.secondToggle?.setOnCheckedChangeListener(null)
                // The switch shows on without running the activity's change handler.
                activity.binding?.secondToggle?.isChecked = true
                activity.binding?.secondToggle?.setOnCheckedChangeListener(activity)

                val presenter = activity.presenter
                // With no presenter or a detached view, nothing else happens, but the switch stays
                // checked.
                if (presenter != null && presenter.isViewAttached) {
                        if (!NetworkUtils.isNetworkAvailable()) {
                                presenter.view.showMessage("No Internet Connection")
                        } else {
                                presenter.view.showProgress()
                                val disposables = presenter.disposables
                                ApiManager.getInstance()
                                val request = ApiCallTask("true", "", 1)
                                // fromCallable runs the task at subscription time on the io
                                // scheduler; observeOn delivers the result on the main thread,
                                // where the observer can touch the view.
                                val single = Single.fromCallable(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                val observer = TransactionStatusCallback(presenter)
                                single.subscribe(observer)
                                // Adding the observer to the presenter's composite lets clearing
                                // that composite cancel a pending request.
                                disposables.add(observer)
                        }
                }



        }
}

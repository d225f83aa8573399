/*
 * Sends a request that skips the video step and tells the view when the server accepts it.
 * skipVideo passes its string and the fixed value 2 to PinSettlementKycTask. The task runs on the
 * io scheduler and its result is observed on the main thread. Unlike the other presenters, it
 * shows no progress, so neither callback hides any.
 */
package app.presenters

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import apicalls.PinSettlementKycTask
import apicalls.SingletonHolder
import app.ui.base.BasePresenter
import ralrevik.application.data.remote.apimanager.ResponseCode
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse

class SkipVideoPresenter<V : SkipVideoView> : BasePresenter<V>() {

    fun skipVideo(skipVideo: String) {
        SingletonHolder.getInstance()
        val observer = object : DisposableSingleObserver<Any>() {
                    override fun onError(e: Throwable) {
                        if (isViewAttached()) {
                            if (e.message != null) {
                                view.showMessage(e.message!!)
                            }
                        }
                    }

                    override fun onSuccess(value: Any) {
                        val response = value as NewApiServerResponse<*>
                        // A non-Success status shows the server's description instead of calling
                        // onSkipVideoSuccess.
                        if (response.statusCode == ResponseCode.Success.value) {
                            if (isViewAttached()) {
                                view.onSkipVideoSuccess()
                            }
                        } else {
                            if (isViewAttached()) {
                                view.showMessage(response.statusDescription)
                            }
                        }
                    }
                }
        Single.fromCallable(PinSettlementKycTask(skipVideo, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        // The observer joins the presenter's disposables like the other presenters' observers.
        disposables.add(observer)
    }
}

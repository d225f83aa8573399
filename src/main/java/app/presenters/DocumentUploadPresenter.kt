/*
 * Uploads front and back images for a user document off the main thread and hands the server's
 * saved-document reply to the view. uploadUserDocument needs both the document enum and the id. It
 * shows progress and subscribes an observer that hides progress on every outcome. That observer
 * then reports either the reply or the status description, and checks isViewAttached before each
 * view call.
 */
package app.presenters

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import apicalls.SaveUserDocumentTask
import apicalls.SingletonHolder
import app.ui.base.BasePresenter
import ralrevik.application.data.remote.apimanager.ResponseCode
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse
import ralrevik.application.data.remote.apimanager.responses.SaveUserDocResponse

class DocumentUploadPresenter<V : DocumentUploadView> : BasePresenter<V>() {

    fun uploadUserDocument(
        docEnum: Int?,
        docId: Int?,
        frontImage: String,
        backImage: String
    ) {
        view.showProgress()
        // A missing enum or id ends the call at once: progress is shown and hidden again and no
        // request is sent.
        if (docEnum == null || docId == null) {
            view.hideProgress()
            return
        }
        SingletonHolder.getInstance()
        val observer = object : DisposableSingleObserver<Any>() {
                override fun onError(e: Throwable) {
                    if (isViewAttached()) {
                        view.hideProgress()
                        e.message?.let {
                            view.showMessage(it)
                        }
                    }
                }

                override fun onSuccess(value: Any) {
                    val response = value as NewApiServerResponse<*>
                    if (isViewAttached()) {
                        view.hideProgress()
                    }
                    val body = response.data
                    // A reply with null data counts as a failure even when its status code is
                    // Success, so onUserDocSaved never gets null.
                    if (body == null || response.statusCode != ResponseCode.Success.value) {
                        if (isViewAttached()) {
                            view.showMessage(response.statusDescription)
                        }
                        return
                    }
                    if (isViewAttached()) {
                        view.onUserDocSaved(body as SaveUserDocResponse)
                    }
                }
            }
        // SaveUserDocumentTask takes front image, enum, id and back image in that order, which
        // differs from this method's parameter order.
        Single.fromCallable(
            SaveUserDocumentTask(
                frontImage,
                docEnum,
                docId,
                backImage
            )
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        // The observer is kept in disposables together with the presenter's other subscriptions.
        disposables.add(observer)
    }

}

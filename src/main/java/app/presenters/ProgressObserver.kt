/*
 * Shared single-result observer for an ActionView presenter. On a result it hides progress. It
 * then calls onActionSuccess when the status code is Success and otherwise shows the status
 * description. An error hides progress and shows the exception message when there is one. Each
 * view call first checks presenter.isViewAttached.
 */
package app.presenters

import io.reactivex.rxjava3.observers.DisposableSingleObserver
import ralrevik.application.data.remote.apimanager.ResponseCode
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse

class ProgressObserver(val presenter: ProgressPresenter<ActionView>) : DisposableSingleObserver<Any>() {
    override fun onSuccess(value: Any) {
        val response = value as NewApiServerResponse<*>
        if (presenter.isViewAttached()) {
            presenter.view.hideProgress()
        }
        if (response.statusCode == ResponseCode.Success.value) {
            if (presenter.isViewAttached()) {
                presenter.view.onActionSuccess()
            }
        } else {
            if (presenter.isViewAttached()) {
                presenter.view.showMessage(response.statusDescription)
            }
        }
    }

    override fun onError(e: Throwable) {
        if (presenter.isViewAttached()) {
            presenter.view.hideProgress()
            // A null message leaves the error unreported beyond hiding progress.
            if (e.message != null) {
                presenter.view.showMessage(e.message!!)
            }
        }
    }

}

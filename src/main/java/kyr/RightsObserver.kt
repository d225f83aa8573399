package kyr

import io.reactivex.rxjava3.observers.DisposableSingleObserver
import ralrevik.application.data.remote.apimanager.responses.DSARRightList

/**
 * Delivers the CoinOrDsarListCall(1) result to the attached KyrView. Written for this build.
 * A failed call is passed on as a null list, which KyrActivity ignores (like DsarCallback,
 * nothing is shown for it).
 */
class RightsObserver(val presenter: KyrPresenter<out KyrView>) : DisposableSingleObserver<Any>() {
    override fun onSuccess(value: Any) {
        if (presenter.isViewAttached()) {
            presenter.view.onRightsLoaded(value as? DSARRightList)
        }
    }

    override fun onError(e: Throwable) {
        if (presenter.isViewAttached()) {
            presenter.view.onRightsLoaded(null)
        }
    }
}

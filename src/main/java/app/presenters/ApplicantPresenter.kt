/*
 * Runs a profile save call for a country, state and resident flag off the main thread and shows
 * the applicant name from the reply. fetchApplicant shows progress, then subscribes an observer
 * that hides progress on every outcome and reports either the name or the server's status
 * description. Every view call inside the observer checks isViewAttached, because the result can
 * arrive after the view has gone.
 */
package app.presenters

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import apicalls.SaveProfileCall
import apicalls.SingletonHolder
import app.ui.base.BasePresenter
import ralrevik.application.data.remote.apimanager.ResponseCode
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse
import ralrevik.application.data.remote.apimanager.responses.SaveProfileResponse

class ApplicantPresenter<V: ApplicantView>: BasePresenter<V>() {

    fun fetchApplicant(countryId: Int, stateId: Int, isResident: Int) {
        view.showProgress()
        SingletonHolder.getInstance()
        val observer = object : DisposableSingleObserver<Any>() {
                override fun onSuccess(value: Any) {
                    // Any value that is not a NewApiServerResponse makes this cast throw.
                    val response = value as NewApiServerResponse<*>
                    // Progress is hidden before the status check, so it ends whether the server
                    // reports success or failure.
                    if (isViewAttached()) {
                        view.hideProgress()
                    }
                    if (response.statusCode == ResponseCode.Success.value) {
                        if (isViewAttached()) {
                            val saveProfileResponse = response.data as SaveProfileResponse
                            // A missing applicantDetails or applicant yields an empty name rather
                            // than an error message.
                            val applicantName = saveProfileResponse.applicantDetails?.applicant
                                ?: ""
                            view.showApplicantName(applicantName)
                        }
                    } else {
                        if (isViewAttached()) {
                            view.showMessage(response.statusDescription)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if (isViewAttached()) {
                        view.hideProgress()
                        // An exception without a message hides progress and shows nothing.
                        if (e.message != null) {
                            view.showMessage(e.message!!)
                        }
                    }
                }

            }
        // The call runs on the io scheduler and its result is delivered on the Android main
        // thread, where the view may be touched.
        Single.fromCallable(SaveProfileCall(countryId, stateId, isResident))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        // The observer is added to the presenter's disposables so it is kept with the presenter's
        // other subscriptions.
        disposables.add(observer)
    }

}

package app.network

import io.reactivex.rxjava3.observers.DisposableSingleObserver

/**
 * Observer of an API call made with Single.fromCallable: the screen callbacks receive the raw
 * response object in onSuccess (and cast it themselves) or the failure in onError. Being
 * disposable, it is added to the view model's disposables after subscribing.
 */
abstract class ResponseObserver : DisposableSingleObserver<Any>()

package observers

import io.reactivex.rxjava3.observers.DisposableSingleObserver

/**
 * The observer the legacy REST callbacks extend: it receives the parsed response (or the error) of one
 * Single request and can be added to a CompositeDisposable.
 */
abstract class ApiObserver<T : Any> : DisposableSingleObserver<T>()

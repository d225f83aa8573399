/*
 * Turns clicks on one View into an RxJava stream of Unit values. subscribeActual must run on the
 * main thread; otherwise no listener is set and the observer gets an error. On the main thread,
 * one ClickListener acts as both the observer's Disposable and the view's click listener, and it
 * forwards each click until it is disposed.
 */
package app.clicks

import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import android.os.Looper
import android.view.View

/**
 * Subscribes to a [View] clicks and emits [Unit] when a click happens.
 */
class ViewClickObservable(private val view: View) : Observable<Unit>() {

    override fun subscribeActual(observer: Observer<in Unit>) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            val d = Disposable.empty()
            // The observer gets a Disposable before onError because the Observer contract requires
            // onSubscribe to come first.
            observer.onSubscribe(d)
            observer.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
            return
        }

        val clickListener = ClickListener(view, observer)
        // onSubscribe is called before the listener is attached, so an observer that disposes at
        // once never receives a click.
        observer.onSubscribe(clickListener)
        view.setOnClickListener(clickListener)
    }

    internal class ClickListener(private val view: View, private val observer: Observer<in Unit>) :
        MainThreadDisposable(), View.OnClickListener {

        override fun onClick(v: View) {
            // isDisposed reports whether this listener has been disposed
            if (!isDisposed) {
                observer.onNext(Unit)
            }
        }

        override fun onDispose() {
            view.setOnClickListener(null)
        }
    }
}

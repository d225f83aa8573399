package app.clicks

import Hj.a_2
import Jj.d_2
import Jj.h_2
import Kj.e_2
import android.os.Looper
import android.view.View

/**
 * Subscribes to a [View] clicks and emits [Unit] when a click happens.
 */
class ViewClickObservable(private val view: View) : d_2<Unit>() {

    override fun d(observer: h_2<in Unit>) {
        // View listeners are only attached on the main thread; other threads get an
        // IllegalStateException through onError and no listener.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            val d = e_2(Oj.a_2.b)
            observer.a(d)
            observer.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
            return
        }

        // A View holds one OnClickListener, so a later subscription on the same view replaces this
        // one.
        val clickListener = ClickListener(view, observer)
        observer.a(clickListener)
        view.setOnClickListener(clickListener)
    }

    internal class ClickListener(private val view: View, private val observer: h_2<in Unit>) :
        a_2(), View.OnClickListener {

        override fun onClick(v: View) {
            // a() reports whether this listener has been disposed
            if (!a()) {
                observer.b(Unit)
            }
        }
    }
}

/*
 * Maps each string to an Observable emitting the result of a task built from it, via
 * Single.fromCallable.
 */
package ralrevik.application.data.remote.apimanager

import io.reactivex.rxjava3.core.Single
import io.reactivex.functions.Function

object StringToObservableMapper : Function<String, Any> {
    override fun apply(responseHistory: String): Any {
        Xn.K_2.a()
        val task = Xn.m_2(responseHistory, 3)
        return Single.fromCallable(task).toObservable()
    }
}

/*
 * RxJava error consumer that discards every Throwable passed to it.
 */
package ralrevik.application.data.remote.apimanager

import io.reactivex.functions.Consumer

object ErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        //silently ignore errors
    }
}

/*
 * RxJava consumer that accepts Unit results and does nothing with them.
 */
package ralrevik.application.data.remote.apimanager

import io.reactivex.functions.Consumer

object UnitResultConsumer : Consumer<Unit> {
    override fun accept(it: Unit) {
    }
}

/*
 * Lazily builds the syncData log prefix from the controller's logTag.
 */
package cards.core

import kotlin.jvm.functions.Function0

internal class SyncDataLog(private val controller: CardsBusinessLogic) : Function0<String> {
    override fun invoke() = "${controller.logTag} syncData() : "
}

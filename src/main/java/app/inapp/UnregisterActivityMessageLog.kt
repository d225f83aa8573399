/*
 * Stateless singleton that returns the same fixed unRegisterActivity() prefix string each time it
 * is invoked.
 */
package app.inapp

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object UnregisterActivityMessageLog : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any =
        "InApp_8.2.0_InAppModuleManager unRegisterActivity() : "
}

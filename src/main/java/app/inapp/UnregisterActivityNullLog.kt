/*
 * Stateless singleton that returns a fixed unRegisterActivity() "setting null" string each time it
 * is invoked.
 */
package app.inapp

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object UnregisterActivityNullLog : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any =
        "InApp_8.2.0_InAppModuleManager unRegisterActivity() : setting null"
}

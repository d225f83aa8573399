/*
 * Builds a fixed-prefix removeVisibleNudgePosition() string when invoked, ending with the string
 * form of the given InAppPosition.
 */
package app.inapp

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import position.InAppPosition

class RemoveVisibleNudgePositionLog(
    val position: InAppPosition,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any =
        "InApp_8.2.0_InAppModuleManager removeVisibleNudgePosition() : Removing from position: $position"
}

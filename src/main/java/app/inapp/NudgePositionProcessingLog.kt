/*
 * Builds an isNudgePositionProcessing() string only when invoked. It joins a fixed module prefix,
 * the InAppPosition's string form and the isNudgeProcessing flag, which prints as true or false.
 */
package app.inapp

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import position.InAppPosition

class NudgePositionProcessingLog(
    val position: InAppPosition,
    val isNudgeProcessing: Boolean,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any =
        "InApp_8.2.0_InAppModuleManager isNudgePositionProcessing(): position: $position: " +
            "isNudgeProcessing: $isNudgeProcessing"
}

/*
 * Builds a showGeneralInApp() string only when invoked, from the GeneralInAppHandler tag and the
 * string form of the chosen InAppMessage.
 */
package app.inapp

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import model.InAppMessage

class SuitableGeneralInAppLog(
    val generalInApp: GeneralInAppHandler,
    val suitableInApp: InAppMessage,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any =
        generalInApp.tag + " showGeneralInApp() : " + "Suitable InApp $suitableInApp"
}

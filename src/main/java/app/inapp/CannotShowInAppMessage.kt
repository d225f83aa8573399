/*
 * Builds, when invoked, the log line saying a triggered in-app can't be shown.
 */
package app.inapp

import kotlin.jvm.functions.Function0

internal class CannotShowInAppMessage(val handler: ViewBuilder) : Function0<String> {
  override fun invoke(): String {
    return "${handler.tag} showTriggeredInApp() : Can't show InApp"
  }
}

/*
 * Builds, when invoked, the log line saying no widget was found for an id during a user-input
 * action.
 */
package app.inapp

import kotlin.jvm.functions.Function0

internal class UserInputNoWidgetMessage(val handler: InAppDisplayer) : Function0<String> {
  override fun invoke(): String {
    return "${handler.tag} userInputAction() : Did not find widget for id"
  }
}

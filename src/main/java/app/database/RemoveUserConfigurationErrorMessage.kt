/*
 * Builds the removeUserConfigurationOnLogout error log prefix from the owner's tag on each call.
 */
package app.database

import app.dispatch.LogMessageBuilder

internal class RemoveUserConfigurationErrorMessage(private val owner: SnackbarUtils) : () -> String {
  override fun invoke(): String =
    LogMessageBuilder.build(StringBuilder(), owner.tag, " removeUserConfigurationOnLogout() : ")
}

/*
 * Builds the getDataPoints empty-cursor log text from the owner's tag on each call.
 */
package app.database

import app.dispatch.LogMessageBuilder

internal class GetDataPointsEmptyCursorMessage(private val owner: SnackbarUtils) : () -> String {
  override fun invoke(): String =
    LogMessageBuilder.build(StringBuilder(), owner.tag, " getDataPoints() : Empty Cursor")
}

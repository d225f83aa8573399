/*
 * Builds, when invoked, the log line for a user-input action aimed at a non-rating view. It passes
 * the tagged prefix to Strings.appendCampaignDetails and returns that call's result.
 */
package app.inapp

import kotlin.jvm.functions.Function0
import app.image.request.InAppCampaign
import text.Strings

internal class RatingViewMismatchMessage(val handler: InAppDisplayer, val payload: InAppCampaign) : Function0<String> {
  override fun invoke(): String {
    val message = StringBuilder()
    return Strings.appendCampaignDetails(payload, message.append("${handler.tag} userInputAction() : given view is not rating, aborting, "))
  }

}

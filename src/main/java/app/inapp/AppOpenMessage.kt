/*
 * Builds, when invoked, the app-open log line, prefixed with the handler's tag.
 */
package app.inapp

import kotlin.jvm.functions.Function0

internal class AppOpenMessage(val handler: CampaignTriggerHandler) : Function0<String> {
  override fun invoke(): String {
    return "${handler.tag} onAppOpen() : "
  }
}

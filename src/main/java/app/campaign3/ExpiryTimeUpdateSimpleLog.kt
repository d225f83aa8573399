/*
 * Lazily builds an expiry-time update log message that carries only the repository tag and method
 * label, without campaign details.
 */
package app.campaign3

import app.dispatch.LogMessageBuilder

class ExpiryTimeUpdateSimpleLog(
    private val handler: LocalRepository,
) : Function0<String> {
    /**
     * Hands a fresh StringBuilder, the tag and the label to LogMessageBuilder.append, and returns
     * whatever string it produces.
     */
    override fun invoke(): String {
        return LogMessageBuilder.append(
            StringBuilder(),
            handler.tag,
            " updateExpiryTimeForCampaign() : ",
        )
    }
}

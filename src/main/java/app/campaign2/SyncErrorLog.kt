package app.campaign2

import app.dispatch.LogMessageBuilder

/**
 * Prefix for a failure while processing the pending campaign ids.
 */
internal class SyncErrorLog(private val owner: SdkSession) : Function0<String> {
    override fun invoke(): String {
        return LogMessageBuilder.buildLogMessage(
            StringBuilder(),
            owner.tag,
            " onSyncComplete() : "
        )
    }
}

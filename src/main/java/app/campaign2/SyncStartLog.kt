package app.campaign2

import app.dispatch.LogMessageBuilder

/**
 * Fixed text written before the pending campaign ids are processed.
 */
internal class SyncStartLog(private val owner: SdkSession) : Function0<String> {
    override fun invoke(): String {
        return LogMessageBuilder.buildLogMessage(
            StringBuilder(),
            owner.tag,
            " onSyncComplete() : processing pending campaigns"
        )
    }
}

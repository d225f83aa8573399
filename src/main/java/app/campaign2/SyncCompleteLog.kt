package app.campaign2

import app.dispatch.LogMessageBuilder

/**
 * Fixed text written after the pending campaign ids were processed.
 */
internal class SyncCompleteLog(private val owner: SdkSession) : Function0<String> {
    override fun invoke(): String {
        return LogMessageBuilder.buildLogMessage(
            StringBuilder(),
            owner.tag,
            " onSyncComplete() : completed"
        )
    }
}

/*
 * Builds the log message for one unparsable inbox message, when invoked.
 */
package inbox.remote

internal class ParseSyncResponseLog(private val parser: ResponseParser) : () -> String {
    override fun invoke(): String {
        return "${parser.logTag} parseSyncResponse() : "
    }
}

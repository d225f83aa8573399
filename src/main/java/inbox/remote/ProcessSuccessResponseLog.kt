/*
 * Builds the log message when a success body fails parsing.
 */
package inbox.remote

internal class ProcessSuccessResponseLog(private val parser: ResponseParser) : () -> String {
    override fun invoke(): String {
        return "${parser.logTag} processSuccessResponse() : "
    }
}

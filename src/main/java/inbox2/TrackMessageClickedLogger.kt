/*
 * A zero-argument function object that returns the same fixed log text on every call.
 */
package inbox2

internal class TrackMessageClickedLogger(val processor: InboxProcessor) : Function0<String> {
    override fun invoke() = "InboxCore_3.0.1_InboxProcessor trackMessageClicked() : "
}

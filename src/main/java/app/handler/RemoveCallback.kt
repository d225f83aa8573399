package app.handler

/**
 * Invoked on cancellation to remove the task from the Handler's callbacks list.
 */
class RemoveCallback(
    @JvmField val dispatcher: HandlerContext,
    block: ResumeTask
) : (Throwable?) -> Unit {
    @JvmField
    val block: Runnable = block

    /**
     * Runs for any cause, including null; removing a callback that is not queued has no effect.
     */
    override fun invoke(cause: Throwable?) {
        dispatcher.handler.removeCallbacks(block)
    }
}

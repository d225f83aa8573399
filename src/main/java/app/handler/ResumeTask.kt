package app.handler

import kotlinx.coroutines.CancellableContinuation


/**
 * Helper task which resumes continuation with a given dispatcher.
 */
class ResumeTask(continuation: CancellableContinuation<Unit>, @JvmField val dispatcher: HandlerContext) : Runnable {
    @JvmField
    val continuation: CancellableContinuation<Unit> = continuation

    /**
     * Posted as a Runnable; the continuation is the receiver when dispatcher.v is called with
     * Unit.
     */
    override fun run() {
        with(continuation) { dispatcher.resumeUndispatched(Unit) }
    }
}

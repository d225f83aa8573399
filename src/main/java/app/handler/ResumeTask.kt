package app.handler

import Tl.l_2
import Tl.m_2

/**
 * Helper task which resumes continuation with a given dispatcher.
 */
class ResumeTask(continuation: m_2<Unit>, @JvmField val dispatcher: HandlerContext) : Runnable {
    @JvmField
    val continuation: l_2<Unit> = continuation

    /**
     * Posted as a Runnable; the continuation is the receiver when dispatcher.v is called with
     * Unit.
     */
    override fun run() {
        with(continuation) { dispatcher.v(Unit) }
    }
}

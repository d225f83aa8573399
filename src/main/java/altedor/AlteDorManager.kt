package altedor

import evaluator.TriggerEvaluatorImpl
import logging.Logger

/**
 * A Manager class for making calls to Trigger Evaluator module.
 * This class will provide a [AlteDorHandler] object which will be used for making calls to the Trigger Evaluator module.
 */
internal object AlteDorManager {

    /**
     * Built once on first access. A null result is cached too, so loading is never retried after a
     * failure.
     */
    val handler = lazy(HandlerFactory)

    private object HandlerFactory : Function0<AlteDorHandler?> {
        override fun invoke(): AlteDorHandler? {
            return try {
                // Any Throwable, such as a missing class or a failed cast, yields null instead of
                // propagating.
                TriggerEvaluatorImpl::class.java.newInstance() as AlteDorHandler
            } catch (e: Throwable) {
                Logger.print(3) { LoadHandlerNotIntegratedLog() }
                null
            }
        }
    }
}

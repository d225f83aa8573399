/*
 * Holds a logger and the fixed tag that CollapsedTypeLog and ExpandedTypeLog prefix.
 */
package richpush.notification

import logger.Logger

internal class PushEvaluator constructor(val logger: Logger) {
    val evaluatorTag: String = "RichPush_5.0.1_Evaluator"
}

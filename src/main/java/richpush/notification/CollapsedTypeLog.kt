/*
 * Lazily builds a log prefix from the evaluator's tag for getCollapsedType().
 */
package richpush.notification

internal class CollapsedTypeLog(private val evaluator: PushEvaluator) : () -> String {
    override fun invoke(): String {
        return "${evaluator.evaluatorTag} getCollapsedType() : "
    }
}

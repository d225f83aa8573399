/*
 * Lazily builds a log prefix from the evaluator's tag for getExpandedType().
 */
package richpush.notification

internal class ExpandedTypeLog(private val evaluator: PushEvaluator) : () -> String {
    override fun invoke(): String {
        return "${evaluator.evaluatorTag} getExpandedType() : "
    }
}

/*
 * Builds the log text on each call: the evaluator's tag followed by a fixed label.
 */
package app.diagnostics

internal class IsFromMoEngagePlatformLog internal constructor(
    private val evaluator: PlatformEvaluator,
) : () -> Any {

    override fun invoke(): Any {
        return buildString {
            append(evaluator.tag)
            append(" isFromMoEngagePlatform() : ")
        }
    }

}

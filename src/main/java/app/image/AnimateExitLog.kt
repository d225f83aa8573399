/*
 * Supplies a fixed log message for the key listener's exit animation step.
 */
package app.image

internal object AnimateExitLog : Function0<Any> {
    override fun invoke(): Any {
        return "InApp_8.2.0_ViewEngineUtils setOnKeyListener() : animate exit"
    }
}

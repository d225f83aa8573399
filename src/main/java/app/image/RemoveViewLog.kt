/*
 * Supplies a fixed key-listener log message that notes a view being removed.
 */
package app.image

internal object RemoveViewLog : Function0<Any> {
    override fun invoke(): Any {
        return "InApp_8.2.0_ViewEngineUtils setOnKeyListener() : removing view"
    }
}

/*
 * Supplies a fixed key-listener log message that notes a back button press.
 */
package app.image

internal object BackPressLog : Function0<Any> {
    override fun invoke(): Any {
        return "InApp_8.2.0_ViewEngineUtils setOnKeyListener() : on back button pressed"
    }
}

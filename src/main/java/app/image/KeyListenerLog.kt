/*
 * Supplies a fixed key-listener log prefix ending in a colon and a space.
 */
package app.image

internal object KeyListenerLog : Function0<Any> {
    override fun invoke(): Any {
        return "InApp_8.2.0_ViewEngineUtils setOnKeyListener() : "
    }


}

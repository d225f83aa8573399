/*
 * Supplies a fixed key-listener log prefix that has no trailing space.
 */
package app.image

internal object KeyListenerPrefixLog : Function0<Any> {
    override fun invoke(): Any {
        return "InApp_8.2.0_ViewEngineUtils setOnKeyListener() :"
    }
}

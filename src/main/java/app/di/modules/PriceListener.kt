/*
 * Listener contract whose onEvent takes a handler that consumes QtPairPrice values.
 */
package app.di.modules

interface PriceListener {
    fun onEvent(event: (QtPairPrice) -> Any?)
    fun showMessage(title: String, message: String)
    fun reset()
}

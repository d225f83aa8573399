package app.di.modules

import app.media.LambdaDispatcher

/**
 * Implementers must provide all three callbacks, since none has a default body.
 */
interface PriceListener {
    fun onEvent(event: LambdaDispatcher)
    fun showMessage(title: String, message: String)
    fun reset()
}

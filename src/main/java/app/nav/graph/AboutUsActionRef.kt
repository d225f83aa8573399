package app.nav.graph

import app.aboutus.AboutUsAction

/**
 * Adapts TradeScreenCallbacks.handleAboutUsActions to a plain function value, one call per action.
 */
class AboutUsActionRef(
    private val callbacks: TradeScreenCallbacks
) : (AboutUsAction) -> Unit {
    override fun invoke(action: AboutUsAction) = callbacks.handleAboutUsActions(action)
}

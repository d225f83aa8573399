/*
 * Wraps TradeScreenCallbacks as a function so that a SecurityAction click reaches
 * onSecurityActionClick.
 */
package app.nav.graph

import profile.security.SecurityAction

/** Forwards a [SecurityAction] to [TradeScreenCallbacks.handleSecurityActions]. */
class SecurityActionRef(private val callbacks: TradeScreenCallbacks) : (SecurityAction) -> Unit {
    override fun invoke(action: SecurityAction) = callbacks.onSecurityActionClick(action)
}

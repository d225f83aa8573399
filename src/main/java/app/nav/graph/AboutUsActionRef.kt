/*
 * Adapts a click on a LegalDocument into TradeScreenCallbacks.onLegalDocumentClick as a plain
 * function.
 */
package app.nav.graph

import app.aboutus.LegalDocument

class AboutUsActionRef(
    private val callbacks: TradeScreenCallbacks
) : (LegalDocument) -> Unit {
    override fun invoke(action: LegalDocument) = callbacks.onLegalDocumentClick(action)
}

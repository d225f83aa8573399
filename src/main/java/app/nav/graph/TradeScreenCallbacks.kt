/*
 * Declares the event callbacks a screen's caller implements. Most take no arguments. The legal
 * document, support action and security action handlers receive the clicked item, onToggle
 * receives a checked flag, and onSelect receives an index.
 */
package app.nav.graph

import app.aboutus.LegalDocument
import app.support.SupportAction
import profile.security.SecurityAction

interface TradeScreenCallbacks {
        fun onBack()
        fun onInfoClick()
        fun onLeverageClick()
        fun onBalanceClick()
        fun onLegalDocumentClick(document: LegalDocument)
        fun onTransferClick()
        fun onRefresh()
        fun onSettingsClick()
        fun onSupportClick()
        fun onStatementClick()
        fun onReferralClick()
        fun onSupportActionClick(action: SupportAction)
        fun onSecurityActionClick(action: SecurityAction)
        fun onLogout()
        fun onSignIn()
    fun onToggle(isChecked: Boolean)

    fun onSelect(index: Int)

}

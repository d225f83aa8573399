package app.portfolio.ui

import ralrevik.application.ui.main.ui.home.models.NewerTokensBottomDialogParams

/** Where the portfolio screen sends the user; PortfolioCallback (switch 1) opens each target. */
object PortfolioNavigation {
    sealed class Action {
        object Send : Action()
        object Receive : Action()
        object Rewards : Action()
        object Buy : Action()
        object Trade : Action()
        object UserStatus : Action()
        object Deposit : Action()
        object Withdraw : Action()
        object History : Action()
        object CreateTicket : Action()
        object OpenAccount : Action()
        class NewerTokens(val params: NewerTokensBottomDialogParams) : Action()
    }
}

/*
 * Holds one snapshot of portfolio screen data: an optional fiat balance, a profit-and-loss summary
 * paired with its coin items, visibility flags, alert and button values, a screen type and an
 * error message.
 */
package ralrevik.application.ui.main.ui.portfolio.models

import ralrevik.application.data.models.wallet.Balance
import ralrevik.application.data.remote.apimanager.responses.UserPNLSummary

/**
 * All fields are nullable and defaulted, so PortfolioState() needs no arguments: visibility starts
 * true, the balance and menu flags start false, and every other field starts null.
 */
data class PortfolioState(
    val fiatBalance: Balance? = null,
    val allVirtualCoinsWithBalancesAndFirebaseData: Pair<UserPNLSummary,List<PortfolioCoinItem>>? = null,
    val visibility: Boolean? = true,
    val isBalanceVisible: Boolean? = false,
    val isMenuVisible: Boolean? = false,
    val alertImage: Int? = null,
    val heading: Int? = null,
    val subHeading: Int? = null,
    val btnLoginSize: Int? = null,
    val btnSignUpSize: Int? = null,
    val btnLoginText: String? = null,
    val btnSignUpText: String? = null,
    val screenType: Int? = null,
    val errorMessage: String? = null
)

/*
 * Maps each NavAction to one navigation call on AppNavigator, going through its helpers, its
 * mainNav, or straight to its navController.
 */
package app.nav

import androidx.navigation.navOptions

/**
 * Because the receiver is sealed, this when must cover every variant, so a new NavAction needs a
 * branch here before the code compiles.
 */
fun NavAction.handle(appState: AppNavigator) {
    when (this) {
        is NavAction.Detail -> appState.navigateToDetail(pairId!!)
        NavAction.Chart -> appState.navController.navigate(Route.ChartRoute.path) {}
        NavAction.Back -> appState.navController.popBackStack()
        is NavAction.OnLong -> appState.navigateToTrade(pairId)
        is NavAction.OnShort -> appState.navigateToTrade(pairId)
        NavAction.Wallet -> {
            appState.navigateToWallet()
        }
        NavAction.Bank -> appState.mainNav.navigateToAddBank()
        NavAction.Kyc -> appState.mainNav.navigateToKyc()
        NavAction.KycDetail -> appState.mainNav.navigateToKycDetail()
        NavAction.RaiseTicket -> appState.mainNav.navigateToRaiseTicket()
        // Uses a literal route string with empty options rather than a Route path.
        NavAction.Transaction -> appState.navController.navigate(
            "transaction",
            navOptions = navOptions {}
        )
        NavAction.Deposit -> appState.mainNav.navigateToDeposit()
    }
}

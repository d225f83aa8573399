package app.jalterel.nav

import androidx.navigation.navOptions
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import ui2.BrowserLauncher

fun NavDestination.handleEvent(state: TradeNavigator) {
    when (this) {
        NavDestination.BackDestination -> {
            // Back on the listing leaves quick trade for My Account instead of popping. The check
            // compares the exact route string.
            if (state.navController.currentBackStackEntry?.destination?.route == QtRoute.Home.path) {
                state.mainNav.navigateToMyAccount()
            } else {
                state.navController.popBackStack()
            }
        }

        NavDestination.BankDestination -> state.mainNav.navigateToBank()
        NavDestination.DepositDestination -> state.mainNav.navigateToDeposit()
        NavDestination.KycDestination -> state.mainNav.navigateToKyc()
        NavDestination.LoginDestination -> state.mainNav.navigateToLogin()
        NavDestination.MyAccountDestination -> state.mainNav.navigateToMyAccount()
        NavDestination.RaiseTicketDestination -> state.mainNav.navigateToRaiseTicket()
        NavDestination.RegistrationDestination -> state.mainNav.navigateToRegistration()
        NavDestination.VerifyEmailDestination -> state.mainNav.navigateToVerifyEmail()
        NavDestination.ViewDetailsDestination -> state.mainNav.navigateToViewDetails()
        NavDestination.ListingDestination -> {
            state.navController.navigate(
                QtRoute.Home.path,
                navOptions {
                    // Clears this graph's entries down to its root, so the listing does not stack
                    // on earlier screens.
                    popUpTo(state.navController.graph.id)
                }
            )
        }

        NavDestination.SearchDestination -> {
            state.navController.navigate(QtRoute.Search.path) {
                // Avoids pushing a second Search when it is already on top.
                launchSingleTop = true
            }
        }

        is NavDestination.OrderHistoryDestination -> {
            state.mainNav.navigateToOrderHistory(
                tabType = this.type,
                pair = this.pair
            )
            // Chart then opens for the same pair, using its second hyphen-separated part as the
            // quote currency: "BTC-INR" gives "INR". A pair without a hyphen throws here.
            if (this.removeStack) {
                state.navigateToChart(
                    this.pair,
                    this.pair.split("-")[1]
                )
            }
        }

        is NavDestination.QtGraphDestination -> {
            state.navigateToChart(
                this.pair,
                this.quoteCurrency,
            )
        }

        is NavDestination.BuySellDestination -> {
            state.navigateToTrade(
                this.pair,
                this.side
            )
        }

        is NavDestination.CryptoHistoryDestination -> {
            state.mainNav.navigateToCryptoHistory(this.tradeCurrency)
        }

        NavDestination.ExpressCoinBlogDestination -> {
            // The URL is read from Remote Config on each tap, so it can change without an app
            // update.
            val blogUrl = Firebase.remoteConfig.getString("express_coin_blog_url")
            BrowserLauncher.openCustomTab(
                state.context,
                blogUrl
            )
        }

        is NavDestination.SendReceiveDestination -> {
            state.mainNav.navigateToSendReceive(
                this.screenType,
                this.tradeCurrency
            )
        }
    }
}

/*
 * Turns each NavDestination event into navigation on a TradeNavigator. Most cases delegate to
 * mainNav. Back, Listing and Search act on the local navController, chart and trade cases use the
 * navigator's helpers, and the blog case opens a browser tab. Screens in QtNavHost send their
 * events here through their callbacks.
 */
package app.jalterel.nav

import androidx.navigation.navOptions
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import ui2.openCustomTab

fun NavDestination.handleEvent(state: TradeNavigator) {
    when (this) {
        NavDestination.Back -> {
            // Home is treated as the root. Back there goes to the account screen instead of
            // popping, and anywhere else it pops one entry.
            if (state.navController.currentBackStackEntry?.destination?.route == QtRoute.Home.path) {
                state.mainNav.navigateToMyAccount()
            } else {
                state.navController.popBackStack()
            }
        }

        NavDestination.Bank -> state.mainNav.navigateToBank()
        NavDestination.Deposit -> state.mainNav.navigateToDeposit()
        NavDestination.KYC -> state.mainNav.navigateToKyc()
        NavDestination.Login -> state.mainNav.navigateToLogin()
        NavDestination.MyAccount -> state.mainNav.navigateToMyAccount()
        NavDestination.RaiseTicket -> state.mainNav.navigateToRaiseTicket()
        NavDestination.Registration -> state.mainNav.navigateToRegistration()
        NavDestination.VerifyEmail -> state.mainNav.navigateToVerifyEmail()
        NavDestination.ViewDetails -> state.mainNav.navigateToViewDetails()
        NavDestination.Listing -> {
            state.navController.navigate(
                QtRoute.Home.path,
                navOptions {
                    // Clears every destination in the graph off the back stack before pushing
                    // Home, so Home becomes the only screen left.
                    popUpTo(state.navController.graph.id)
                }
            )
        }

        NavDestination.Search -> {
            state.navController.navigate(QtRoute.Search.path) {
                // Reuses a Search entry already on top of the stack instead of stacking a second
                // copy on repeated taps.
                launchSingleTop = true
            }
        }

        is NavDestination.OrderHistory -> {
            state.mainNav.navigateToOrderHistory(
                tabType = this.type,
                pair = this.pair
            )
            // With removeStack set, a chart is opened after the order history. Its quote currency
            // is the second hyphen-separated part of the pair, so "BTC-INR" gives "INR". A pair
            // with no hyphen makes the index throw.
            if (this.removeStack) {
                state.navigateToChart(
                    this.pair,
                    this.pair.split("-")[1]
                )
            }
        }

        is NavDestination.QtGraph -> {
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

        is NavDestination.CryptoHistory -> {
            state.mainNav.navigateToCryptoHistory(this.tradeCurrency)
        }

        NavDestination.ExpressCoinBlog -> {
            // The address is read from Remote Config on each tap, so it follows the last activated
            // values.
            val blogUrl = Firebase.remoteConfig.getString("express_coin_blog_url")
            state.context.openCustomTab(
                blogUrl
            )
        }

        is NavDestination.SendReceive -> {
            state.mainNav.navigateToSendReceive(
                this.screenType,
                this.tradeCurrency
            )
        }
    }
}

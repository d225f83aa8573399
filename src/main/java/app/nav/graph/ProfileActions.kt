/*
 * Maps each Destination onto one navigation effect for the profile area, using the
 * ProfileNavigator passed in. Some cases call into the app-wide AccountNavigator, some push a
 * ProfileRoute onto the local NavHostController, and a few publish an analytics event first. A
 * Destination with no branch falls through to the else case and nothing happens.
 */
package app.nav.graph

import ui2.ContactType

fun Destination.handleAction(state: ProfileNavigator) {
    when (this) {
        Destination.AboutUs -> {
            // The analytics event is published before navigating, tagged with the field pair
            // "Profile" and "From", the same as the Security, Statement and BeldeNor branches.
            state.analytics.publish(event = "About Acme", setup = { addField("Profile", "From") })
            state.navController.navigate(ProfileRoute.AboutUs.route)
        }
        Destination.Bank -> state.mainAppNavigator.launchBankWebView()
        Destination.Brave -> state.mainAppNavigator.launchBraveRewards()
        Destination.Fees -> state.mainAppNavigator.launchFeeTiers(isVip = false)
        Destination.Kyc -> state.mainAppNavigator.launchKyc()
        Destination.Login -> state.mainAppNavigator.logout()
        Destination.SignUp -> state.mainAppNavigator.launchAppSettings()
        Destination.Logout -> state.mainAppNavigator.clearLocalData()
        Destination.Notification -> state.navController.navigate(ProfileRoute.Notification.route)
        Destination.Order -> state.mainAppNavigator.launchOrderHistory()
        // Passes false, so the details screen opens without clearing the back stack, and
        // ProfileLambda then only sets launchSingleTop.
        Destination.ProfileDetail -> state.openDetails(emailUpdate = false)
        // RaiseTicket and Support both resolve to the same Support route.
        Destination.RaiseTicket -> state.navController.navigate(ProfileRoute.Support.route)
        Destination.Security -> {
            state.analytics.publish(
                event = "Security Centre",
                setup = { addField("Profile", "From") }
            )
            state.navController.navigate(ProfileRoute.Security.route)
        }
        Destination.Statement -> {
            state.analytics.publish(
                event = "Statement",
                setup = { addField("Profile", "From") }
            )
            state.navController.navigate(ProfileRoute.Statement.route)
        }
        Destination.Support -> state.navController.navigate(ProfileRoute.Support.route)
        is Destination.BeldeNor -> {
            state.analytics.publish(event = "TaxNodes", setup = { addField("Profile", "From") })
            state.navController.navigate(ProfileRoute.BeldeNor.route)
        }
        Destination.VerifyBank -> state.mainAppNavigator.launchBankWebView()
        Destination.Wallet -> state.mainAppNavigator.launchFiatPayment()
        Destination.NavigateUp -> state.mainAppNavigator.navigateBack()
        // VipLevel and Fees open the same fee-tier screen and differ only in the isVip flag.
        Destination.VipLevel -> state.mainAppNavigator.launchFeeTiers(isVip = true)
        Destination.Refresh -> state.mainAppNavigator.refreshAccount()
        Destination.Lending -> state.mainAppNavigator.launchLend()
        Destination.JalteRel -> state.mainAppNavigator.openInstantTrade()
        // The wallet screen is chosen by the ContactType value passed as navId, with ReceiveCrypto
        // below using the receive value.
        Destination.SendCrypto -> state.mainAppNavigator.openWallet(navId = ContactType.SendAddress.value)
        Destination.ReceiveCrypto -> state.mainAppNavigator.openWallet(navId = ContactType.ReceiveAddress.value)
        Destination.Referral -> state.navController.navigate(ProfileRoute.Referral.route)
        Destination.ReferralFaqs -> state.navController.navigate(ProfileRoute.ReferralFaqs.route)
        // The sheet targets (KycDetail, EditEmail, FeeSheet, PepSheet, Appearance) are opened by their screens.
        else -> Unit
    }
}

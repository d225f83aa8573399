/*
 * Navigates to the part of a deep link after "cryptopack/"; a null link, no match or an empty
 * route does nothing, and navigation errors are only printed.
 */
package cyravio

import app.navigation2.CryptoPackNavigator

suspend fun openDeepLinkCoroutine(
    deepLink: String?,
    fragment: CryptoPackNavigator
) {
    // The greedy group takes the rest of the string, so "x/cryptopack/wallet/send" gives
    // "wallet/send".
    val screenRoute = deepLink?.let { link -> Regex("cryptopack/(.*)").find(link)?.groupValues?.get(1) }
    if (!screenRoute.isNullOrEmpty()) {
        try {
            fragment.navController.navigate(screenRoute)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

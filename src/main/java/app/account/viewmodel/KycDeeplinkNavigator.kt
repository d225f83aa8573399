/*
 * Navigates the KYC nav controller to the path extracted from an optional deeplink. It returns
 * without navigating when the deeplink is null or the extracted route is null or empty.
 */
package app.account.viewmodel

import app.kyc.navigation.KycNavigator
import kotlinx.coroutines.CoroutineScope
import ralrevik.application.ui.compose.KycMainActivity

class KycDeeplinkNavigator(
    private val deeplink: String?,
    private val activity: KycMainActivity,
    private val navigation: KycNavigator
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val route = deeplink?.let { KycMainActivity.extractKycPath(activity, it) }
        if (route.isNullOrEmpty()) return
        val path = deeplink?.let { KycMainActivity.extractKycPath(activity, it) } ?: ""
        // Any exception thrown by navigate is printed and not rethrown, so invoke completes
        // normally.
        try {
            navigation.navController.navigate(path)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/*
 * Sends the profile nav controller to the account path extracted from an optional deeplink. A null
 * deeplink, or an extracted path that is null or empty, returns before any navigation.
 */
package app.account.viewmodel

import app.nav.graph.ProfileNavigator
import kotlinx.coroutines.CoroutineScope
import ralrevik.application.ui.compose.NewAccountActivity

class NewAccountDeeplinkNavigator(
    private val deeplink: String?,
    private val activity: NewAccountActivity,
    private val navigation: ProfileNavigator
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val route = deeplink?.let { NewAccountActivity.extractAccountPath(activity, it) }
        if (route.isNullOrEmpty()) return
        val path = deeplink?.let { NewAccountActivity.extractAccountPath(activity, it) } ?: ""
        // A failing navigate is caught and its stack trace printed, so the caller never sees the
        // exception.
        try {
            navigation.navController.navigate(path)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

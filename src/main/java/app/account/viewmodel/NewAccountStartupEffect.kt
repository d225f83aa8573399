/*
 * After a 100 ms delay, reads the activity's intent extras and navigates to details. It uses the
 * update-email route when isUpdateEmail is set, and otherwise opens details through the navigator
 * when isDetails is set.
 */
package app.account.viewmodel

import app.core.orFalse
import app.nav.graph.ProfileNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ralrevik.application.ui.compose.NewAccountActivity

class NewAccountStartupEffect(
    private val activity: NewAccountActivity,
    private val navigation: ProfileNavigator
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(100)
        // isUpdateEmail is checked first, so when both extras are true only the email route runs.
        if (activity.intent?.getBooleanExtra("isUpdateEmail", false).orFalse()) {
            navigation.navController.navigate("details?updateEmail=true") {
                // launchSingleTop avoids stacking a second copy when that destination is already
                // on top.
                launchSingleTop = true
            }
        } else if (activity.intent?.getBooleanExtra("isDetails", false).orFalse()) {
            navigation.openDetails(true)
        }
    }
}

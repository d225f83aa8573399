/*
 * Sends the app to the "downtime" route when the current state reports downtime, using nav options
 * built from a TaggedLambda over the navigator.
 */
package feature.future

import androidx.compose.runtime.State
import androidx.navigation.navOptions
import app.nav.AppNavigator
import app.ui.callbacks.TaggedLambda
import androidx.navigation.NavOptionsBuilder

class DowntimeNavigationCoroutine(
    val navigationHost: AppNavigator,
    val stateHolder: State<FMasterState>,
) {

    suspend fun navigateIfDowntime() {
        // The state is read when the call runs, so a false flag makes the call do nothing.
        if (stateHolder.value.isDowntime) {
            val navController = navigationHost.navController
            navController.navigate("downtime", navOptions(TaggedLambda(navigationHost, 3) as NavOptionsBuilder.() -> Unit))
        }
    }
}

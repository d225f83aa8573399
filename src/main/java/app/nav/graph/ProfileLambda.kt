/*
 * A single callable whose id picks the branch, and whose captured value and argument are cast to
 * fit that branch. Callers must pair id 0 with a ProfileNavigator and a NavOptionsBuilder, and any
 * other id with a BeldeNorScreenState and a Boolean, otherwise a ClassCastException is thrown.
 */
package app.nav.graph

import androidx.navigation.NavOptionsBuilder
import kotlinx.coroutines.launch
import beldenor.BeldeNorScreenState
import beldenor.toggleConnectSheet
import beldenor.toggleDisconnectSheet
import beldenor.toggleNoInternetSheet

/**
 * Shared lambda body: id 0 configures the navigation options for the details screen,
 * any other id reacts to a tax node toggle.
 */
class ProfileLambda(
    val id: Int,
    val captured: Any,
    val flag: Boolean,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (id) {
            0 -> {
                val navigator = captured as ProfileNavigator
                val builder = it as NavOptionsBuilder
                if (flag) {
                    builder.popUpTo(navigator.navController.graph.startDestinationId) { inclusive = true }
                }
                builder.launchSingleTop = true
            }
            else -> {
                val screenState = captured as BeldeNorScreenState
                val checked = it as Boolean
                // Without the flag, the no-internet sheet opens whatever the switch value. With
                // the flag set, for example, a false argument opens the disconnect sheet.
                if (!flag) {
                    screenState.scope.launch { toggleNoInternetSheet(true, screenState) }
                } else if (checked) {
                    screenState.scope.launch { toggleConnectSheet(true, screenState) }
                } else {
                    screenState.scope.launch { toggleDisconnectSheet(true, screenState) }
                }
            }
        }
    }
}

/*
 * Acts as a one-argument callback whose kind selects the action; each branch casts its argument to
 * the type it needs, so a mismatched argument throws ClassCastException.
 */
package app.jalterel.nav

import androidx.navigation.NavOptionsBuilder
import navigation.NavTransitions

// kind 0: options for the chart navigation, 1: destination events, otherwise a trade deeplink suffix
class NavCallback(
    val owner: TradeNavigator,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val builder = obj as NavOptionsBuilder
                builder.popUpTo(owner.navController.graph.startDestinationId, NavTransitions)
                builder.launchSingleTop = true
            }
            1 -> (obj as NavDestination).handleEvent(owner)
            else -> {
                // The suffix is appended as is, so "?pair=X" gives "qt/trade?pair=X".
                val deeplink = "qt/trade" + (obj as String)
                try {
                    owner.navController.navigate(deeplink)
                } catch (e: Exception) {
                    // Navigation failures are only logged, not rethrown.
                    e.printStackTrace()
                }
            }
        }
    }
}

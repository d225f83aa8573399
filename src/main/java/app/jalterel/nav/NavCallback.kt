package app.jalterel.nav

import androidx.navigation.e_2
import androidx.navigation.p_2
import navigation.NavTransitions

// kind 0: options for the chart navigation, 1: destination events, otherwise a trade deeplink suffix
class NavCallback(
    val owner: TradeNavigator,
    val kind: Int
) : Function1<Any?, Unit> {

    /**
     * Obj must match kind (p_2, NavDestination, otherwise String), or the cast throws
     * ClassCastException.
     */
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val builder = obj as p_2
                builder.a(owner.navController.graph.startDestinationId, NavTransitions.INSTANCE)
                builder.b = true
            }
            1 -> QtEventHandler.handleEvent(owner, obj as NavDestination)
            else -> {
                // Appended with no separator: "?pair=X" gives "qt/trade?pair=X".
                val deeplink = "qt/trade" + (obj as String)
                try {
                    e_2.n(owner.navController, deeplink, null, 6)
                } catch (e: Exception) {
                    // Failure is only printed; it never reaches the caller.
                    e.printStackTrace()
                }
            }
        }
    }
}

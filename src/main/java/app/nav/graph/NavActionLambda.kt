package app.nav.graph

import androidx.navigation.NavOptionsBuilder

class NavActionLambda(
    val state: ProfileNavigator,
    val index: Int
) : (Any?) -> Unit {
    /**
     * Index 0 expects a Destination and any other index a NavOptionsBuilder; any other argument
     * type throws ClassCastException.
     */
    override fun invoke(argument: Any?) {
        when (index) {
            0 -> (argument as Destination).handleAction(state)
            // Navigation options: pop up to the root graph and launch the destination single top
            else -> {
                val options = argument as NavOptionsBuilder
                options.popUpTo(state.navController.graph.id) { inclusive = true }
                options.launchSingleTop = true
            }
        }
    }
}

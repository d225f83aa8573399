/*
 * One callable with behaviour picked by index: 0 sets a NavOptionsBuilder to clear the graph and
 * launch single-top, and any other index opens a pack's detail screen.
 */
package app.navigation2

import androidx.navigation.NavOptionsBuilder
import app.synenia.CryptoPackUiData

class NavigationAction(
    private val index: Int,
    private val owner: CryptoPackNavigator
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                // A value of any other type makes this cast throw ClassCastException.
                value as NavOptionsBuilder
                value.popUpTo(owner.navController.graph.id) { inclusive = true }
                value.launchSingleTop = true
            }
            else -> {
                value as CryptoPackUiData
                owner.navigateToDetail(value.id, value.name)
            }
        }
    }
}

/*
 * Wraps a NavHostController with methods that build route strings and navigate to the pack,
 * detail, listing, overview and transaction screens, plus up and pop actions. Construction
 * registers a DestinationListener, so the host fragment's bottom bar follows each destination
 * change. Listing navigation uses NavigationAction index 0 as its options, and contact-us goes to
 * the host fragment rather than the controller.
 */
package app.navigation2

import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import app.callbacks.LambdaDispatcher
import app.network.NetworkMonitor
import cyravio.CyraVioFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class CryptoPackNavigator(
    val navController: NavHostController,
    val mainNav: CyraVioFragment,
    coroutineScope: CoroutineScope,
    networkMonitor: NetworkMonitor
) {
    init {
        // Registered once per navigator; the listener reads mainNav back through this instance to
        // toggle the bottom bar.
        navController.addOnDestinationChangedListener(DestinationListener(this))
        InvertedFlow(networkMonitor.observeOnline()).stateIn(coroutineScope, SharingStarted.WhileSubscribed(5000L), false)
    }

    /** Guess, written from its one setter (SwitchFunction case 5): whether to clear all fragments; nothing reads it yet. */
    var clearAllFragments: Boolean = false

    fun navigateToPack(id: Long, name: String) {
        val path = NavRoute.TradePackRoute.tradePackPath(name, id, true)
        val navOptions = navOptions { LambdaDispatcher(7).invoke(this) }
        navController.navigate(path, navOptions)
    }

    fun navigateToDetail(id: Long, name: String) {
        // The name is concatenated into the query unencoded, and filterId is always the literal
        // text null; e.g. id 3, name Gold gives detail/3?packName=Gold&filterId=null.
        val path = "detail/$id?packName=$name&filterId=null"
        val navOptions = navOptions { }
        navController.navigate(path, navOptions)
    }

    fun navigateToListing(showMyPacks: Boolean) {
        val path = "listing?showMyPacks=" + showMyPacks
        // Index 0 pops up to the graph id inclusively and launches single-top, so listing becomes
        // the only back-stack entry.
        val navOptions = navOptions(NavigationAction(0, this))
        navController.navigate(path, navOptions)
    }

    fun navigateToOverview(id: Long, name: String) {
        // Plain navigate with default options, unlike the pack and listing routes.
        navController.navigate("overview/$id?packName=$name")
    }

    fun navigateUp() {
        navController.navigateUp()
    }

    fun popUp() {
        navController.popBackStack()
    }

    /** The "allTransactions" route, as NavigateToTransactionReference navigates. */
    fun navigateToTransaction() {
        navController.navigate("allTransactions")
    }

    /** Contact us opens the host's support screen. */
    fun navigateToContactUs() {
        mainNav.openSupport()
    }
}

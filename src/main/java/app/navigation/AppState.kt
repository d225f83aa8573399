package app.navigation

import androidx.navigation.NavHostController
import ui2.ReportListener

/**
 * navController drives the NavHost, and mainNav receives the screens' back requests.
 */
class AppState(
    val navController: NavHostController,
    val mainNav: ReportListener,
)

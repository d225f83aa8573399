/*
 * Immutable bundle of the legacy and futures navigators, the analytics publisher, user config, the
 * main-container actions and shimmer state, kept together as one value.
 */
package feature.future

import app.nav.AppNavigator
import app.setup.AnalyticsPublisher
import ui.shimmer.ShimmerState
import ui2.ReportListener
import ui2.UserConfig

data class FutureState(
    val oldAppNavigation: ReportListener,
    val futureAppNavigation: AppNavigator,
    val analyticsPublisher: AnalyticsPublisher,
    val userConfig: UserConfig,
    val mainAction: FutureMainAction,
    val shimmerState: ShimmerState
)

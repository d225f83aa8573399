/*
 * Bundles the wallet's shared dependencies so composables below WalletApp can read them from one
 * composition local.
 */
package wallet.master

import androidx.compose.runtime.Stable
import androidx.compose.runtime.staticCompositionLocalOf
import app.navigation.AppState
import app.setup.AnalyticsPublisher
import ui.shimmer.ShimmerState
import ui2.ReportListener
import ui2.UserConfig

/**
 * Equality compares all six fields, so WalletStates rebuilt from the same objects are equal.
 */
@Stable
data class WalletState(
    val oldAppNavigation: ReportListener,
    val walletNavigationState: AppState,
    val analyticsPublisher: AnalyticsPublisher,
    val userConfig: UserConfig,
    val mainAction: WalletAction,
    val shimmerState: ShimmerState
)

/** The WalletState that WalletApp provides to everything below it; reading it outside fails. */
val LocalWalletState = staticCompositionLocalOf<WalletState> { error("No WalletState provided") }

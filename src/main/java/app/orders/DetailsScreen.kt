/*
 * Shows the account status panel only while the filter state has no currency selected, and
 * animates the panel in and out as that changes. The filter state is collected from the master
 * view model, so each new value recomposes the panel. The navigation targets and the shimmer state
 * come from LocalFuturesEnvironment.
 */
package app.orders

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.account.AccountStatusContent
import feature.future.FutureMasterViewModel
import feature.future.FutureStateFlows.kycFlow as LocalFuturesEnvironment

/**
 * Animated container that shows the account status content while no currency is selected.
 */
@Composable
fun TransactionDetails(
    masterVm: FutureMasterViewModel,
    modifier: Modifier = Modifier,
) {
    // This one environment supplies both the navigation references and the shimmer state that is
    // passed to the header slot.
    val environment = LocalFuturesEnvironment.current
    val state by masterVm.filterState.collectAsState()

    // Show details only when currency is null
    AnimatedVisibility(
        visible = state.currency == null,
        modifier = modifier
    ) {
        // Loading is true only when KYC info is still null and a load is running, so KYC info that
        // has already arrived stays on screen during a reload. Each navigation reference is
        // remembered with oldAppNavigation as its key, so it stays the same object across
        // recompositions until that navigation object changes.
        AccountStatusContent(
            loading = state.kycInfo == null && state.isLoading,
            isLoggedIn = state.isLoggedIn,
            userInfo = state.userInfo,
            kycInfo = state.kycInfo,
            remember(environment.oldAppNavigation) { environment.oldAppNavigation::navigateToKyc },
            remember(environment.oldAppNavigation) { environment.oldAppNavigation::navigateToAddBank },
            remember(environment.oldAppNavigation) { environment.oldAppNavigation::navigateToRaiseTicket },
            remember(environment.oldAppNavigation) { environment.oldAppNavigation::navigateToKycDetail },
            remember(environment.oldAppNavigation) { environment.oldAppNavigation::navigateToVerifyEmail },
            remember(environment.oldAppNavigation) { environment.oldAppNavigation::navigateToLogin },
            remember(environment.oldAppNavigation) { environment.oldAppNavigation::navigateToSignUp },
            { HeaderSection(shimmerState = environment.shimmerState) },
            { EmptyState() }
        )
    }
}

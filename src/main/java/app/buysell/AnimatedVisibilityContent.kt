/*
 * A composable body for an animated-visibility block that draws AccountStatusScreen from the
 * buy/sell UI state and screen state. It reads loading, session, KYC, GST, shimmer and user
 * values, then builds two click callbacks, each inside its own replaceable group. Each callback is
 * remembered in the slot table and rebuilt only when one of the inputs it captures reports a
 * change. The confirm callback captures analytics, screen state, view model, pack name and UI
 * state, and the success callback captures the view model and onOrderSuccess.
 */
package app.buysell

import account.AccountStatusScreen
import app.setup.AnalyticsPublisher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.image.DeferredValueFunction
import progress.LoadState
import viewmodels.BuySellViewModel

class AnimatedVisibilityContent(
  val uiState: BuySellUiState,
  val screenState: BuySellScreenState,
  val onBackClick: () -> Unit,
  val onHelpClick: () -> Unit,
  val onRetryClick: () -> Unit,
  val onDismiss: () -> Unit,
  val onAddFundsClick: () -> Unit,
  val onCompleteKycClick: () -> Unit,
  val analytics: AnalyticsPublisher,
  val packName: String,
  val viewModel: BuySellViewModel,
  val onOrderSuccess: () -> Unit,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
  override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
    val isLoading = uiState.progressState is LoadState.Loading
    val isActiveSession = uiState.isActiveSession
    val kycInfo = uiState.kycInfo
    val isGstEnabled = uiState.isGstEnabled
    val shimmerState = screenState.shimmerState
    val userInfo = uiState.userInfo
    val errorAction = DeferredValueFunction(9)
    composer.startReplaceableGroup(-1947760414)
    val analyticsChanged = composer.changedInstance(analytics)
    // Boolean or does not short-circuit, so every changed call runs on each composition and the
    // sequence of slot reads stays the same whether or not an earlier input changed.
    val stateOrPackChanged = composer.changed(screenState) or analyticsChanged or composer.changed(packName)
    val uiStateChanged = composer.changed(uiState) or stateOrPackChanged
    val confirmInvalid = uiStateChanged or composer.changed(viewModel)
    var confirmAction = composer.rememberedValue()
    // On the first composition rememberedValue returns Composer.Empty, so the action is built then
    // even when no input reports a change.
    if (confirmInvalid || confirmAction === Composer.Empty) {
      confirmAction = DeferredAction(analytics, screenState, viewModel, packName, uiState, 0)
      composer.updateRememberedValue(confirmAction)
    }
    val onConfirm = confirmAction as () -> Unit
    composer.endReplaceableGroup()
    composer.startReplaceableGroup(-1947705756)
    val viewModelChanged = composer.changed(viewModel)
    // The success callback ignores uiState, screenState and analytics, so changes to those keep
    // the remembered instance.
    val successInvalid = viewModelChanged or composer.changed(onOrderSuccess)
    var successAction = composer.rememberedValue()
    if (successInvalid || successAction === Composer.Empty) {
      successAction = DeferredCallback(viewModel, onOrderSuccess, 0)
      composer.updateRememberedValue(successAction)
    }
    val onSuccess = successAction as () -> Unit
    composer.endReplaceableGroup()
    AccountStatusScreen(
        isLoading,
        isActiveSession,
        userInfo,
        kycInfo,
        onBackClick,
        onHelpClick,
        onRetryClick,
        onDismiss,
        errorAction,
        onAddFundsClick,
        onCompleteKycClick,
        onConfirm,
        onSuccess,
        null,
        null,
        true,
        isGstEnabled,
        shimmerState,
        composer,
        100663296,
        196608,
        24576)
  }
}

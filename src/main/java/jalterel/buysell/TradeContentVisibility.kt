/*
 * Content of an animated-visibility block for the buy/sell screen, chosen by the trade state's
 * limit status. When a limit is reached, it shows a picker sheet for the blocker kind with
 * LimitBlockerNavigation as its action. Otherwise it shows AccountStatusContent with seven
 * remembered navigation callbacks, a shimmer section (ContentSection) and the summary panel
 * (SummaryPanelContent). Each callback is cached in composition and rebuilt only when onNavigate
 * changes; for the blocker, a change in its type or in tradeState also rebuilds it.
 */
package jalterel.buysell

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.aboutus.NavigationAction
import app.account.AccountStatusContent
import app.amountinput.PickerSheet
import app.amountinput.PickerType
import app.buysell.ActionEventDispatcher
import app.buysell.NavEventDispatcher
import app.core.orFalse
import app.history.ui.ActionCallback
import app.navigation.NavigationLambda
import app.jalterel.nav.NavDestination
import app.util2.NavActionInvoker
import app.util2.RequestUtils
import jalterel.model.ScreenSize
import ui.shimmer.ShimmerState
import app.persistent.b_2
import kotlin.jvm.functions.Function3

internal class TradeContentVisibility(
	private val tradeState: QtBuySellUiState,
	private val onNavigate: (NavDestination) -> Unit,
	private val favoriteContent: ShimmerState,
	private val screenState: QtBuySellScreenState,
	private val focusManager: SoftwareKeyboardController?,
	private val onMarketSummary: (Double, Boolean) -> Unit,
	private val onLimitSummary: (Double, Double, Double, Boolean) -> Unit,
	private val focusRequester: FocusManager,
	private val onDismiss: () -> Unit
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
	override fun invoke(
		inner: AnimatedVisibilityScope,
		composer: Composer,
		intValue: Int
	) {
		// Null limitInfo or status counts as not reached; only an explicit true selects the
		// blocker.
		val isLimitReached = tradeState.limitInfo?.status?.isLimitReached == true
		// Read once and compared with each remembered slot; a match means the slot was never
		// written, so the callback gets built.
		val composerEmpty: Any = Composer.Empty
		val screenSize = tradeState.screenSize
		// No skip check guards this body, so every call runs one of the two branches, each in its
		// own keyed group.
		if (isLimitReached) {
			composer.startReplaceableGroup(-1279689465)
			val limitInfo = tradeState.limitInfo
			// Order limit wins over daily, and monthly is the fallback, e.g. isLimitReached true
			// with both orderLimitReached and dailyLimitReached false or null gives Monthly.
			val limitBlockerType = if (orFalse(limitInfo?.status?.orderLimitReached)) {
				PickerType.Order
			} else if (orFalse(limitInfo?.status?.dailyLimitReached)) {
				PickerType.Daily
			} else {
				PickerType.Monthly
			}
			val isCompact = screenSize is ScreenSize.Compact
			composer.startReplaceableGroup(374382086)
			// tradeState is checked twice because it fills both state parameters of
			// LimitBlockerNavigation; a change in the blocker type, onNavigate or tradeState
			// rebuilds the handler.
			val changed = composer.changedInstance(limitBlockerType) or composer.changed(onNavigate) or
				composer.changed(tradeState) or composer.changed(tradeState)
			var onClick = composer.rememberedValue()
			if (changed || onClick == composerEmpty) {
				onClick = LimitBlockerNavigation(
					limitBlockerType,
					onNavigate,
					tradeState,
					tradeState
				)
				composer.updateRememberedValue(onClick)
			}
			composer.endReplaceableGroup()
			PickerSheet.showPicker(
				limitBlockerType,
				isCompact,
				null,
				null,
				false,
				onClick as () -> Unit,
				composer,
				0,
				28
			)
			composer.endReplaceableGroup()
		} else {
			composer.startReplaceableGroup(374406550)
			val isCompact = screenSize is ScreenSize.Compact
			val showToolbarActions = tradeState.showToolbarActions
			val accountStatus = tradeState.accountStatus
			val userProfile = tradeState.userProfile
			// Outer group for the seven remembered callbacks. Each depends only on onNavigate, so
			// a new onNavigate rebuilds all of them; otherwise they are reused.
			composer.startReplaceableGroup(374411841)
			val changed = composer.changed(onNavigate)
			var actionCallback = composer.rememberedValue()
			if (changed || actionCallback == composerEmpty) {
				// The seven callbacks differ only in their class and the number passed with
				// onNavigate, and each fills one of AccountStatusContent's callback parameters in
				// the same order as built here.
				actionCallback = ActionCallback(13, onNavigate)
				composer.updateRememberedValue(actionCallback)
			}
			// Each helper call closes the previous remember group and opens the next one
			val navigationActionChanged = RequestUtils.changedInNextGroup(composer, 374416802, onNavigate)
			var navigationAction = composer.rememberedValue()
			if (navigationActionChanged || navigationAction == composerEmpty) {
				navigationAction = NavigationAction(8, onNavigate)
				composer.updateRememberedValue(navigationAction)
			}
			val navActionInvokerChanged = RequestUtils.changedInNextGroup(composer, 374421833, onNavigate)
			var navActionInvoker = composer.rememberedValue()
			if (navActionInvokerChanged || navActionInvoker == composerEmpty) {
				navActionInvoker = NavActionInvoker(12, onNavigate)
				composer.updateRememberedValue(navActionInvoker)
			}
			val navigationLambdaChanged = RequestUtils.changedInNextGroup(composer, 374427081, onNavigate)
			var navigationLambda = composer.rememberedValue()
			if (navigationLambdaChanged || navigationLambda == composerEmpty) {
				navigationLambda = NavigationLambda(16, onNavigate)
				composer.updateRememberedValue(navigationLambda)
			}
			val actionEventChanged = RequestUtils.changedInNextGroup(composer, 374432329, onNavigate)
			var actionEventDispatcher = composer.rememberedValue()
			if (actionEventChanged || actionEventDispatcher == composerEmpty) {
				actionEventDispatcher = ActionEventDispatcher(13, onNavigate)
				composer.updateRememberedValue(actionEventDispatcher)
			}
			val navEventChanged = RequestUtils.changedInNextGroup(composer, 374437379, onNavigate)
			var navEventDispatcher = composer.rememberedValue()
			if (navEventChanged || navEventDispatcher == composerEmpty) {
				navEventDispatcher = NavEventDispatcher(17, onNavigate)
				composer.updateRememberedValue(navEventDispatcher)
			}
			val secondCallbackChanged = RequestUtils.changedInNextGroup(composer, 374442282, onNavigate)
			var secondActionCallback = composer.rememberedValue()
			if (secondCallbackChanged || secondActionCallback == composerEmpty) {
				secondActionCallback = ActionCallback(14, onNavigate)
				composer.updateRememberedValue(secondActionCallback)
			}
			// Closes the group opened by the last changedInNextGroup call, balancing the group
			// started before the first callback.
			composer.endReplaceableGroup()
			// ContentSection and SummaryPanelContent go in through b_2.b with fixed keys, and
			// SummaryPanelContent receives the same tradeState, screenState and callbacks this
			// class holds.
			AccountStatusContent(
				isCompact,
				showToolbarActions,
				accountStatus,
				userProfile,
				actionCallback as () -> Unit,
				navigationAction as () -> Unit,
				navActionInvoker as () -> Unit,
				navigationLambda as () -> Unit,
				actionEventDispatcher as () -> Unit,
				navEventDispatcher as () -> Unit,
				secondActionCallback as () -> Unit,
				b_2.b(composer, -963269235, ContentSection(favoriteContent)),
				b_2.b(
					composer,
					-2091885170,
					SummaryPanelContent(
						tradeState,
						screenState,
						focusManager,
						onMarketSummary,
						onLimitSummary,
						focusRequester,
						onDismiss
					)
				),
				null,
				false,
				null,
				composer,
				0,
				432,
				57344
			)
			composer.endReplaceableGroup()
		}
	}
}

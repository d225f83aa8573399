/*
 * Provides the pager body as a function of BoxScope, Composer and a flags word. Each call either
 * skips its whole group or builds four click callbacks. Each callback is cached in the composer's
 * remembered slots and keyed on its receiver. The callbacks are then passed into CryptoPackPager
 * together with the stored pack states, the retry and navigation lambdas, and the view model's
 * pager and list states. The private CryptoPackPager below turns that positional call into a named
 * call of the pager composable.
 */
package app.cyravio.listing

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import app.synenia.CryptoPackUiData
import app.synenia.MyPackUiData
import com.ralrevik.cyravio.listing.state.AllPackUiState
import com.ralrevik.cyravio.listing.state.MyPackUiState
import calsaren.DispatchAction
import ui2.ReportListener

/**
 * navigator and viewModel are the receivers the remembered callbacks are bound to. Passing a
 * different instance of either one rebuilds the matching callbacks on the next run.
 */
internal class ListingBodyLambda(
    private val navigator: ReportListener,
    private val viewModel: CryptoPackScreenState,
    private val allPackState: AllPackUiState,
    private val myPackState: MyPackUiState,
    private val onRetryAllPack: () -> Unit,
    private val onRetryMyPack: () -> Unit,
    private val navigateToTransactions: () -> Unit,
    private val navigateToDetail: (CryptoPackUiData) -> Unit,
    private val navigateToOrder: (MyPackUiData) -> Unit,
    private val loading: Boolean,
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(p1: BoxScope, p2: Composer, p3: Int) {
        // When the flags masked with 17 equal 16 and the composer reports it may skip, no callback
        // is rebuilt and CryptoPackPager is not called.
        if ((p3 and 17) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            val pagerState = viewModel.pagerState

            // Callbacks are remembered and only recreated when their receiver changes.
            p2.startReplaceableGroup(669874481)
            // Every remember block runs the same steps: test the key, read the slot, and rebuild
            // when the key changed or the slot still holds Composer.Empty, which happens on first
            // composition. Then it stores the new value. The start and end group calls must stay
            // paired around these steps, or later slot reads shift.
            val loginChanged = p2.changedInstance(navigator)
            var onLoginClick: Any? = p2.rememberedValue()
            if (loginChanged || onLoginClick === Composer.Empty) {
                onLoginClick = NavigateToLoginReference(navigator)
                p2.updateRememberedValue(onLoginClick)
            }
            p2.endReplaceableGroup()

            p2.startReplaceableGroup(669876434)
            val signUpChanged = p2.changedInstance(navigator)
            var onSignUpClick: Any? = p2.rememberedValue()
            if (signUpChanged || onSignUpClick === Composer.Empty) {
                onSignUpClick = NavigateToSignUpReference(navigator)
                p2.updateRememberedValue(onSignUpClick)
            }
            p2.endReplaceableGroup()

            p2.startReplaceableGroup(669884876)
            // Keyed on viewModel's identity, so a new CryptoPackScreenState gets a new
            // SwitchToAllPackCopyReference bound to it.
            val viewAllChanged = p2.changedInstance(viewModel)
            var onViewAllPack: Any? = p2.rememberedValue()
            if (viewAllChanged || onViewAllPack === Composer.Empty) {
                onViewAllPack = SwitchToAllPackCopyReference(viewModel)
                p2.updateRememberedValue(onViewAllPack)
            }
            p2.endReplaceableGroup()

            // Both list states are read from viewModel on every run and are never remembered here,
            // just like pagerState.
            val allPackListState = viewModel.allPackListState
            val myPackListState = viewModel.myPackListState

            p2.startReplaceableGroup(669886888)
            // changed compares myPackState by equality and changedInstance compares viewModel by
            // identity. The non-short-circuit `or` makes both checks run every time, so each
            // records its value in the composer.
            val valueCardChanged = p2.changed(myPackState) or p2.changedInstance(viewModel)
            var onValueCardClick: Any? = p2.rememberedValue()
            if (valueCardChanged || onValueCardClick === Composer.Empty) {
                onValueCardClick = DispatchAction(3, myPackState, viewModel)
                p2.updateRememberedValue(onValueCardClick)
            }
            p2.endReplaceableGroup()

            // The remembered values are held as Any? and cast back to () -> Unit at the call. The
            // trailing arguments are a null modifier, the composer, and the flag words 0, 0 and
            // 32768.
            CryptoPackPager(
                allPackState,
                myPackState,
                loading,
                onLoginClick as () -> Unit,
                onSignUpClick as () -> Unit,
                onRetryAllPack,
                onRetryMyPack,
                onValueCardClick as () -> Unit,
                navigateToDetail,
                navigateToOrder,
                onViewAllPack as () -> Unit,
                navigateToTransactions,
                pagerState,
                allPackListState,
                myPackListState,
                null,
                p2,
                0,
                0,
                32768
            )
        }
    }
}

// Source form of the pager call above. This body is the blur container's content of an older
// CryptoPackContainer, whose pager took the all-packs switch before the transactions link; the
// built CryptoPackPager takes them the other way round, so they go by name. The Boolean is the
// container's isLoggedIn, and a null modifier (default bit 15) is Modifier.
private fun CryptoPackPager(
    allPackUiState: AllPackUiState, myPackUiState: MyPackUiState, isLoggedIn: Boolean, navigateToLogin: () -> Unit,
    navigateToSignUp: () -> Unit, callAllCryptoPackAPI: () -> Unit, callMyCryptoPackAPI: () -> Unit, onValueCardClick: () -> Unit,
    navigateTo: (CryptoPackUiData) -> Unit, navigateToOrderScreenFromDetails: (MyPackUiData) -> Unit, onViewAllPack: () -> Unit,
    navigateToTransactions: () -> Unit, pagerState: androidx.compose.foundation.pager.PagerState,
    allPackListState: androidx.compose.foundation.lazy.LazyListState, myPackListState: androidx.compose.foundation.lazy.LazyListState,
    modifier: androidx.compose.ui.Modifier?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = app.crypto.ui.restartComposable(composer, changed) {
    // This runs inside the block given to restartComposable along with the composer and the
    // changed word. A null modifier becomes Modifier, and onValueCardClick arrives as
    // onAllPackSortingSelected.
    CryptoPackPager(
        allPackUiState = allPackUiState, myPackUiState = myPackUiState, isLoggedIn = isLoggedIn,
        navigateToLogin = navigateToLogin, navigateToSignUp = navigateToSignUp, callAllCryptoPackAPI = callAllCryptoPackAPI,
        callMyCryptoPackAPI = callMyCryptoPackAPI, onAllPackSortingSelected = onValueCardClick, navigateTo = navigateTo,
        navigateToOrderScreenFromDetails = navigateToOrderScreenFromDetails, navigateToAllTransactions = navigateToTransactions,
        navigateToAllPacks = onViewAllPack, pagerState = pagerState, allPackListState = allPackListState,
        myPackListState = myPackListState, modifier = modifier ?: androidx.compose.ui.Modifier,
    )
}

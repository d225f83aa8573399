/*
 * Hosts a send/receive WebView in Compose, with a looping animation while pages load, a retry view
 * on error, and a WebScreen overlay at the bottom. WebScreenState is the shared hub: the page
 * writes flags, events, share data, redirect URLs and cookies into it through the JavaScript
 * interface, and the LaunchedEffect blocks react to those values. Wallet data flows the other way:
 * masterVm.uiState feeds validateAndNavigate and the verification flags stored back into
 * WebScreenState. Loading the page waits until shouldLoadUrl becomes true, when loadWebCookies
 * sets cookies and then calls loadUrl.
 */
package app.kyc.web

import app.futures.ui.OnStateAction
import android.webkit.CookieManager
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ui.content.FullScreenLoader
import app.banner.PrimaryButton
import app.ui.callbacks.CoinSheetRestart
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import app.icon.Icon
import ui2.ActivityInitializer
import kotlinx.coroutines.delay
import kycmodel.AccountType
import app.kyc.module.PriorityLevel
import app.deferred.DeferredActionInvoker
import app.deferred.DeferredValueProvider
import app.navigation.MainDestination
import region.isSupportedRegion
import settings.showSettings
import app.ui.animation.rememberShakeState
import calsaren.ItemsBottomSheet
import app.banner.ToolbarComposables
import wallet.master.WalletMasterVm
import webscreen.WebScreenEvent
import state.webscreen.WebScreenState
import webview.compose.WebViewWithCallbacks
import webview.compose.WebViewState
import webview.compose.rememberWebViewState

/**
 * Send/receive WebView screen: the composable entry point and its effects.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SendReceiveWebScreen(
    index: Int,
    handleNav: (MainDestination) -> Unit,
    modifier: Modifier = Modifier,
    url: String? = null,
    webScreenState: WebScreenState = run {
        // The default state is built from composition locals and remembered on context, scope,
        // clipboard and sheet state; shakeState is not a key, so a new shake state alone does not
        // rebuild WebScreenState.
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val platformService = LocalClipboardManager.current
        val shakeState = rememberShakeState()
        remember(context, scope, platformService, sheetState) {
            WebScreenState(context, scope, platformService, sheetState, shakeState)
        }
    },
    extraState: WebViewState =
        rememberWebViewState(
            javascriptInterface = WebAppInterface(webScreenState) to "Ralrevik",
        ),
    masterVm: WalletMasterVm,
) {
    val walletState = masterVm.uiState.collectAsStateWithLifecycle()
    // The same MutableState object is handed to OnStateAction below, so it needs no remember key
    // there; it is set true while loading and false on error.
    var isShowingTitle = remember { mutableStateOf(false) }

    // back press handling for the web view
    val onShowToolbar = remember(extraState, handleNav) {
        OnStateAction(extraState, handleNav, isShowingTitle)
    }
    // Back presses go to OnStateAction for as long as this screen is composed, instead of the
    // default back behaviour.
    BackHandler(onBack = onShowToolbar)

    Box(modifier = modifier) {
        WebViewWithCallbacks(
            modifier = modifier.fillMaxSize(),
            state = extraState,
            onLoading = {
                isShowingTitle.value = true
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(2131886088))
                val progress by animateLottieCompositionAsState(composition, iterations = Int.MAX_VALUE)
                Box(modifier = Modifier.fillMaxSize()) {
                    // Progress is passed as a lambda so it is read at draw time, and iterations of
                    // Int.MAX_VALUE keep the animation looping for the whole load.
                    LottieAnimation(composition, { progress }, Modifier.align(Alignment.Center))
                }
            },
            onError = {
                isShowingTitle.value = false
                Column(modifier = Modifier.fillMaxSize()) {
                    // A logged-in user on the error path gets a toolbar and a button that reruns
                    // validation; otherwise only the full-screen loader is shown.
                    if (walletState.value.isLoggedIn) {
                        ToolbarComposables.showToolbar(
                            title = stringResource(2131953849),
                            onBackPress = { handleNav(MainDestination.BackDestination) },
                            navigationIcon = Icon.Drawable(R.drawable.ic_back),
                        )
                        // walletState is the State holder rather than its value, so this key stays
                        // stable across wallet updates and the lambda reads fresh state when
                        // clicked.
                        val onClick = remember(webScreenState, walletState, index, url, masterVm) {
                            ValidateAndNavigateLambda(webScreenState, index, url, masterVm, walletState)
                        }
                        PrimaryButton(
                            text = stringResource(2131951853),
                            onClick = onClick,
                            enabled = true,
                        )
                    } else {
                        FullScreenLoader()
                    }
                }
            },
        )
        // Declared after the WebView inside the Box, so the overlay is drawn on top, aligned to
        // the bottom centre.
        WebScreen(webScreenState, masterVm, Modifier.align(Alignment.BottomCenter))
    }

    if (webScreenState.showSettingsPage.value) {
        // CoinSheetRestart is remembered per extraState and webScreenState, so recompositions
        // while the settings page is open reuse the same callback.
        val onResult = remember(extraState, webScreenState) {
            CoinSheetRestart(10, extraState, webScreenState)
        }
        showSettings(onResult = onResult)
    }

    // auth & amount visibility
    LaunchedEffect(walletState.value.authToken, walletState.value.amountVisibility) {
        // Runs on first composition and again whenever the auth token or amount visibility
        // changes, passing false as the last argument.
        webScreenState.validateAndNavigate(
            walletState.value.authToken,
            walletState.value.amountVisibility,
            index,
            url,
            false,
        )
    }

    // flag reported by the web page, forwarded to the view model
    LaunchedEffect(webScreenState.visible.value) {
        // A null value means the page has not reported the flag yet, so the view model is left
        // untouched.
        webScreenState.visible.value?.let {
            masterVm.updateAmountVisibility(isVisible = it)
        }
    }

    // blockFlag → back navigation
    LaunchedEffect(webScreenState.backNavEnabled.value) {
        // Only a true value navigates back; false and null do nothing, and a value that stays true
        // does not fire again because the effect key is unchanged.
        webScreenState.backNavEnabled.value?.takeIf { it }?.let {
            handleNav(MainDestination.BackDestination)
        }
    }

    // events → sheet/navigation
    LaunchedEffect(webScreenState.event.value) {
        when (webScreenState.event.value) {
            WebScreenEvent.SHOW_SHARE_SHEET -> {
                val shareData = webScreenState.shareData
                ActivityInitializer.share(webScreenState.context, shareData?.first, shareData?.second)
                // Waits 500 ms after starting the share, then calls sharingComplete() in the page
                // and resets the event to NONE so a later share request changes the key and fires
                // again.
                delay(500)
                extraState.execute("sharingComplete()")
                webScreenState.emit(WebScreenEvent.NONE)
            }

            // ACCOUNT_BLOCK and FORGOT_PIN are not reset to NONE here, unlike the share event.
            WebScreenEvent.ACCOUNT_BLOCK ->
                handleNav(MainDestination.AccountBlockDestination)

            WebScreenEvent.FORGOT_PIN ->
                handleNav(MainDestination.ForgotPinDestination)

            else -> Unit
        }
    }

    // redirection URL
    LaunchedEffect(webScreenState.redirectUrl.value) {
        webScreenState.redirectUrl.value?.let { redirectUrl ->
            ActivityInitializer.openUrl(webScreenState.context, redirectUrl)
            // The redirect is cleared 500 ms after opening, so the same URL arriving again counts
            // as a new key value.
            delay(500)
            webScreenState.clearRedirect()
        }
    }

    // kycInfo & userInfo
    LaunchedEffect(walletState.value.userInfo, walletState.value.kycInfo) {
        val userInfo = walletState.value.userInfo
        val kycInfo = walletState.value.kycInfo
        webScreenState.userInfo = userInfo
        webScreenState.kycInfo = kycInfo
        // This is isVerified plus an Individual account type. A restricted account makes both
        // flags false, and so does a null restriction value, because the check is == false.
        webScreenState.isVerifiedIndividual.value =
            userInfo != null && kycInfo != null && isSupportedRegion(userInfo.region) &&
                webScreenState.userInfo?.isAccountRestricted == false &&
                webScreenState.kycInfo?.kycStatus is PriorityLevel.PriorityLow &&
                webScreenState.userInfo?.accountType == AccountType.Individual
        val currentUserInfo = webScreenState.userInfo
        webScreenState.isVerified.value =
            currentUserInfo != null && webScreenState.kycInfo != null &&
                isSupportedRegion(currentUserInfo.region) &&
                webScreenState.userInfo?.isAccountRestricted == false &&
                webScreenState.kycInfo?.kycStatus is PriorityLevel.PriorityLow
    }

    // coach marks for the send or receive flow
    if (webScreenState.event.value == WebScreenEvent.SHOW_SEND_COACH_MARKS ||
        webScreenState.event.value == WebScreenEvent.SHOW_RECEIVE_COACH_MARKS
    ) {
        // The sheet is composed only while a coach-mark event is current, and the event picks
        // between the send and receive data sets.
        val coachMarks = if (webScreenState.event.value == WebScreenEvent.SHOW_SEND_COACH_MARKS) {
            walletState.value.sendCoachMarkData
        } else {
            walletState.value.receiveCoachMarkData
        }
        // Both callbacks take webScreenState and 14 and are remembered per webScreenState, so each
        // sheet invocation reuses them.
        val onNext = remember(webScreenState) { DeferredActionInvoker(webScreenState, 14) }
        val onClose = remember(webScreenState) { DeferredValueProvider(webScreenState, 14) }
        ItemsBottomSheet(coachMarks, { onNext() }, { onClose() }, webScreenState.sheetState)
    }

    // URL & cookies
    LaunchedEffect(webScreenState.shouldLoadUrl.value) {
        // Only true starts the load; false or null leave the WebView without a URL.
        if (webScreenState.shouldLoadUrl.value == true) {
            // The value passed as the url parameter is walletRepo.getWalletId(), which is then
            // used both as the cookie URL and as the page to load.
            loadWebCookies(extraState, masterVm.walletRepo.getWalletId(), webScreenState.cookies)
        }
    }
}

/**
 * Loads the cookies and URL into the web view.
 */
private fun loadWebCookies(
    extraState: WebViewState,
    url: String,
    cookie: List<String>,
) {
    val manager = CookieManager.getInstance()
    // Each cookie string reported by the page is set against the URL. With an empty list, a single
    // device_platform=android cookie is set instead.
    if (cookie.isNotEmpty()) {
        cookie.forEach {
            manager.setCookie(url, it)
        }
    } else {
        manager.setCookie(url, "device_platform=android")
    }
    // loadUrl is called only after every setCookie call has been issued.
    extraState.webView.loadUrl(url)
}

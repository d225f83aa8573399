package state.webscreen

import android.content.Context
import android.net.Uri
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ClipboardManager
import app.ui.animation.ShakeState
import kotlinx.coroutines.CoroutineScope
import kyc.UserInfo
import kyc.info.ZKycInfo
import webscreen.WebScreenEvent

/**
 * State of the send/receive web screen; the web page's calls (WebAppInterface) change it through
 * the actions of this package, and the screen's effects react to it.
 */
@OptIn(ExperimentalMaterial3Api::class)
class WebScreenState(
    val context: Context,
    val scope: CoroutineScope,
    val clipboard: ClipboardManager,
    val sheetState: SheetState,
    val shakeState: ShakeState,
) {
    val event: MutableState<WebScreenEvent> = mutableStateOf(WebScreenEvent.NONE)
    val redirectUrl: MutableState<String?> = mutableStateOf(null)
    /** Set true by the page's back request; the screen then navigates back. */
    val backNavEnabled: MutableState<Boolean?> = mutableStateOf(null)
    /** Amount visibility reported by the page; null until it reports. */
    val visible: MutableState<Boolean?> = mutableStateOf(null)
    val tabIndex: MutableState<Int> = mutableStateOf(0)
    /** True while the code scanner page is shown. */
    val showSettingsPage: MutableState<Boolean> = mutableStateOf(false)
    val shouldLoadUrl: MutableState<Boolean?> = mutableStateOf(null)
    var cookies: List<String> = emptyList()

    var base64Image: String? = null
    var shareText: String? = null
    var shareData: Pair<Uri?, String>? = null

    var userInfo: UserInfo? = null
    var kycInfo: ZKycInfo? = null
    val isVerified: MutableState<Boolean> = mutableStateOf(false)
    val isVerifiedIndividual: MutableState<Boolean> = mutableStateOf(false)
    val tab2Allowed: State<Boolean> get() = isVerified
    val tab3Allowed: State<Boolean> get() = isVerifiedIndividual

    fun emit(event: WebScreenEvent) {
        this.event.value = event
    }

    fun setScanning(scanning: Boolean) {
        showSettingsPage.value = scanning
    }

    suspend fun hideCoachMarks() = HideCoachMarksAction(this)()

    suspend fun clearRedirect() = ClearRedirectionUrlAction(this)()

    /**
     * Sets the page cookies and asks the screen to load the page; nothing happens until the token
     * and the visibility setting are known, or while a load is pending unless forceUpdate.
     */
    fun validateAndNavigate(
        authToken: String?,
        amountVisibility: Boolean?,
        type: Int,
        url: String?,
        forceUpdate: Boolean,
    ) {
        if (authToken.isNullOrEmpty() || amountVisibility == null) return
        if (shouldLoadUrl.value == true && !forceUpdate) return
        tabIndex.value = type
        cookies = listOfNotNull(
            "device_platform=android",
            "token=$authToken",
            "amount_visibility=$amountVisibility",
            "tab=$type",
            url?.let { "url=$it" },
        )
        shouldLoadUrl.value = true
    }
}

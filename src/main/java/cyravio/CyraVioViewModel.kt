/*
 * Base view model that holds a user configuration flow and a three-state loading flag, and
 * refreshes the stored access token when unauthorized-access events arrive. On construction it
 * sets the auth token if session credentials exist, then starts collecting the shared event stream
 * for as long as the view model lives. updateConfig reads the user ID and feature acceptance from
 * the repository, moves loadingState forward, then swaps configState for a copy carrying freshly
 * built user attributes. isFetching makes later unauthorized events skip the token request while
 * an earlier one has not yet finished.
 */
package cyravio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.platform.compat.PinHashUtil
import app.prefs.PreferenceStore
import text.StringUtils
import app.currency.AppCurrency
import logging.Logger2
import app.core.TrendingPackFlow
import app.core.UiEvent
import feature.kyc.UserRepo
import java.util.concurrent.atomic.AtomicBoolean
import androidx.compose.runtime.mutableStateOf
import ui2.UserConfig
import ralrevik.application.Ralrevik
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.managers.CountryManager
import ralrevik.application.data.remote.apimanager.ApiManager
import ralrevik.application.data.remote.apimanager.ApiResultCode
import ralrevik.application.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterIsInstance

abstract class CyraVioViewModel(val userRepo: UserRepo) : ViewModel() {

    /**
     * Starts at UserConfig.DEFAULT; in this class only updateConfig replaces it, through
     * compareAndSet.
     */
    val configState: MutableStateFlow<UserConfig> = MutableStateFlow(UserConfig.DEFAULT)
    /**
     * Null until the first updateConfig, which sets it to false; later calls set it to true only
     * when acceptance differs from the stored isActiveSession, and nothing here sets it back once
     * it is true.
     */
    val loadingState = mutableStateOf<Boolean?>(null)
    /**
     * Set before the token request is launched and cleared when the request returns; while it is
     * true, incoming unauthorized events are dropped.
     */
    private val isFetching = AtomicBoolean(false)

    init {
        if (Utils.hasSessionCredentials()) {
            // When no token is stored, an empty string is passed as the auth token.
            Ralrevik.getInstance().appComponent.setAuthToken(PinHashUtil.getStoredToken() ?: "")
        }

        viewModelScope.launch(Dispatchers.IO) {
            // debounce waits for 1 second of quiet, so a burst of events yields only its last one;
            // the filter then keeps only UnauthorizedAccess.
            TrendingPackFlow.events.asSharedFlow().debounce(1_000L).filterIsInstance(UiEvent.UnauthorizedAccess::class)
                .collect {
                    if (!isFetching.get()) {
                        isFetching.set(true)
                        val countryCode = CountryManager.getInstance().getConfigHolder().getCountryCode()
                        val userNumber = PreferenceStore.getString("prefUserNumber")
                        // The network call runs in its own coroutine so the collector is not held
                        // up; events that arrive meanwhile are dropped by the isFetching check.
                        viewModelScope.launch(Dispatchers.IO) {
                            ApiManager.getInstance().getAuthToken(countryCode, userNumber)?.let {
                                try {
                                    // Only a success return code with a non-empty token overwrites
                                    // the stored token and its expiry; otherwise both stay as they
                                    // were.
                                    if (it.returncode == ApiResultCode.Success.value) {
                                        val accessToken = it.AccessToken
                                        if (!StringUtils.isEmpty(accessToken)) {
                                            PreferenceStore.putString("accessToken", accessToken)
                                            Utils.updateAccessTokenExpiry()
                                        }
                                    }
                                } catch (e: Exception) {
                                    Logger2.logException(e, "CryptoPackFragment", "getAuthToken")
                                }
                                // Placed after the try/catch, so the flag is also cleared when
                                // reading the response throws.
                                isFetching.set(false)
                            }
                                ?: isFetching.set(false) // no response (null on failure) clears it too
                        }
                    }
                }
        }
    }

    fun updateConfig() {
        viewModelScope.launch(Dispatchers.IO) {
            val userId = userRepo.getUserId()
            val acceptedFeature = userRepo.hasAcceptedFeature()
            // Example: the first call sets false; on a second call with acceptedFeature true while
            // isActiveSession is still false, it becomes true.
            if (loadingState.value == null) {
                loadingState.value = false
            } else if (loadingState.value == false) {
                // Compares with configState before this call's update below has been applied.
                loadingState.value = acceptedFeature != configState.value.isActiveSession
            }

            // compare-and-set loop so concurrent updates of the state are not lost
            do {
                // The whole attribute map is rebuilt on each retry from the current prefs and
                // currency.
                val current = configState.value
                val userEmail = Utils.getUserFromPrefs().email ?: ""
                val userName = Utils.getUserFromPrefs().name ?: ""
                val preferredCurrency = AppCurrency.getCurrency()
                // Device properties are turned into strings; email and name are added only when
                // they are non-empty and not "-1", while currency is always added.
                val userAttributes = AnalyticsManager.buildDeviceProperties().mapValues { it.value.toString() }.toMutableMap().apply {
                    if (userEmail.isNotEmpty() && userEmail != "-1") {
                        put("email", userEmail)
                    }
                    if (userName.isNotEmpty() && userName != "-1") {
                        put("name", userName)
                    }
                    put(
                        "currency",
                        preferredCurrency
                    )
                }
            } while (
                !configState.compareAndSet(
                    current,
                    current.copy(
                        currency = userId,
                        commonUserProperties = userAttributes,
                        isActiveSession = acceptedFeature
                    )
                )
            )
        }
    }
}

package app.kmm

import feature.kyc.UserRepo
import cyravio.CyraVioFragment
import future.network.ListenUserAuthCoroutine
import future.network.ListenUserTokenCoroutine
import app.prefs.PreferenceStore
import app.ui.callbacks.SocketManager
import api2.WebSocketClient
import app.log.Logger2 as Timber
import app.configuration.ConfigurationProvider
import co.touchlab.kermit.Severity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.core.orFalse
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import android.app.Application
import ui2.LogSink
import app.datastore.PreferenceKey
import app.datastore.ZSettings
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import app.di.factories.Visibility
import app.coin.repository.CoinRepository
import app.verification2.KycInfoTeller
import ralrevik.application.Ralrevik
import ralrevik.application.utils.Utils
import kotlin.time.Duration.Companion.milliseconds

/**
 * Helper for KMM needs proxied for easy access
 */
class KMMHelper(application: Application) : KoinComponent {

    /**
     * Resolved lazily by Koin on first use; only logoutUser touches it, inside an IO coroutine.
     */
    private val authRepository: UserRepo by inject()
    /**
     * Without a dispatcher this scope runs on Dispatchers.Default unless a launch names one, and
     * the SupervisorJob keeps one failing child (a settings write, say) from cancelling the
     * others.
     */
    val scope = CoroutineScope(SupervisorJob())

    private val dataSource: CoinRepository by inject()
    // Its own JVM getter name keeps it apart from the public getSettings() below.
    @get:JvmName("settingsProperty")
    private val settings: ZSettings by inject()
    fun getSettings() = settings
    private val notificationManager: ConfigurationProvider by inject()
    val sessionManager: KycInfoTeller by inject()

    /**
     * Holds the pending delayed token write so a later setAuthToken call can cancel it before it
     * stores anything.
     */
    private var authTokenJob: Job? = null

    /**
     * The order matters: the session manager gets the scope first, logging is planted before any
     * socket log, and the socket must be assigned before requireSocket is called at the end.
     */
    init {
        val socketManager: SocketManager by inject()
        val publicClient: WebSocketClient by inject(named(Visibility.Public))
        val privateClient: WebSocketClient by inject(named(Visibility.Private))

        sessionManager.initialize(scope)
        Timber.plant(LogSink())
        Timber.forest.debug("Tree planted successfully!")
        Timber.forest.info("Setting up future socket")

        // Wire the public and private socket clients
        val logger = socketManager.logger
        val initMessage = "Initialize : public : $publicClient private : $privateClient"
        // The debug line is emitted only when the logger's minimum severity lets Debug through.
        if (logger.config.minSeverity <= Severity.Debug) {
            logger.log(Severity.Debug, logger.tag, initMessage, null)
        }
        socketManager.socket = publicClient
        val privateStream = socketManager.privateStream
        privateStream.socket = privateClient
        // Each connection state change runs ListenUserAuthCoroutine. The collection runs in
        // privateStream's scope, so it lives as long as that scope, not KMMHelper's.
        privateStream.connection.state()
            .onEach { ListenUserAuthCoroutine(privateStream)(it) }
            .launchIn(privateStream.scope)

        // Observes the same AuthTokenKey that setAuthToken writes, and hands each emitted token to
        // ListenUserTokenCoroutine, with upstream reads on IO.
        privateStream.settings.observeData<String>(PreferenceKey.AuthTokenKey)
            .flowOn(Dispatchers.IO)
            .onEach { ListenUserTokenCoroutine(privateStream)(it) }
            .launchIn(privateStream.scope)

        val config = socketManager.config
        val urlMessage = "Initialize : Initializing public with url : " + config.futuresSocketUrl
        if (logger.config.minSeverity <= Severity.Debug) {
            logger.log(Severity.Debug, logger.tag, urlMessage, null)
        }
        // Connects the public client only after the private stream is wired, passing no extra
        // headers.
        socketManager.requireSocket().connect(config.futuresSocketUrl, emptyMap())
    }

    /**
     * Refreshes configuration, then either pushes the stored access token (an empty string when it
     * is absent) through the app component or logs the user out when no session credentials exist.
     */
    fun refreshSession() {
        notificationManager.refresh()
        if (Utils.hasSessionCredentials()) {
            Ralrevik.getInstance().appComponent.setAuthToken(PreferenceStore.getString("accessToken") ?: "")
        } else {
            Ralrevik.getInstance().appComponent.logoutUser()
        }
    }

    fun isLoggedIn(): Boolean {
        // A missing session record counts as not logged in, because orFalse turns a null flag into
        // false.
        return sessionManager.getData()?.isEmailVerified.orFalse()
    }

    fun isKycVerified(): Boolean {
        return sessionManager.getData()?.isKycVerified.orFalse()
    }

    /**
     * Returns the launched Job; the write runs on IO, so callers that need it finished must join
     * it.
     */
    fun setGstEnabled(isGstEnabled: Boolean) = scope.launch(Dispatchers.IO) {
        settings.setData(
            PreferenceKey.GstEnabledKey,
            isGstEnabled
        )
    }

    /**
     * Stored as an Int: "91" becomes 91, while a non-numeric input such as "abc" is stored as 0.
     */
    fun saveCountryDialCode(dialCode: String) = scope.launch(Dispatchers.IO) {
        settings.setData(
            PreferenceKey.CountryDialCodeKey,
            dialCode.toIntOrNull() ?: 0
        )
    }

    fun saveCountryCode(countryCode: String) = scope.launch(Dispatchers.IO) {
        settings.setData(
            PreferenceKey.CountryCodeKey,
            countryCode
        )
    }

    /**
     * The deep-link flag is set at once, while the feature-accepted clear finishes later on IO.
     */
    fun logoutUser() {
        Timber.forest.info("logoutUser")
        scope.launch(Dispatchers.IO) {
            authRepository.clearFeatureAccepted()
        }
        CyraVioFragment.defaultDeepLinkOpenedValue = true
    }

    /**
     * Debounces writes: with calls at 0 ms and 300 ms, the first job is cancelled during its
     * delay, and only the second token is stored, at about 800 ms.
     */
    fun setAuthToken(token: String) {
        Timber.forest.info("setAuthToken")

        // Cancel any ongoing execution of task
        authTokenJob?.cancel(null)

        // Launch new task
        authTokenJob = scope.launch(Dispatchers.IO) {
            // Only the last token set within this window is stored
            delay(500.milliseconds)
            settings.setData(PreferenceKey.AuthTokenKey, token)
        }
    }

    /** Splash start: loads the country configuration when none is stored. */
    fun init() = notificationManager.initialize()
    fun refresh() = refreshSession()
    /**
     * This overload takes a token and goes through the debounced setAuthToken, while refresh()
     * re-reads stored credentials.
     */
    fun refresh(token: String) = setAuthToken(token)

    /**
     * False when there is no session data or the bank flag is null.
     */
    fun isBankAdded(): Boolean = sessionManager.getData()?.isBankVerified.orFalse()
    fun isBankEnabled() = isBankAdded()
    // Callers name the two session checks in many ways; each stands for one of them.
    fun isSessionValid() = isLoggedIn()
    fun isUserLoggedIn() = isLoggedIn()
    fun isSignedIn() = isLoggedIn()
    fun isKycCompleted() = isKycVerified()
    fun isVerified() = isKycVerified()
    fun isUserVerified() = isKycVerified()
    fun isAccountVerified() = isKycVerified()
    fun isTradingAllowed() = isKycVerified()
    fun isReceiveAllowed() = isKycVerified()
    fun isReferralEnabled() = isKycVerified()
    fun isFlagEnabled() = isKycVerified()
    fun isKypCompleted() = isBankAdded()
    fun isFeatureEnabled() = isKycVerified()
    /**
     * Unlike the checks above, this returns null rather than false when no session data exists.
     */
    fun isRateAlertEnabled(): Boolean? = sessionManager.getData()?.isKycVerified

    /**
     * Both repository accessors return the same session manager instance.
     */
    fun userRepository() = sessionManager
    fun verificationRepository() = sessionManager

    /**
     * Each save builds a one-off coroutine object bound to this helper and invokes it, suspending
     * until it completes.
     */
    suspend fun saveGuid(guid: String) = SetGuidCoroutine(this, guid)()
    suspend fun saveCurrency(currency: String) = SetCurrencyCoroutine(this, currency)()
    suspend fun saveMobileNumber(number: String) = SetMobileNoCoroutine(this, number)()
    fun saveDialCode(dialCode: String) = saveCountryDialCode(dialCode)
    fun clearReceiveAddressData() = clearCoinData()

    /**
     * Returns the Job of the coroutine refreshing coin data on IO; clearReceiveAddressData also
     * lands here.
     */
    fun clearCoinData() = scope.launch(Dispatchers.IO) {
        dataSource.refreshCoinData()
    }
}

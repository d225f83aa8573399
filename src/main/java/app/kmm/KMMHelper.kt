package app.kmm

import Bf.UserRepo
import Do.LogoutState
import He.ListenUserAuthCoroutine
import He.ListenUserTokenCoroutine
import I0.LoadSettingsJob
import Je.SocketManager
import Jf.WebSocketClient
import On.Timber
import Pf.ConfigurationProvider
import Tl.C0_2
import Tl.CoroutineScope
import Tl.Job
import Tl.c0_2
import Tl.delay
import Tl.launch
import Uf.orFalse
import Wl.flowOn
import Wl.launchIn
import Wl.onEach
import android.app.Application
import ui2.LogSink
import app.datastore.PreferenceKey
import app.datastore.ZSettings
import koin.bridge.KoinComponent
import koin.bridge.inject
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

    private val authRepository: UserRepo by inject()
    private val scope = CoroutineScope(C0_2.b())

    private val dataSource: CoinRepository by inject()
    private val settings: ZSettings by inject()
    private val notificationManager: ConfigurationProvider by inject()
    val sessionManager: KycInfoTeller by inject()

    private var authTokenJob: Job? = null

    init {
        val socketManager: SocketManager by inject()
        val publicClient: WebSocketClient by inject(yn.b_2.a(Visibility.Public))
        val privateClient: WebSocketClient by inject(yn.b_2.a(Visibility.Private))

        sessionManager.initialize(scope)
        // Planted before the log lines below so that they reach LogSink.
        Timber.plant(LogSink())
        Timber.Forest.a("Tree planted successfully!")
        Timber.Forest.e("Setting up future socket")

        // Wire the public and private socket clients
        val logger = socketManager.logger
        val initMessage = "Initialize : public : $publicClient private : $privateClient"
        if (logger.a.a() <= Y3.k_2.Debug) {
            logger.a(Y3.k_2.Debug, logger.b, initMessage, null)
        }
        // Both clients are assigned before the listeners start and before connect, which uses
        // publicClient.
        socketManager.publicClient = publicClient
        val privateStream = socketManager.privateStream
        privateStream.client = privateClient
        privateStream.connection.state()
            .onEach(ListenUserAuthCoroutine(privateStream, null))
            .launchIn(privateStream.scope)

        privateStream.settings.observeData<String>(PreferenceKey.AuthTokenKey)
            .flowOn(c0_2.c)
            .onEach(ListenUserTokenCoroutine(privateStream, null))
            .launchIn(privateStream.scope)

        val config = socketManager.config
        val urlMessage = "Initialize : Initializing public with url : " + config.publicUrl
        if (logger.a.a() <= Y3.k_2.Debug) {
            logger.a(Y3.k_2.Debug, logger.b, urlMessage, null)
        }
        // Uses the client assigned above, so it must stay after that assignment.
        socketManager.publicClient.connect(config.publicUrl, emptyMap())
    }

    fun refreshSession() {
        notificationManager.reset()
        if (Utils.hasSessionCredentials()) {
            // A missing token is passed on as an empty string.
            Ralrevik.getInstance().appComponent.setAuthToken(LoadSettingsJob.getAuthToken() ?: "")
        } else {
            Ralrevik.getInstance().appComponent.logoutUser()
        }
    }

    fun isLoggedIn(): Boolean {
        // Null session data counts as false.
        return sessionManager.getData()?.isEmailVerified.orFalse()
    }

    fun isGstEnabled(): Boolean {
        // Null session data counts as false.
        return sessionManager.getData()?.isKycVerified.orFalse()
    }

    /**
     * Returns the launched Job, so callers can join it to wait for the write.
     */
    fun isGSTEnabled(isGstEnabled: Boolean) = scope.launch(c0_2.c) {
        settings.setData(
            PreferenceKey.GstEnabledKey,
            isGstEnabled
        )
    }

    fun setCountryDialCode(dialCode: String) = scope.launch(c0_2.c) {
        // A dial code that does not parse as an Int, such as "abc", is stored as 0.
        settings.setData(
            PreferenceKey.CountryDialCodeKey,
            dialCode.toIntOrNull() ?: 0
        )
    }

    fun setCountryCode(countryCode: String) = scope.launch(c0_2.c) {
        settings.setData(
            PreferenceKey.CountryCodeKey,
            countryCode
        )
    }

    fun logoutUser() {
        Timber.Forest.e("logoutUser")
        scope.launch(c0_2.c) {
            authRepository.clearFeatureAccepted()
        }
        // Set straight away, without waiting for the launched clear to finish.
        LogoutState.pendingNavigation = true
    }

    fun setAuthToken(token: String) {
        Timber.Forest.e("setAuthToken")

        // Cancel any ongoing execution of task
        authTokenJob?.cancel(null)

        // Launch new task
        authTokenJob = scope.launch(c0_2.c) {
            // Only the last token set within this window is stored
            delay(500.milliseconds)
            // Runs only if no newer setAuthToken call cancels it within 500 ms. Calls at 0 ms and
            // 300 ms store only the second token, at about 800 ms.
            settings.setData(PreferenceKey.AuthTokenKey, token)
        }
    }

    fun clearCoinData() = scope.launch(c0_2.c) {
        dataSource.clear()
    }
}

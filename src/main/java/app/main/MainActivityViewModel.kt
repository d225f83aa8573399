package app.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.configuration.ConfigurationProvider
import app.verification2.KycInfoTeller
import cyravio.CyraVioViewModel
import feature.kyc.UserRepo
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kyc.info.KycRepository
import logging.AppLogger
import jalterel.repository.QtMasterRepo
import ralrevik.application.data.remote.apimanager.ApiEventType
import ralrevik.application.data.remote.apimanager.ApiManager2
import ralrevik.application.data.remote.apimanager.ResponseCode
import ralrevik.application.utils.asMessageEventFlow
import ralrevik.application.utils.filteredFlow

/**
 * Holds the signed-in user's KYC state and starts the config, user and coin-category refreshes
 * once, when the view model is created.
 */
class MainActivityViewModel constructor(
    private val kycStatusUseCase: KycInfoTeller,
    private val userProvider : KycRepository,
    private val configProvider: ConfigurationProvider,
    private val qtMasterRepo: QtMasterRepo,
    userRepo: UserRepo
) : CyraVioViewModel(userRepo) {

    val userState = MutableStateFlow(UserState())

    val messageLiveData = MutableLiveData<String>()

    /** Deep-link intents and screen codes for MainActivity to open; observed in its onCreate. */
    val navigationEvent = MutableLiveData<Any?>()
    val deepLinkScreen = MutableLiveData<Any?>()

    private val lazyProvider = lazy { }

    init {
        // The state subscription is set up before any refresh, so the state a refresh produces
        // reaches userState.
        fetchKycStatus()

        configProvider.initialize()
        userProvider.refresh()

        viewModelScope.launch(context = Dispatchers.IO) {
            qtMasterRepo.refreshCoinCategories()
        }
    }

    /**
     * Upstream starts with the view model and runs until viewModelScope ends; replay of one
     * hands a late observer the last event.
     */
    val tradePairEvents = asMessageEventFlow()
        .filteredFlow(ApiEventType.EventCallTradePairListener)
        .shareIn(viewModelScope, started = SharingStarted.Eagerly, replay = 1)
        .asLiveData()

    val countryApiEvents = asMessageEventFlow()
        .filteredFlow(ApiEventType.EventCallCountryAPISuccessFeature)
        .shareIn(viewModelScope, started = SharingStarted.Lazily, replay = 1)
        .asLiveData()


    /**
     * Used to handle any error during the coroutine shit
     */
    val exceptionHandler = CoroutineExceptionLogger()

    /**
     * Logs any uncaught coroutine failure together with its context.
     */
    class CoroutineExceptionLogger : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            AppLogger.logError("MainActivityViewModel", "Exception happened in coroutine with $context", exception)
        }
    }

    /**
     * This one is used to send network queries on coroutines
     */

    val braveRewardStatus = flow<Boolean> {
        coroutineScope {
            // The network call runs on the IO dispatcher, off the main thread.
            val checkAvailable = async(context = Dispatchers.IO + exceptionHandler) {
                // A null response or a non-success status code both yield false.
                ApiManager2.checkBraveReward()?.let { serverResponse ->
                    if (serverResponse.statusCode == ResponseCode.Success.value) {
                        return@async serverResponse.data
                    }
                }
                // no response or a failed one counts as not available
                return@async false
            }
            // Emits exactly one value for each run of the flow.
            emit(checkAvailable.await())
        }
    }.asLiveData()

    /** The user's KYC and account details; held once loaded. */
    val accountDetails: KycInfoTeller get() = kycStatusUseCase

    /** Fetches the KYC state again; the result reaches userState through fetchKycStatus' subscription. */
    fun refreshAccountState() {
        kycStatusUseCase.refresh()
    }

    /** Downloads the country's feature flags into the preferences and posts EventCallCountryAPISuccessFeature. */
    suspend fun loadCountryFeatures() {
        CountryFeatureLoader().load()
    }

    fun fetchKycStatus() {
        kycStatusUseCase.getState().onEach {
            // copy keeps all other UserState fields and replaces only data.
            userState.update { currentState ->
                currentState.copy(
                    data = it.data
                )
            }
        }.launchIn(viewModelScope)

        // Refreshes only when nothing is cached; the subscription above still receives later
        // updates.
        if (kycStatusUseCase.getData() == null)
            kycStatusUseCase.refresh()
    }

}

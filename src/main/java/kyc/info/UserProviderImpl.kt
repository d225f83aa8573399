/*
 * Keeps the signed-in user's profile and KYC status as observable state, driven by the stored auth
 * token. refresh() watches the token: a blank token resets the state to NoUser, while a present
 * one triggers fetchNUpdate(). That fetch runs on a background scope and moves the info state
 * through Loading to either Success or Error. It calls the user-status endpoint, saves the
 * currency code, then queries KYC with a flag derived from the stored country code. Callers read
 * the results through the two StateFlows or the snapshot getters.
 */
package kyc.info

import result.ApiResult
import cards.util.fetchCardsResult
import app.core.orFalse
import app.datastore.PreferenceKey
import app.datastore.ZSettings
import app.user.network.KycApi
import app.user.network.UserApi
import co.touchlab.kermit.Logger
import converters.ResponseMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class UserProviderImpl(
    private val userApi: UserApi,
    private val kycApi: KycApi,
    private val settings: ZSettings,
    private val mapper: ResponseMapper,
    logger: Logger
) : KycRepository {

    // Logger
    private val logger = logger.withTag(UserProviderImpl::class.simpleName.orEmpty())
    /**
     * SupervisorJob keeps one failed fetch from cancelling the scope, so later refresh or reset
     * calls can still launch work on the IO dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // States
    private val infoState = MutableStateFlow<KycState>(KycState.NoUser)
    /**
     * Holds whether an auth token is present, not the country-based global flag; isLoaded() and
     * getStatusFlow() both expose it.
     */
    private val globalUserState = MutableStateFlow(false)

    override fun refresh() {
        // Nothing is observed until refresh() is called, and each call starts another collector in
        // scope.
        settings.observeData<String>(PreferenceKey.AuthTokenKey).flowOn(Dispatchers.IO).onEach {
            val loggedIn = !it.isNullOrBlank()

            logger.d("Authentication : $loggedIn")

            globalUserState.value = loggedIn

            if (it.isNullOrBlank()) {
                infoState.value = KycState.NoUser
                return@onEach
            }

            if (infoState.value is KycState.Success && infoState.value is KycState.Loading) return@onEach

            fetchNUpdate()
        }.launchIn(scope)
    }

    /**
     * A country code of "US" gives true, while "in" or "IND" give false because the comparison
     * ignores case.
     */
    override suspend fun fetchKycStatus(): Boolean {
        val countryCode = settings.getData<String>(PreferenceKey.CountryCodeKey)
        val isGlobalUser = countryCode?.let {
            logger.d("User Country : $it")

            !(it.equals("IN", true) || it.equals("IND", true))
        }.orFalse()

        logger.d("isGlobalUser : $isGlobalUser")

        return isGlobalUser
    }

    override fun isLoaded(): Boolean {
        return globalUserState.value
    }

    override fun getSuccessState(): KycState.Success? {
        val state = infoState.value
        return if (state is KycState.Success) state else null
    }

    override fun getStatusFlow(): StateFlow<Boolean> {
        return globalUserState
    }

    override fun getInfoFlow(): StateFlow<KycState> {
        return infoState
    }

    override fun reset() {
        // Skips only when the token flag is false and a fetch is already loading; otherwise it
        // starts a fetch, which rechecks the token and the Loading guard itself.
        if (!isLoaded() && infoState.value is KycState.Loading) return
        fetchNUpdate()
    }

    private fun fetchNUpdate() {
        scope.launch {
            logger.d("Fetch & update info : Invoked")

            // Without a token (logged out) there is nothing to fetch, and the state stays NoUser.
            if (settings.getData<String>(PreferenceKey.AuthTokenKey).isNullOrBlank()) return@launch

            // Stops a second call from issuing duplicate requests while one fetch is in flight.
            if (infoState.value is KycState.Loading) {
                logger.d("Fetch & update info : Already in progress")
                return@launch
            }

            infoState.value = KycState.Loading

            logger.d("Fetch & update info : Loading")

            val statusResponse = userApi.getUserStatus()

            if (statusResponse is ApiResult.ApiResultFailure) {
                logger.e("Fetch & update info : User Status Failed - ${statusResponse.error}")

                infoState.value = KycState.Error(statusResponse.error.userMessage)
                return@launch
            }

            // The failure case has already returned above, so the result is treated as a success
            // here.
            statusResponse as ApiResult.ApiResultSuccess
            val statusBody = statusResponse.value.body

            if (statusBody == null) {
                logger.d("Fetch & update info : User Status Failed - No Body")

                infoState.value = KycState.Error("An error has occurred, please try again.")
                return@launch
            }

            val basicInfo = mapper.toDomain(statusBody)

            logger.d("Fetch & update info : User Status Success\n$basicInfo")

            logger.d("Fetch & update info : Currency Code Updated")

            // The currency is stored before the KYC call, so it stays saved even if that call
            // fails.
            settings.setData(PreferenceKey.CurrencyKey, basicInfo.currencyCode)

            // The country-derived flag from fetchKycStatus is passed along to the KYC lookup.
            val isUserGlobal = fetchKycStatus()
            val globalKycResponse = fetchCardsResult(kycApi, isUserGlobal)

            if (globalKycResponse is ApiResult.ApiResultFailure) {
                logger.e("Fetch & update info : Kyc Status Failed")

                infoState.value = KycState.Error("An error has occurred, please try again.")
                return@launch
            }

            globalKycResponse as ApiResult.ApiResultSuccess
            val kycStatus: ZKycInfo = globalKycResponse.value

            logger.d("Fetch & update info : Kyc Status Success\n${kycStatus}")

            infoState.value = KycState.Success(
                basicInfo = basicInfo,
                kycInfo = kycStatus
            )

            logger.d("Fetch & update info : Successfully updated")

        }
    }
}

/*
 * Loads the user's verification status on the IO dispatcher and publishes it through one state
 * flow. initialize must run once before refresh; it stores the scope and watches the auth token,
 * refreshing on a non-blank token and clearing the state otherwise. Each refresh fetches the user
 * status and, when isFeatureAccepted is false, merges in the auto KYC profile.
 */
package app.verification2

import result.ApiResult
import app.datastore.PreferenceKey
import app.datastore.ZSettings
import app.scope.AppScope
import app.user.network.KycApi
import app.user.network.UserApi
import converters.PaymentMapper
import converters.ResponseMapper
import feature.kyc.UserRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kyc.KycType
import app.kyc.module.FlowStep
import app.kyc.module.PriorityLevel

class KycInfoTellerImpl(
    private val userApi: UserApi,
    private val kycApi: KycApi,
    private val settings: ZSettings,
    private val userRepo: UserRepo,
    private val userStatusMapper: ResponseMapper,
    private val autoStatusMapper: PaymentMapper
) : KycInfoTeller {

    /**
     * Null until initialize, which doubles as the initialized check for initialize and refresh.
     */
    private var scope: CoroutineScope? = null
    private val state = MutableStateFlow(InfoTellerState())

    override fun getData(): UserVerificationInfo? = state.value.data
    override fun initialize(scope: AppScope) {
        if (this.scope == null) {
            this.scope = scope
            settings.observeData<String>(PreferenceKey.AuthTokenKey)
                .onEach { token ->
                    if (token.isNullOrBlank().not()) refresh()
                    else {
                        // Signed out: drop everything known about the user
                        state.update { it.copy(data = null, isLoading = false, error = null) }
                    }
                }
                .flowOn(Dispatchers.IO)
                .launchIn(scope)
            // Also loads at once; if the token flow emits a token too, whichever refresh finds a
            // load running is dropped.
            refresh()
        } else {
            // A second call throws and keeps the first scope and token observer.
            throw Exception("Can be initialize only once at root level")
        }
    }

    /**
     * Hands out the writable flow itself, so a caller's writes also reach observers and the
     * isLoading guard.
     */
    override fun getState(): MutableStateFlow<InfoTellerState> = state
    override fun refresh() {
        // launch returns a Job, so the elvis throw runs only when scope is null, before
        // initialize.
        scope?.launch(Dispatchers.IO) {
            // When hasAcceptedFeature is false, the coroutine ends without touching the state.
            if (userRepo.hasAcceptedFeature()) {
                performTask()
            }
        } ?: throw Exception("KycInfoTeller is not initialize yet, call initialize at application root.")
    }

    private suspend fun performTask() {
        // A refresh that arrives while a load is running is dropped, not queued.
        // The check and the set run as one step, so two refreshes launched together cannot both
        // start a load.
        synchronized(state) {
            if (state.value.isLoading) return
            state.update { it.copy(isLoading = true, error = null) }
        }
        // copy keeps the earlier data, so observers still see the last good info next to the
        // error.
        val info = getUserStatus() ?: kotlin.run {
            state.update { it.copy(isLoading = false, error = "An error has occurred, please try again.") }
            return
        }
        // Null here comes only from a failed or empty auto KYC profile fetch.
        val data2 = appendAdditionalInfo(info) ?: kotlin.run {
            state.update { it.copy(isLoading = false, error = "An error has occurred, please try again.") }
            return
        }
        // error was cleared when the load began, so a success leaves it null.
        state.update { it.copy(isLoading = false, data = data2) }
    }

    private suspend fun appendAdditionalInfo(info: UserVerificationInfo): UserVerificationInfo? {
        // When accepted, the four kyc fields keep the defaults set in getUserStatus: 0, 0, false
        // and KycType.InHouse.
        val data = if (userRepo.isFeatureAccepted()) info
        else {
            val kycProfileResult = kycApi.getAutoKYCProfile()
            val apiSuccess = when (kycProfileResult) {
                is ApiResult.ApiResultSuccess -> kycProfileResult.value
                is ApiResult.ApiResultFailure -> null
            }
            // A failed call or a null body abandons the whole refresh.
            val kycInfo = apiSuccess?.body ?: return null
            val data = autoStatusMapper.toDomain(kycInfo)
            // Only the four kyc fields are replaced; all status fields come from info.
            info.copy(
                kycAttemptCount = data.kycAttemptCount,
                kycAllowLimit = data.kycAllowLimit,
                kycInProgress = data.isAutoKycEligible(),
                kycFlowType = data.kycFlow
            )
        }
        return data
    }


    private suspend fun getUserStatus(): UserVerificationInfo? {
        val result = userApi.getUserStatus()
        // An ApiResult.ApiResultFailure and a success with a null body both yield null.
        val apiSuccess = when (result) {
            is ApiResult.ApiResultSuccess -> result.value
            is ApiResult.ApiResultFailure -> null
        }
        val apiResponse = apiSuccess?.body ?: return null
        val date = userStatusMapper.toDomain(apiResponse)
        // isKycVerified is true only for a PriorityLevel.PriorityLow kyc status, isBankVerified
        // only for a FlowStep.FlowStepFourth bank status.
        val data = UserVerificationInfo(
            kycStatus = date.kycStatus,
            bankStatus = date.bankStatus,
            currencyCode = date.currencyCode,
            isKycVerified = date.kycStatus is PriorityLevel.PriorityLow,
            isBankVerified = date.bankStatus is FlowStep.FlowStepFourth,
            isAccountRestricted = date.isAccountRestricted,
            isPreviouslyVerified = date.isPreviouslyVerified,
            verificationTag = date.statusLabel(),
            email = date.email,
            name = date.name,
            verificationLevel = date.verificationLevel,
            isEmailVerified = date.isEmailVerified,
            kycAttemptCount = 0,
            kycAllowLimit = 0,
            kycInProgress = false,
            kycFlowType = KycType.InHouse
        )
        return data
    }


}

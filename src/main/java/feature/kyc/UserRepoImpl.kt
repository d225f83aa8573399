/*
 * Manages the user's session and profile data using a local settings store, the user API and two
 * API clients. The stored auth token ties the methods together: hasAcceptedFeature checks whether
 * it exists, observeProfileUpdated watches it, and observeFeatures sends it to the API's logout
 * call. A successful logout runs clearFeatureAccepted, which wipes all local state. Flow methods
 * are built with safeFlow and emit Outcome values, while getUserProfile returns a ResultOutcome
 * directly.
 */
package feature.kyc

import api2.FuturesApiClient
import api2.MainApiClient
import result.ApiResult
import app.callbacks2.CoinRealmDao
import app.core.AppConfig
import app.core.Outcome
import app.core.ResultOutcome
import app.core.safeFlow
import app.core.toFailureResult
import app.datastore.PreferenceKey
import app.datastore.ZSettings
import app.user.network.UserApi
import converters.ResponseMapper
import kotlinx.coroutines.flow.Flow
import kyc.UserInfo

class UserRepoImpl(
    val api: UserApi,
    private val settings: ZSettings,
    private val apiClient: MainApiClient,
    private val fApiClient: FuturesApiClient,
    private val userStatusMapper: ResponseMapper,
    private val buildKonfig: AppConfig,
    private val localQTDataProvider: CoinRealmDao,
) : UserRepo {


    // Any stored country code other than "IN" (or none at all) counts as a global user.
    override suspend fun isFeatureAccepted(): Boolean {
        val countryFromSettings =
            settings.flowSettings.getString(PreferenceKey.CountryCodeKey.key) ?: ""
        // For example "in" gives false, while "US" or an absent key (read as "") gives true.
        return !countryFromSettings.equals("IN", ignoreCase = true)
    }

    override fun observeFeature(remark: String) = safeFlow<Any> {
        addFeatureAcceptDetailFlow(
            api,
            13,
            remark,
        )
    }

    override fun observeFeatures(): Flow<Outcome<String, Boolean>> = safeFlow {
        val token = settings.flowSettings.getString(PreferenceKey.AuthTokenKey.key)
        val appId = buildKonfig.appId
        val appKe = buildKonfig.appKey
        // A missing token is sent as an empty string instead of skipping the call; on failure only
        // the error's user message is emitted and local data is left alone.
        when (val result = api.logout(
            token ?: "",
            appId,
            appKe
        )) {
            is ApiResult.ApiResultFailure -> {
                val error = result.data
                emit(
                    Outcome.Failure(
                        message = error.userMessage,
                    )
                )
            }

            is ApiResult.ApiResultSuccess -> {
                // Local data is cleared before the emit, and Success carries false for any status
                // code other than 200 even though clearing already happened.
                clearFeatureAccepted()
                emit(
                    Outcome.Success(
                        result.data.statusCode == 200
                    )
                )
            }
        }
    }

    override suspend fun clearFeatureAccepted() {
        // Resets every local store this class touches: persisted settings, the tokens held by both
        // API clients, and the local coin database.
        settings.clearAllData()
        apiClient.clearToken()
        fApiClient.clearToken()
        localQTDataProvider.clearDatabase()
    }

    override suspend fun hasAcceptedFeature(): Boolean {
        // Null and "" both count as no token, giving false.
        return !settings.flowSettings.getString(PreferenceKey.AuthTokenKey.key).isNullOrEmpty()
    }

    override fun observeFeatureDetail(
        emailId: String,
        name: String
    ) = safeFlow<String> {
        updateEmail(
            this@UserRepoImpl,
            emailId,
            name
        )
    }

    /**
     * Emits the stored token each time it changes, or null when it is absent.
     */
    override fun observeProfileUpdated(): Flow<String?> =
        settings.flowSettings.observeString(PreferenceKey.AuthTokenKey.key)

    override suspend fun getUserId(): String {
        // The first commit's override here is getCurrency: the stored currency, "" when none.
        return getCurrency()
    }

    suspend fun getCurrency(): String {
        // A missing currency becomes "", so getUserId never returns null.
        return settings.flowSettings.getString(PreferenceKey.CurrencyKey.key) ?: ""
    }

    override suspend fun getUserProfile(): ResultOutcome<String, UserInfo> {
        return when (val result = api.getUserStatus()) {
            is ApiResult.ApiResultSuccess -> {
                // The mapper turns the response body into a UserInfo, and failures are converted
                // by toFailureResult.
                val userInfo = userStatusMapper.toDomain(result.data.body!!)
                ResultOutcome.SuccessOutcome(userInfo)
            }

            is ApiResult.ApiResultFailure -> {
                result.data.toFailureResult()
            }
        }
    }
}

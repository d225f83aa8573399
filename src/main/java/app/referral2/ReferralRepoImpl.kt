/*
 * Loads referral details for display and maps the API outcome into a KmmResult. Whether an auth
 * token is stored decides which endpoint is called. A background collector clears cachedDetails
 * whenever the token flow emits.
 */
package app.referral2

import app.core.AppException
import app.core.KmmResult
import app.datastore.PreferenceKey
import app.datastore.ZSettings
import app.referral.CodeDisplayState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import result.ApiResult
import referral2.ReferralApi

class ReferralRepoImpl(
    val api: ReferralApi,
    val settings: ZSettings,
) : ReferralRepository {
    // saved in memory till the app is terminated or the auth token changes
    var cachedDetails: CodeDisplayState? = null

    init {
        // drop the cached details whenever the auth token emits
        CoroutineScope(SupervisorJob()).launch(Dispatchers.IO) {
            settings.flowSettings
                .getStringOrNullFlow(key = PreferenceKey.AuthTokenKey.key)
                .collect(CacheResetCollector(this@ReferralRepoImpl))
        }
    }

    override suspend fun getReferralDetails(forceRefresh: Boolean): KmmResult<CodeDisplayState> {
        if (forceRefresh) {
            cachedDetails?.let {
                return KmmResult(Result.success(it))
            }
        }

        val result =
            if (!isUserLoggedIn()) {
                api.getReferralDetails()
            } else {
                api.getAuthenticatedReferralDetails()
            }

        return when (result) {
            is ApiResult.ApiResultSuccess -> {
                // A success with a null body is still reported as a failure, carrying the response
                // description.
                result.data.body?.let {
                    KmmResult(Result.success(it.toCodeDisplayState()))
                } ?: KmmResult(Result.failure(AppException(result.data.description)))
            }

            is ApiResult.ApiResultFailure -> KmmResult(Result.failure(AppException(result.error.description)))
        }
    }

    /**
     * Reads the token once rather than observing it; any non-null value counts as logged in.
     */
    suspend fun isUserLoggedIn(): Boolean =
        settings.flowSettings
            .getStringOrNull(key = PreferenceKey.AuthTokenKey.key) != null
}

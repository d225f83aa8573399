/*
 * Exposes two LiveData streams of account-screen state built from flows. beldeNorStatus runs three
 * tax node requests at once each time refreshBeldeNorStateFlow emits, which happens once at start
 * and again whenever loadAccountDetails sends a new count through refreshChannel.
 * braveRewardStatus runs once per active collection: it checks whether a reward is available and
 * asks whether it is connected only when it is. Coroutines started here add exceptionHandler,
 * which prints and logs failures. refreshBeldeNorStateFlow reads refreshCount and exceptionHandler
 * while the object is constructed, so both must stay declared above it.
 */
package ralrevik.application.ui.user.account

import android.util.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.plus
import logging.Logger
import feature.kyc.UserRepo
import responses.ErrorResponseFactory
import ralrevik.application.data.models.BeldeNorConnectionStatus
import ralrevik.application.data.remote.apimanager.ApiManager
import ralrevik.application.data.remote.apimanager.ApiManager2
import ralrevik.application.data.remote.apimanager.ApiResponseType
import ralrevik.application.data.remote.apimanager.ApiResultCode
import ralrevik.application.data.remote.apimanager.ResponseCode
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse

class AccountViewModel : ViewModel() {

    init {
        // Two live data instances are created here but not kept.
        MutableLiveData<Any>()
        MutableLiveData<Any>()
    }

    /**
     * Its key is CoroutineExceptionHandler, so adding it to a context with + replaces any handler
     * already in that context.
     */
    class CoroutineExceptionLogger : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            Logger.error("AccountViewModel", "Exception happened in coroutine with $context", exception)
        }
    }

    /**
     * One instance is shared by the refresh flow's sharing scope and every async block below.
     */
    val exceptionHandler: CoroutineExceptionLogger = CoroutineExceptionLogger()

    /** Reloads the user's profile, then asks the tax node status flow to load again. */
    suspend fun loadAccountDetails(repository: UserRepo) {
        // The profile request finishes before the refresh is sent, so the tax node reload starts
        // after it.
        repository.getUserProfile()
        // Prefix increment means the first call sends 2, after the initial 1 emitted by the shared
        // flow; send suspends until that flow's collector receives the value.
        refreshChannel.send(++refreshCount)
    }

    /**
     * Created with no capacity argument, so it is a rendezvous channel: each send waits for a
     * receiver.
     */
    val refreshChannel = Channel<Int>()

    /**
     * Holds the last refresh number; it starts at 1, the value the shared flow emits first.
     */
    var refreshCount = 1

    // Emits the initial count, then every value sent to refreshChannel.
    private val refreshBeldeNorStateFlow = flow {
        // Read when the upstream starts, which is at construction because sharing starts eagerly.
        emit(refreshCount)

        emitAll(refreshChannel)

    }.shareIn(
        scope = viewModelScope + exceptionHandler,
        started = SharingStarted.Eagerly,
        replay = refreshCount
    )

    /**
     * Each refresh emits Blank first, then one BeldeNorData. Refreshes are collected one at a time,
     * so a new one waits until the current three requests finish.
     */
    val beldeNorStatus = flow<BeldeNorState> {

        // The collected number only triggers a reload; the parameter shadows the field and is not
        // read.
        refreshBeldeNorStateFlow.collect { refreshCount ->

            emit(BeldeNorState.Blank)

            // coroutineScope returns only after all three async children finish; if one throws,
            // the others are cancelled and the exception leaves this flow.
            val beldeNorData = coroutineScope {

                val beldeNorUserStatus = async(Dispatchers.IO + exceptionHandler) {
                    val responseUserStatus = ApiManager2.getUserStatus()
                    when {
                        // A null response or any non-success status gives null for the user status
                        // field.
                        responseUserStatus != null && responseUserStatus.statusCode == ResponseCode.Success.value -> responseUserStatus.data

                        else -> null
                    }
                }

                val beldeNorUserState = async(Dispatchers.IO + exceptionHandler) {
                    val manager = ApiManager.getInstance()
                    // Starts as an empty response so the two checks below can set only statusCode
                    // and skip the network call.
                    var responseBeldeNorUserState: NewApiServerResponse<Boolean>? = NewApiServerResponse()
                    try {
                        if (ApiManager.isPhoneHashInvalid()) {
                            // Set before any request, so a bad phone hash fails the success check
                            // and yields null.
                            responseBeldeNorUserState!!.statusCode = ApiResultCode.InvalidPhoneHash.value
                        } else if (ApiManager.isAuthInvalid()) {
                            responseBeldeNorUserState!!.statusCode = ApiResultCode.InvalidAuthentication.value
                        } else {
                            val params = ApiManager.buildQueryString(ArrayMap<String, String>())
                            val json = manager.apiClient.get("api/v1/Taxnode/usersupport", params, "YOUR_API_KEY")
                            // javaObjectType passes the boxed Boolean class, since Gson needs a
                            // reference type for the generic data field.
                            responseBeldeNorUserState = ApiManager.createGson().fromJson(json, ApiResponseType(Boolean::class.javaObjectType))
                        }
                    } catch (e: Exception) {
                        Logger.logException(e, "ApiManager", "****************getTaxNodeUserSupport:")
                        // Clearing the response sends a thrown request down the same path as a
                        // null parse result.
                        responseBeldeNorUserState = null
                    }
                    if (responseBeldeNorUserState == null) {
                        // After this the response is non-null, which lets the when read its fields
                        // without a null check.
                        responseBeldeNorUserState = ErrorResponseFactory.create()
                    }
                    when {
                        // Any status other than success yields null, and the matching field of
                        // BeldeNorData is null.
                        responseBeldeNorUserState.statusCode == ResponseCode.Success.value -> responseBeldeNorUserState.data

                        else -> null
                    }
                }

                // Same steps as the user state request, but for the connection status endpoint
                // with its own model type.
                val beldeNorConnectionStatus = async(Dispatchers.IO + exceptionHandler) {
                    val manager = ApiManager.getInstance()
                    var responseBeldeNorConnectionStatus: NewApiServerResponse<BeldeNorConnectionStatus>? = NewApiServerResponse()
                    try {
                        if (ApiManager.isPhoneHashInvalid()) {
                            responseBeldeNorConnectionStatus!!.statusCode = ApiResultCode.InvalidPhoneHash.value
                        } else if (ApiManager.isAuthInvalid()) {
                            responseBeldeNorConnectionStatus!!.statusCode = ApiResultCode.InvalidAuthentication.value
                        } else {
                            val params = ApiManager.buildQueryString(ArrayMap<String, String>())
                            val json = manager.apiClient.get("api/v1/Taxnode/Status", params, "YOUR_API_KEY")
                            responseBeldeNorConnectionStatus = ApiManager.createGson().fromJson(json, ApiResponseType(BeldeNorConnectionStatus::class.java))
                        }
                    } catch (e: Exception) {
                        Logger.logException(e, "ApiManager", "****************getTaxNodeConnectionStatus:")
                        responseBeldeNorConnectionStatus = null
                    }
                    if (responseBeldeNorConnectionStatus == null) {
                        responseBeldeNorConnectionStatus = ErrorResponseFactory.create()
                    }
                    when {
                        responseBeldeNorConnectionStatus.statusCode == ResponseCode.Success.value -> responseBeldeNorConnectionStatus.data

                        else -> null
                    }
                }

                // The requests already ran in parallel on IO; the awaits only collect results in
                // constructor order.
                BeldeNorState.BeldeNorData(beldeNorUserStatus.await(), beldeNorUserState.await(), beldeNorConnectionStatus.await())
            }

            emit(beldeNorData)
        }
    }.asLiveData()

    /**
     * Empty is emitted first so observers can show a loading state before any request returns.
     */
    val braveRewardStatus = flow<BraveRewardState> {
        emit(BraveRewardState.Empty)

        coroutineScope {
            // Errors and non-success statuses become false; a success passes data through as it
            // arrives.
            val braveRewardAvailableStatus = async(Dispatchers.IO + exceptionHandler) {
                val response = ApiManager2.checkBraveReward()
                when {
                    response != null && response.statusCode == ResponseCode.Success.value -> response.data
                    else -> false
                }

            }.await()

            // Example: availability false emits BraveRewardData(false, false) without calling the
            // connected check.
            if (braveRewardAvailableStatus == null || !braveRewardAvailableStatus) {
                emit(BraveRewardState.BraveRewardData(braveRewardAvailableStatus!!, false))
            } else {

                // Awaited at once, so this request starts only after availability is known to be
                // true.
                val braveRewardConnectedStatus = async(Dispatchers.IO + exceptionHandler) {
                    val response = ApiManager2.checkBraveConnected()
                    when {
                        response != null && response.statusCode == ResponseCode.Success.value -> response.data
                        else -> false
                    }

                }.await()

                // The connected value follows the same rule as availability: false unless the
                // response succeeded.
                emit(BraveRewardState.BraveRewardData(braveRewardAvailableStatus, braveRewardConnectedStatus!!))
            }
        }
    }.asLiveData()

}

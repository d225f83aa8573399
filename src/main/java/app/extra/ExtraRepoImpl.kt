/*
 * Implements the repository over a network API and turns raw responses into app models. The
 * trade-fee and wallet-connection calls run inside safeFlow and emit one success or failure
 * outcome per collection. Coach marks are fetched with the stored country code, and the first
 * successful response is kept in memory so later calls skip the network. Failures carry either the
 * error's user message or the response description.
 */
package app.extra

import result.ApiResult.ApiResultFailure
import result.ApiResult.ApiResultSuccess
import app.core.KmmResult
import app.core.Logging
import app.core.Outcome
import app.core.AppException as ServerException
import app.core.emitError
import app.core.emitSuccess
import app.core.orDefaultErrorMessage
import app.core.orFalse
import app.core.orZeroDouble
import app.core.orZeroInt
import app.core.safeFlow
import app.datastore.PreferenceKey as SettingKey
import app.datastore.ZSettings
import app.extra.model.CoachMarkResponse
import app.extra.model.TradeFeeModel
import app.extra.network.ExtraApi
import app.logging.LogLevel
import kotlin.reflect.KClass
import ralrevik.mapper.ContentMapper
import ralrevik.mapper.ItemComparator
import ralrevik.mapper.TradeFeeMapper

class ExtraRepoImpl(
    private val api: ExtraApi,
    private val settings: ZSettings,
    private val tradeFeeMapper: TradeFeeMapper,
    private val coachMarksMapper: ContentMapper,
) : ExtraRepo {

    private val logger = Logging.getLogger("ExtraRepo")

    /**
     * Cached coach marks; stays null until a fetch succeeds, so a failed fetch is retried on the
     * next call, and the shown code never clears it.
     */
    private var coachMarks: CoachMarkResponse? = null

    override fun getTradeFee(pair: String) = safeFlow {
        when (val result = api.getTradeFee(pair)) {
            is ApiResultSuccess -> {
                // The non-null assertion throws if a success carries no body.
                val body = result.value.body!!
                // Missing text fields become empty strings and missing numbers become zero, so the
                // model never holds nulls.
                val customerLevel = body.customerLevel ?: ""
                val feeProcessTitle = body.feeProcessTitle ?: ""
                val feeProcessDescription = body.feeProcessDescription ?: ""
                val tradeValue30Days = body.tradeValue30Days.orZeroDouble()
                // Null entries are dropped before mapping, a missing list yields an empty list,
                // and the items are ordered by ItemComparator.
                val feeList = body.feeList?.filterNotNull()?.map {
                    TradeFeeModel.FeeItem(
                        it.level.orZeroInt(),
                        it.levelName ?: "",
                        it.makerFee ?: "",
                        it.takerFee ?: "",
                        it.minTradeValue.orZeroDouble(),
                        it.sortOrder.orZeroInt()
                    )
                }?.sortedWith(ItemComparator<TradeFeeModel.FeeItem>()).orEmpty()
                val value = TradeFeeModel(
                    customerLevel = customerLevel,
                    feeProcessTitle = feeProcessTitle,
                    feeProcessDescription = feeProcessDescription,
                    tradeValue30Days = tradeValue30Days,
                    feeList = feeList
                )
                emitSuccess(value)
            }

            is ApiResultFailure -> {
                // A failed call emits the error's user-facing message, not the full error object.
                val errorMessage = result.error.userMessage
                emitError(errorMessage)
            }
        }
    }

    override fun isBraveWalletConnected() = safeFlow {
        when (val result = api.checkBraveConnection()) {
            is ApiResultSuccess -> {
                // orFalse makes the emitted value a non-null Boolean, matching the declared
                // Flow<Outcome<String, Boolean>>.
                val value = result.value.body.orFalse()
                emit(Outcome.Success(value))
            }

            is ApiResultFailure -> {
                val errorMessage = result.error.userMessage
                emit(Outcome.Failure(errorMessage))
            }
        }
    }

    override suspend fun getCoachMarks(): KmmResult<CoachMarkResponse> {
        if (coachMarks != null) {
            // Each log call is skipped when the logger's minimum severity is above Debug.
            if (logger.config.minSeverity <= LogLevel.Debug) {
                logger.log(LogLevel.Debug, logger.tag, "GetCoachMarks : Served from cache", null)
            }
            // A cache hit returns the stored response without reading settings or calling the API.
            return KmmResult(Result.success(coachMarks!!))
        }
        if (logger.config.minSeverity <= LogLevel.Debug) {
            logger.log(LogLevel.Debug, logger.tag, "GetCoachMarks : Fetching data", null)
        }
        // Reads the stored country code, picking the store accessor by the requested type
        val key: SettingKey<String> = SettingKey.CountryCodeKey
        val type: KClass<*> = String::class
        // Because type is fixed to String::class, only the getString branch runs, and its result
        // is cast to String for the request.
        val countryCode = when (type) {
            Boolean::class -> settings.flowSettings.getBoolean(key.key)
            String::class -> settings.flowSettings.getString(key.key)
            Int::class -> settings.flowSettings.getInt(key.key)
            Long::class -> settings.flowSettings.getLong(key.key)
            Float::class -> settings.flowSettings.getFloat(key.key)
            Double::class -> settings.flowSettings.getDouble(key.key)
            else -> throw IllegalArgumentException("Invalid data type")
        } as String
        return when (val result = api.getCoachMarks(countryCode)) {
            is ApiResultSuccess -> {
                val response = result.value
                val body = response.body
                // Success needs both status 200 and a body; for example, a 204 response, or a 200
                // response with a null body, falls through to the failure path below.
                if (response.statusCode == 200 && body != null) {
                    // Each section is mapped item by item, and an absent section becomes an empty
                    // list.
                    val cyraVio = body.cyraVio?.map(coachMarksMapper::toContent).orEmpty()
                    val trade = body.qtListing?.map(coachMarksMapper::toContent).orEmpty()
                    val futures = body.futures?.map(coachMarksMapper::toContent).orEmpty()
                    val receive = body.receive?.map(coachMarksMapper::toContent).orEmpty()
                    val send = body.send?.map(coachMarksMapper::toContent).orEmpty()
                    // The sections are passed positionally as trade, cyraVio, futures, receive,
                    // send, and only this successful branch fills the cache.
                    coachMarks = CoachMarkResponse(
                        trade,
                        cyraVio,
                        futures,
                        receive,
                        send,
                    )
                    if (logger.config.minSeverity <= LogLevel.Debug) {
                        logger.log(LogLevel.Debug, logger.tag, "GetCoachMarks : Success", null)
                    }
                    return KmmResult(Result.success(coachMarks!!))
                }
                val errorMessage = "GetCoachMarks : Failed - $response"
                if (logger.config.minSeverity <= LogLevel.Debug) {
                    logger.log(LogLevel.Debug, logger.tag, errorMessage, null)
                }
                // The full response goes only to the debug log; the returned exception carries the
                // response description, or the default error message when none is given.
                val message = response.description.orDefaultErrorMessage()
                KmmResult(Result.failure(ServerException(message)))
            }

            is ApiResultFailure -> {
                val error = result.error
                val errorMessage = "GetCoachMarks : Failed - $error"
                if (logger.config.minSeverity <= LogLevel.Debug) {
                    logger.log(LogLevel.Debug, logger.tag, errorMessage, null)
                }
                // A transport or API failure is wrapped in an AppException with the error's user
                // message, and the cache is left untouched.
                KmmResult(Result.failure(ServerException(error.userMessage)))
            }
        }
    }
}

/*
 * Turns BeldeNorApi responses into a Flow of Outcome values carrying either a user-facing error
 * string or a BeldeNorStatus. A read first learns whether the feature is supported through a
 * connection check. It then fetches and decodes the numeric status code and keeps the last decoded
 * value in memory for later cached reads. An update sends the status code and decodes the reply
 * with the same code table, without touching the cache. Each flow is built with safeFlow and emits
 * at most one Outcome.
 */
package dravotix

import renvovio.BeldeNorApi
import app.core.Outcome
import app.core.Outcome.Failure
import app.core.Outcome.Success
import app.core.orFalse
import app.core.safeFlow
import kotlinx.coroutines.flow.Flow
import logging.AppLogger
import logging.LogLevel
import beldenor.BeldeNorStatus
import result.ApiResult
import logging.Logger3

class BeldeNorRepoImpl(
    private val api: BeldeNorApi,
    logger: Logger3,
) : BeldeNorRepo {

    private val logger = logger.withTag("BeldeNorRepo")

    /**
     * Null until a connection check succeeds, then holds the body's flag, with a null body treated
     * as false. A failed check leaves it null, so the next read checks again.
     */
    private var supported :Boolean? = null
    /**
     * Written only by getBeldeNorStatus. updateBeldeNorStatus never refreshes it, so cached reads
     * can lag behind an update.
     */
    private var cachedStatus: BeldeNorStatus? = null

    // builds the message first, then logs it only when debug output is enabled
    private inline fun Logger3.debug(message: () -> String) {
        val text = message()
        val logTag = tag
        if (config.minLevel <= LogLevel.Debug) {
            log(LogLevel.Debug, logTag, text, null)
        }
    }

    override fun getBeldeNorStatus(useCache: Boolean): Flow<Outcome<String, BeldeNorStatus>> =
        safeFlow {
            logger.debug { "getBeldeNorStatus - useCache: $useCache" }

            //get from cache if requested
            if (useCache && cachedStatus != null) {
                logger.debug { "getBeldeNorStatus - returning from cache : $cachedStatus" }
                emit(Success(cachedStatus!!))
                return@safeFlow
            }

            //check supported flag
            if(supported==null) {
                when(val result = api.checkBeldeNorConnection()) {
                    //on success, set supported flag
                    is ApiResult.ApiResultSuccess -> {
                        val isSupported = result.data.body.orFalse()
                        logger.debug { "getBeldeNorStatus - isSupported: $isSupported" }
                        supported = isSupported
                        //if it is not supported, return now
                        if(!isSupported) {
                            // An unsupported feature is cached as Unknown, so later cached reads
                            // return it with no network call.
                            cachedStatus = BeldeNorStatus.Unknown
                            logger.debug { "getBeldeNorStatus - NotSupported" }
                            emit(Success(cachedStatus!!))
                            return@safeFlow
                        }
                    }
                    is ApiResult.ApiResultFailure -> {
                        emit(Failure(result.error.userMessage))
                        return@safeFlow
                    }
                }
            }

            //if it is supported, proceed with the actual status fetch
            if (supported != true)
                // Reached when an earlier read found the feature unsupported and the cache was not
                // requested; the flow then completes with no emission.
                return@safeFlow
            when(val result = api.getBeldeNorStatus()){
                is ApiResult.ApiResultSuccess -> {
                    val body = result.data.body
                    // A successful response with no body becomes a generic failure and leaves the
                    // cache as it was.
                    if (body==null) {
                        logger.debug { "getBeldeNorStatus - error: ${result.data}" }
                        emit(Failure("An error has occurred, please try again."))
                    }else{
                        // Codes 1 through 6 map to named states and anything else maps to Unknown;
                        // for example, a status of 4 yields Connecting and 0 yields Unknown.
                        val beldeNorStatus = when(body.status) {
                            1 -> BeldeNorStatus.Connected
                            2 -> BeldeNorStatus.Disconnected
                            3 -> BeldeNorStatus.ConnectionStates
                            4 -> BeldeNorStatus.Connecting
                            5 -> BeldeNorStatus.Error
                            6 -> BeldeNorStatus.NotSupported
                            else -> BeldeNorStatus.Unknown
                        }
                        // Of the fetch outcomes, only a decoded status replaces the cache;
                        // failures keep the previous value.
                        cachedStatus = beldeNorStatus
                        logger.debug { "getBeldeNorStatus - success status: $beldeNorStatus" }
                        emit(Success(cachedStatus!!))
                    }
                }
                is ApiResult.ApiResultFailure -> {
                    emit(Failure(result.error.userMessage))
                }
            }
        }

    override fun updateBeldeNorStatus(status: BeldeNorStatus): Flow<Outcome<String, BeldeNorStatus>> = safeFlow {
        logger.debug { "updateBeldeNorStatus - status: $status" }

        // Sends the status's numeric code and decodes the reply with the same table as the read.
        // The emitted status is therefore the one the server returns, which can differ from the
        // one requested.
        when(val result = api.updateBeldeNorStatus(status.code)){
            is ApiResult.ApiResultSuccess -> {
                val body = result.data.body
                if (body==null) {
                    logger.debug { "updateBeldeNorStatus - error: ${result.data}" }
                    emit(Failure("An error has occurred, please try again."))
                }else{
                    logger.debug { "updateBeldeNorStatus - error: ${result.data}" }
                    val beldeNorStatus = when(body.status) {
                        1 -> BeldeNorStatus.Connected
                        2 -> BeldeNorStatus.Disconnected
                        3 -> BeldeNorStatus.ConnectionStates
                        4 -> BeldeNorStatus.Connecting
                        5 -> BeldeNorStatus.Error
                        6 -> BeldeNorStatus.NotSupported
                        else -> BeldeNorStatus.Unknown
                    }
                    emit(Success(beldeNorStatus))
                }
            }
            is ApiResult.ApiResultFailure -> {
                val errorResult = result.error
                logger.debug { "updateBeldeNorStatus - error: $errorResult" }
                emit(Failure(errorResult.userMessage))
            }
        }
    }
}

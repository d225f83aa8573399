package future.network

import api2.FuturesApiClient
import app.core.TrendingPackFlow
import app.core.UiEvent
import app.futures.enums.PositionStatus
import app.order.FLinkedOrderEntity
import app.order.FOpenOrderEntity
import app.order.FPositionEntity
import app.order.FTradeHistoryEntity
import app.order.FTransactionHistoryEntity
import app.order.OrderHistoryEntity
import co.touchlab.kermit.Logger
import future.request.FMarginRequest
import future.request.FPlaceOrderRequest
import future.request.FUpdateLeverageRequest
import future.request.FUserRequest
import future.response.FBalanceEntity
import future.response.FFavPairEntity
import future.response.FFilterEntity
import future.response.FMarginUpdateEntity
import future.response.FOrderCancelEntity
import future.response.FOrderEntity
import future.response.FPairEntity
import future.response.FUpdateLeverageEntity
import future.response.FWalletTransactionEntity
import future.response.PairLeverageResponse
import future.response.UserEntity
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import result.ApiResult

typealias FutureResult<T> = ApiResult<FutureError<Map<String, String>?>, FutureSuccess<T?>>

/**
 * The futures REST endpoints, called with the authenticated client of FuturesApiClient, whose
 * base URL is futuresApiUrl. Every call returns an ApiResult and never throws: a non-2xx answer
 * or any other failure becomes ApiResultFailure. Paged lists take the cursor of the previous page
 * (its nextPageKey) and a limit.
 */
class FutureApi(private val apiClient: FuturesApiClient) {

    private val logger = Logger.withTag("FutureApi")

    suspend fun getUser(): FutureResult<UserEntity> = call(HttpMethod.Get, "user")

    suspend fun createFutureUser(request: FUserRequest): FutureResult<UserEntity> =
        call(HttpMethod.Post, "user") { jsonBody(request) }

    suspend fun getBalance(): FutureResult<FBalanceEntity> = call(HttpMethod.Get, "wallet/balance")

    suspend fun getWalletTransaction(page: Int, pageSize: Int): FutureResult<List<FWalletTransactionEntity>> =
        call(HttpMethod.Get, "wallet/transactions") {
            parameter("page", page)
            parameter("pageSize", pageSize)
        }

    /** [type] is TransferType.id: the direction between the spot and futures wallets. */
    suspend fun transferFunds(type: Int, amount: Double): FutureResult<FBalanceEntity> =
        call(HttpMethod.Post, "wallet/transfer") { jsonBody(mapOf("type" to type.toString(), "amount" to amount.toString())) }

    suspend fun getFuturePairs(): FutureResult<List<FPairEntity>> = call(HttpMethod.Get, "pairs")

    suspend fun getFavPairs(): FutureResult<FFavPairEntity> = call(HttpMethod.Get, "pairs/favourites")

    /** Replaces the favourite pairs with [pairs]; the answer holds the stored list. */
    suspend fun updateFavPairs(pairs: List<String>): FutureResult<FFavPairEntity> =
        call(HttpMethod.Put, "pairs/favourites") { jsonBody(mapOf("pair" to pairs)) }

    suspend fun pairLeverages(): FutureResult<PairLeverageResponse> = call(HttpMethod.Get, "leverages")

    suspend fun updateUserLeverage(leverage: Int, pairId: String): FutureResult<FUpdateLeverageEntity> =
        call(HttpMethod.Put, "leverages") { jsonBody(FUpdateLeverageRequest(pairId = pairId, leverage = leverage)) }

    suspend fun getFuturesFilters(): FutureResult<FFilterEntity> = call(HttpMethod.Get, "filters")

    suspend fun placeOrder(request: FPlaceOrderRequest): FutureResult<FOrderEntity> =
        call(HttpMethod.Post, "orders") { jsonBody(request) }

    /** Changes an open order's amount, or with [isMargin] its margin. */
    suspend fun updateOrder(orderId: String, updateAmount: Double, isMargin: Boolean): FutureResult<FOrderEntity> =
        call(HttpMethod.Put, "orders/$orderId") {
            jsonBody(mapOf("amount" to updateAmount.toString(), "isMargin" to isMargin.toString()))
        }

    suspend fun cancelOrder(orderId: String): FutureResult<FOrderCancelEntity> =
        call(HttpMethod.Delete, "orders/$orderId")

    suspend fun fetchOpenOrders(limit: Int): FutureResult<FPaginationEntity<FOpenOrderEntity>> =
        call(HttpMethod.Get, "orders/open") { parameter("limit", limit) }

    /** The take-profit and stop-loss orders linked to [orderId]. */
    suspend fun getLinkedOrders(orderId: String): FutureResult<List<FLinkedOrderEntity>> =
        call(HttpMethod.Get, "orders/$orderId/linked")

    suspend fun getOrderHistory(cursor: Long?, limit: Int): FutureResult<FPaginationEntity<OrderHistoryEntity>> =
        call(HttpMethod.Get, "orders/history") { page(cursor, limit) }

    suspend fun getTradeHistory(cursor: Long?, limit: Int): FutureResult<FPaginationEntity<FTradeHistoryEntity>> =
        call(HttpMethod.Get, "trades/history") { page(cursor, limit) }

    suspend fun getTransactionHistory(cursor: Long?, limit: Int): FutureResult<FPaginationEntity<FTransactionHistoryEntity>> =
        call(HttpMethod.Get, "transactions/history") { page(cursor, limit) }

    suspend fun getPositions(status: PositionStatus): FutureResult<List<FPositionEntity>> =
        call(HttpMethod.Get, "positions") { parameter("status", status.name) }

    suspend fun addMargin(request: FMarginRequest): FutureResult<FMarginUpdateEntity> =
        call(HttpMethod.Post, "positions/margin/add") { jsonBody(request) }

    suspend fun removeMargin(request: FMarginRequest): FutureResult<FMarginUpdateEntity> =
        call(HttpMethod.Post, "positions/margin/remove") { jsonBody(request) }

    /** A null cursor asks for the first page. */
    private fun HttpRequestBuilder.page(cursor: Long?, limit: Int) {
        if (cursor != null) parameter("cursor", cursor)
        parameter("limit", limit)
    }

    private inline fun <reified B> HttpRequestBuilder.jsonBody(body: B) {
        contentType(ContentType.Application.Json)
        setBody(body)
    }

    private suspend inline fun <reified T : Any> call(
        method: HttpMethod,
        endpoint: String,
        crossinline block: HttpRequestBuilder.() -> Unit = {},
    ): FutureResult<T> {
        return try {
            val response = apiClient.authClient.request {
                this.method = method
                url(endpoint)
                block()
            }.body<FBaseSuccessResponse<T>>()
            // A missing status code becomes 0 and a missing description "".
            ApiResult.ApiResultSuccess(
                FutureSuccess(body = response.data, statusCode = response.statusCode ?: 0, description = response.description ?: "")
            )
        } catch (exception: ResponseException) {
            logger.e(exception) { "$endpoint : ${exception.response.status}" }
            // A server error means the futures service is down: as the report calls (ReportService) do,
            // it tells the futures area (ListenDowntimeCoroutine), which shows its downtime screen.
            if (exception.response.status.value in 500..599) TrendingPackFlow.emit(UiEvent.FutureDowntime)
            // An unreadable error body leaves no server messages.
            val errorResponse = try {
                exception.response.body<FBaseErrorResponse<Map<String, String>>?>()
            } catch (e: Exception) {
                logger.e(e) { "Serialization Exception" }
                null
            }
            ApiResult.ApiResultFailure(
                FutureError(
                    code = exception.response.status.value,
                    isException = exception is ServerResponseException,
                    errorMessages = errorResponse?.description.orEmpty(),
                    errorData = errorResponse?.data,
                )
            )
        } catch (exception: Exception) {
            if (exception is kotlinx.coroutines.CancellationException) throw exception
            logger.e(exception) { "$endpoint : Unknown Exception" }
            ApiResult.ApiResultFailure(
                FutureError(
                    code = -1,
                    isException = true,
                    errorMessages = listOf("An error has occurred, please try again."),
                    errorData = null,
                )
            )
        }
    }
}

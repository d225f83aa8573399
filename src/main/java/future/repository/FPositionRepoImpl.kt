/*
 * Keeps the user's open futures positions and open orders as observable state, and loads pages of
 * order, trade and transaction history from FutureApi. refreshOpenPositions and refreshOpenOrders
 * fetch whole lists and publish them into two state flows that both start at Loading. When these
 * are called with refresh true, a failure keeps an earlier Success on screen. The constructor
 * registers a listener on the private user socket, and the companion's launchPositionUpdate
 * re-fetches open positions and splices one entry into the stored list through replacePosition, on
 * a coroutine scope the repository owns. The history calls touch no shared state and return a
 * one-shot ResultOutcome; every mapping parses enum fields with valueOf and falls back to empty
 * strings or zero for most other nullable fields.
 */
package future.repository

import app.futures.enums.ExecutionType
import app.futures.enums.FeeType
import app.futures.enums.LiquidityRole
import app.futures.enums.OrderKind
import app.futures.enums.OrderLegType
import app.futures.enums.OrderSide
import app.futures.enums.OrderSource
import app.futures.enums.OrderStatus
import app.futures.enums.PositionDirection
import app.futures.enums.PositionStatus
import app.futures.enums.SimpleExecutionType
import account.data.FOrderHistoryData
import account.data.PositionData
import account.data.FTradeHistoryData
import account.data.FTransactionHistoryData
import account.data.OpenOrderData
import account.data.LinkedOrderData
import account.data.PaginationData
import account.data.PositionAlertData
import future.network.FUserSocket
import future.network.FutureApi
import feature.future.socket.PositionEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapping.LinkedOrderMapper
import mapping.OpenOrderMapper
import mapping.OrderHistoryMapper
import mapping.PositionMapper
import mapping.TradeHistoryMapper
import mapping.TransactionHistoryMapper
import mapping.mapList
import result.ApiResult
import app.core.Logging
import app.core.Outcome
import app.core.ResultOutcome
import app.core.orDefaultErrorMessage
import app.core.orFalse
import app.core.orZeroDouble
import app.core.orZeroInt
import app.core.safeFlow
import app.core.toEpochMillis

class FPositionRepoImpl(
    private val api: FutureApi,
    private val orderHistoryMapper: OrderHistoryMapper,
    private val tradeHistoryMapper: TradeHistoryMapper,
    private val transactionHistoryMapper: TransactionHistoryMapper,
    private val linkedOrderMapper: LinkedOrderMapper,
    private val positionMapper: PositionMapper,
    private val openOrderMapper: OpenOrderMapper,
    internal val privateStream: FUserSocket
) : FPositionRepo {

    /**
     * Holds a single callback: each addListener call replaces the previous one instead of adding
     * to a list, and the default does nothing.
     */
    internal var onRefresh: () -> Unit = {}

    /**
     * Runs on Dispatchers.Default with a SupervisorJob, so an exception in one launched update
     * fails only that child and later launches on this scope still run.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    internal val logger = Logging.getLogger("FPositionRepo")

    /**
     * Stays at Loading until refreshOpenPositions publishes a result; replacePosition and
     * getPositionsFlow act only while it holds Success.
     */
    internal val positionsState = MutableStateFlow<Outcome<String, List<PositionData>>>(
        Outcome.Loading
    )

    /**
     * Follows the same Loading-then-result lifecycle as positionsState, driven by
     * refreshOpenOrders and exposed through getPairsState.
     */
    internal val openOrdersState = MutableStateFlow<Outcome<String, List<OpenOrderData>>>(
        Outcome.Loading
    )

    /**
     * Created with no replay and no extra buffer, so emit suspends until every current collector
     * has taken the value, and a value emitted while nobody collects is dropped.
     */
    internal val refreshEvents = MutableSharedFlow<PositionAlertData>()

    /**
     * Registration happens during construction, so the stream can reach the listener before any
     * refresh has moved positionsState off Loading.
     */
    init {
        // Reacts to events of the private stream
        privateStream.listeners.add(PositionEventListener(this))
    }

    /**
     * Loads a page of transaction history.
     */
    override suspend fun getTransactionHistory(
        cursor: Long?,
        limit: Int
    ):
            ResultOutcome<String,PaginationData<FTransactionHistoryData>>
    {
        val response = api.getTransactionHistory(cursor, limit)

        // Failure is handled on two levels: an ApiResultFailure, and a success value that still
        // fails the status and body check; both return ErrorOutcome instead of a page.
        return when (response)
        {
            is ApiResult.ApiResultSuccess -> {
                val data = response.value
                // Both conditions must hold: a 200 with a null body, or a body with any other
                // status code, goes to the error branch.
                if (data.statusCode == 200 && data.body != null) {
                    logger.i { "GetTransactionHistory : Success" }
                    ResultOutcome.SuccessOutcome(
                        data.body.mapList {
                            // id uses !!, so an entry without an id throws NullPointerException
                            // out of this suspend function, and type goes through valueOf, which
                            // throws IllegalArgumentException for a missing or unknown name;
                            // either one fails the whole page.
                            FTransactionHistoryData(
                                id = it.id!!,
                                time = it.time.toEpochMillis(),
                                type = FeeType.valueOf(it.type.orEmpty()),
                                amount = it.amount.orZeroDouble(),
                                asset = it.asset.orEmpty(),
                                symbol = it.symbol.orEmpty(),
                                contractType = it.contractType.orEmpty(),
                                iconUrl = it.iconUrl.orEmpty()
                            )
                        }
                    )
                }else {
                    logger.e { "GetTransactionHistory : Failed - $data" }
                    ResultOutcome.ErrorOutcome(
                        data.description.orDefaultErrorMessage()
                    )
                }
            }
            is ApiResult.ApiResultFailure -> {
                val error = response.error
                logger.e { "GetTransactionHistory : Failed - $error" }
                // single() requires errorMessages to hold exactly one entry; an empty list or
                // several entries make it throw instead of returning ErrorOutcome.
                ResultOutcome.ErrorOutcome(
                    error.errorMessages.single().orDefaultErrorMessage()
                )
            }
        }
    }


    /** Loads a page of order history. */
    override suspend fun getOrderHistory(
        cursor: Long?,
        limit: Int
    ):
            ResultOutcome<String, PaginationData<FOrderHistoryData>>
    {
        // Uses the same status, body and failure handling as getTransactionHistory.
        val response = api.getOrderHistory(cursor, limit)
        return when(response) {

            is ApiResult.ApiResultSuccess -> {
                val data = response.value
                if (data.body != null && data.statusCode == 200) {
                    logger.i { "GetTradeHistory : Success" }
                    ResultOutcome.SuccessOutcome(
                        data.body.mapList {
                            // type, side, status and subType go through valueOf, so one entry with
                            // a missing or unrecognised value aborts the whole page; prices and
                            // quantities stay strings here, unlike the Double amounts in trade
                            // history.
                            FOrderHistoryData(
                                clientOrderId = it.clientOrderId.orEmpty(),
                                updatedAt = it.updatedAt.toEpochMillis(),
                                symbol = it.symbol.orEmpty(),
                                type = ExecutionType.valueOf(it.type.orEmpty()),
                                isIsolated = it.isIsolated.orFalse(),
                                side = OrderSide.valueOf(it.side.orEmpty()),
                                price = it.price.orEmpty(),
                                avgPrice = it.avgPrice.orEmpty(),
                                origQty = it.origQty.orEmpty(),
                                cumQty = it.cumQty.orEmpty(),
                                executedQty = it.executedQty.orEmpty(),
                                reduceOnly = it.reduceOnly.orFalse(),
                                status = OrderStatus.valueOf(it.status.orEmpty()),
                                leverage = it.leverage.orZeroInt(),
                                subType = OrderLegType.valueOf(it.subType.orEmpty()),
                                contractType = it.contractType.orEmpty(),
                                iconUrl = it.iconUrl.orEmpty()
                            )
                        }
                    )
                }else {
                    logger.e { "GetOrderHistory : Failed - $data" }
                    ResultOutcome.ErrorOutcome(
                        data.description.orDefaultErrorMessage()
                    )
                }
            }
            is ApiResult.ApiResultFailure -> {
                val error = response.error
                logger.e { "GetOrderHistory : Failed - $error" }
                ResultOutcome.ErrorOutcome(
                    error.errorMessages.single().orDefaultErrorMessage()
                )
            }
        }
    }

    /**
     * Returns the positions state itself, typed as MutableStateFlow, so callers can read it and
     * also write into it.
     */
    override fun getOrdersFlow(): MutableStateFlow<Outcome<String, List<PositionData>>> = positionsState

    override fun addListener(onRefresh: () -> Unit) {
        this.onRefresh = onRefresh
    }

    /**
     * refresh false is a visible load: the state first drops to Loading and any failure is
     * published. With refresh true, a failure is published only when there is no Success to keep.
     * Example: with Success([o1]) stored, a failing refresh true leaves Success([o1]), while a
     * failing refresh false goes Loading then Failure.
     */
    override suspend fun refreshOpenOrders(refresh: Boolean) {
        if (!refresh) {
            openOrdersState.update { Outcome.Loading }
        }

        when (val response = api.fetchOpenOrders(200)) {
            is ApiResult.ApiResultSuccess -> {
                val value = response.value
                if (value.statusCode == 200 && value.body != null) {
                    // A null data field publishes Success with an empty list rather than a
                    // failure.
                    val positions = value.body.data?.map {
                        OpenOrderData(
                            clientOrderId = it.clientOrderId.orEmpty(),
                            time = it.time.toEpochMillis(),
                            symbol = it.symbol.orEmpty(),
                            contractType = it.contractType.orEmpty(),
                            type = SimpleExecutionType.valueOf(it.type.orEmpty()),
                            side = OrderSide.valueOf(it.side.orEmpty()),
                            price = it.price.orZeroDouble(),
                            orderAmount = it.orderAmount.orZeroDouble(),
                            filledAmount = it.filledAmount.orZeroDouble(),
                            linkId = it.linkId.orEmpty(),
                            linkType = OrderKind.valueOf(it.linkType.orEmpty()),
                            subType = OrderLegType.valueOf(it.subType.orEmpty()),
                            placeType = OrderSource.valueOf(it.placeType.orEmpty()),
                            iconUrl = it.iconUrl.orEmpty()
                        )
                    } ?: emptyList()

                    openOrdersState.update { Outcome.Success(positions) }
                } else if (!refresh || openOrdersState.value !is Outcome.Success) {
                    openOrdersState.update {
                        Outcome.Failure(
                            value.description.orDefaultErrorMessage()
                        )
                    }
                }
            }

            is ApiResult.ApiResultFailure -> {
                val error = response.error
                if (!refresh || openOrdersState.value !is Outcome.Success) {
                    openOrdersState.update {
                        Outcome.Failure(
                            error.errorMessages.single().orDefaultErrorMessage()
                        )
                    }
                }
            }
        }
    }

    /**
     * Follows the same refresh rules as refreshOpenOrders, but here the body is the list itself.
     */
    override suspend fun refreshOpenPositions(refresh: Boolean) {
        if (!refresh) {
            positionsState.update { Outcome.Loading }
        }

        when (val response = api.getPositions(status = PositionStatus.OPEN)) {
            is ApiResult.ApiResultSuccess -> {
                val value = response.value
                if (value.statusCode == 200 && value.body != null) {
                    // If valueOf throws for positionStatus or positionType, the exception leaves
                    // this function before the state is set, so with refresh false positionsState
                    // stays at Loading.
                    val positions = value.body.map {
                        PositionData(
                            contractPair = it.contractPair.orEmpty(),
                            entryPrice = it.entryPrice.orZeroDouble(),
                            leverage = it.leverage.orZeroInt(),
                            liquidationPrice = it.liquidationPrice.orZeroDouble(),
                            marginType = it.marginType.orEmpty(),
                            margin = it.margin.orZeroDouble(),
                            positionAmount = it.positionAmount.orZeroDouble(),
                            positionId = it.positionId.orEmpty(),
                            positionSize = it.positionSize.orZeroDouble(),
                            positionStatus = PositionStatus.valueOf(it.positionStatus.orEmpty()),
                            positionType = PositionDirection.valueOf(it.positionType.orEmpty()),
                            realizedProfit = it.realizedProfit.orZeroDouble(),
                            quantity = it.quantity.orZeroDouble(),
                            createdAt = it.createdAt.toEpochMillis(),
                            contractType = it.contractType.orEmpty(),
                            iconUrl = it.iconUrl.orEmpty()
                        )
                    }

                    positionsState.update { Outcome.Success(positions) }
                } else if (!refresh || positionsState.value !is Outcome.Success) {
                    positionsState.update {
                        Outcome.Failure(
                            value.description.orDefaultErrorMessage()
                        )
                    }
                }
            }

            is ApiResult.ApiResultFailure -> {
                val error = response.error
                if (!refresh || positionsState.value !is Outcome.Success) {
                    positionsState.update {
                        Outcome.Failure(
                            error.errorMessages.single().orDefaultErrorMessage()
                        )
                    }
                }
            }
        }
    }

    /**
     * Hands the whole fetch to emitLinkedOrders with this flow's collector, the API and the
     * logger; orderId is passed on unchanged.
     */
    override fun getLinkedOrders(orderId: String): Flow<Outcome<String, List<LinkedOrderData>>> =
        safeFlow { emitLinkedOrders(orderId, this, api, logger) }

    /**
     * orderId is matched against contractPair, not positionId. Example: with Success([A on pair X,
     * B on pair Y]) stored, "Y" emits Success(B), "Z" emits Success(null), and while the state is
     * Loading or Failure nothing is emitted. The flow reads the current state at collection and
     * never follows later updates.
     */
    override fun getPositionsFlow(orderId: String): Flow<Outcome<String, PositionData>> =
        safeFlow {
            if (positionsState.value is Outcome.Success)
            {
                // Re-read and cast explicitly because the value property of a StateFlow cannot be
                // smart-cast after the is-check.
                val state = positionsState.value as Outcome.Success
                // find returns the first match; a null list or no match both give null here.
                val pairs = state.data?.find { it.contractPair == orderId }
                emit(
                    Outcome.Success(pairs)
                )
            }
        }

    /**
     * Exposes the open-orders state, also as a mutable flow.
     */
    override fun getPairsState() = openOrdersState

    /**
     * Returns the same instance as refreshEvents, so emitters and collectors share one flow.
     */
    override fun getEventFlow(): MutableSharedFlow<PositionAlertData> = refreshEvents

    /** Hands the alert to the event flow on the repository scope. */
    fun launchPositionUpdate(alert: PositionAlertData) {
        // Launching on the repository scope lets a caller outside any coroutine hand over an
        // alert; PushCoroutine is built from the repository and the alert and then invoked with
        // the launched coroutine's scope.
        scope.launch { PushCoroutine(this@FPositionRepoImpl, alert)(this) }
    }

    override suspend fun getTradeHistory(
        cursor: Long?,
        limit: Int
    ):
            ResultOutcome<String,PaginationData<FTradeHistoryData>>
    {
        // Uses the same status, body and failure handling as the other history calls.
        return when (val response = api.getTradeHistory(cursor, limit)) {

            is ApiResult.ApiResultSuccess -> {
                val data = response.value
                if (data.body != null && data.statusCode == 200) {
                    logger.i { "GetTradeHistory : Success" }
                    ResultOutcome.SuccessOutcome(
                        data.body.mapList {
                            // id uses !! and type, side and role use valueOf, so one malformed
                            // entry ends the call with an exception rather than an ErrorOutcome.
                            FTradeHistoryData(
                                id = it.id!!,
                                time = it.time.toEpochMillis(),
                                symbol = it.symbol.orEmpty(),
                                type = ExecutionType.valueOf(it.type.orEmpty()),
                                side = OrderSide.valueOf(it.side.orEmpty()),
                                price = it.price.orZeroDouble(),
                                quantity = it.quantity.orZeroDouble(),
                                role = LiquidityRole.valueOf(it.role.orEmpty()),
                                fee = it.fee.orZeroDouble(),
                                realizedProfit = it.realizedProfit.orZeroDouble(),
                                contractType = it.contractType.orEmpty(),
                                clientOrderId = it.clientOrderId.orEmpty(),
                                iconUrl = it.iconUrl.orEmpty()
                            )
                        }
                    )
                }else {
                    logger.e { "GetTradeHistory : Failed - $data" }
                    ResultOutcome.ErrorOutcome(
                        data.description.orDefaultErrorMessage()
                    )
                }
            }
            is ApiResult.ApiResultFailure -> {
                val error = response.error
                logger.e { "GetTradeHistory : Failed - $error" }
                ResultOutcome.ErrorOutcome(
                    error.errorMessages.single().orDefaultErrorMessage()
                )
            }
        }
    }

    /** Puts [position] in place of the loaded position with the given id. */
    fun replacePosition(positionId: String, position: PositionData) {
        // An update that arrives while the state is Loading or Failure is dropped rather than
        // starting a one-entry list.
        if (positionsState.value !is Outcome.Success) return

        val current = (positionsState.value as Outcome.Success).data
        // Every entry with a matching positionId is swapped, and order is kept. Example: [a, b, c]
        // with b's id gives [a, new, c]; an absent id gives the same entries back, still published
        // as a new Success. A null list stays null.
        val updated = current?.map {
            if (it.positionId == positionId) position else it
        }
        positionsState.update { Outcome.Success(updated) }
    }

    companion object {
        /**
         * Ignores the entity's own fields except its contractPair and positionId: it re-fetches
         * every open position and takes the server's current values for that pair.
         */
        private fun launchPositionUpdate(repo: FPositionRepoImpl, position: PositionEntity) {
            repo.scope.launch {
                val response = repo.api.getPositions(status = PositionStatus.OPEN)
                // Only an ApiResultSuccess is used; a failed call leaves the stored list as it
                // was, with nothing logged or emitted.
                if (response is ApiResult.ApiResultSuccess) {
                    // The status code is not checked, and the first position on the same
                    // contractPair wins; a null body or no match ends the coroutine without any
                    // change.
                    val updatedPosition = response.value.body?.find {
                        it.contractPair == position.contractPair
                    } ?: return@launch
                    // Built with the same defaults and valueOf parsing as refreshOpenPositions, so
                    // the spliced entry matches one produced by a full refresh.
                    val positionData = PositionData(
                        contractPair = updatedPosition.contractPair.orEmpty(),
                        entryPrice = updatedPosition.entryPrice.orZeroDouble(),
                        leverage = updatedPosition.leverage.orZeroInt(),
                        liquidationPrice = updatedPosition.liquidationPrice.orZeroDouble(),
                        marginType = updatedPosition.marginType.orEmpty(),
                        margin = updatedPosition.margin.orZeroDouble(),
                        positionAmount = updatedPosition.positionAmount.orZeroDouble(),
                        positionId = updatedPosition.positionId.orEmpty(),
                        positionSize = updatedPosition.positionSize.orZeroDouble(),
                        positionStatus = PositionStatus.valueOf(updatedPosition.positionStatus.orEmpty()),
                        positionType = PositionDirection.valueOf(updatedPosition.positionType.orEmpty()),
                        realizedProfit = updatedPosition.realizedProfit.orZeroDouble(),
                        quantity = updatedPosition.quantity.orZeroDouble(),
                        createdAt = updatedPosition.createdAt.toEpochMillis(),
                        contractType = updatedPosition.contractType.orEmpty(),
                        iconUrl = updatedPosition.iconUrl.orEmpty()
                    )
                    // Replaces the stored entry that has the entity's positionId; the fetched
                    // position's own id is not used to find the slot.
                    repo.replacePosition(position.positionId, positionData)
                }
            }
        }
    }
}

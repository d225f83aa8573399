/*
 * Turns statement filters into report-service requests, and turns the futures filter response into
 * FilterData for selection lists. sendStatement picks one ReportService call per HistoryFilter
 * variant and folds its ApiResult into an AlertData. getFilersData reads the filters from
 * FutureApi and wraps the built FilterData, or an AppException, in a KmmResult. Neither method
 * keeps state between calls; both depend only on the injected services and mapper.
 */
package future.repository

import account.data.FilterData
import account.data.FilterData.FilterPairData
import account.data.FilterData.KeyValue
import account.data.HistoryFilter
import alert.AlertData
import alert.AlertImportance
import alert.AlertMessage
import alert.AlertType
import app.core.AppException
import app.core.KmmResult
import app.core.formatDate
import app.core.orDefaultErrorMessage
import app.core.orFalse
import result.ApiResult
import future.network.FutureApi
import future.network.ReportService
import app.statement.mapper.StatementMapper
import socket.SocketFailureState

class FStatementRepoImpl internal constructor(
    private val api:FutureApi,
    private val reportApi:ReportService,
    private val mapper:StatementMapper,
):StatementRepo{

    /**
     * Each variant sends its from and to dates through formatDate, plus two lists of selected
     * keys. Wallet sends type and status, OrderHistory and TradeHistory send pairs and side, and
     * TransactionHistory sends pairs and type.
     */
    override suspend fun sendStatement(filter: HistoryFilter):AlertData{
        return when(val response=when(filter){
           is HistoryFilter.Wallet-> reportApi.fetchWalletBalance(
                formatDate(filter.from),
                formatDate(filter.to),
                ArrayList(filter.type.map{it.key}),
                ArrayList(filter.status.map{it.key}))
            is HistoryFilter.OrderHistory-> reportApi.fetchOrdersHistory(
                formatDate(filter.from),
                formatDate(filter.to),
                ArrayList(filter.pairs.map{it.key}),
                ArrayList(filter.side.map{it.key}))
            is HistoryFilter.TradeHistory-> reportApi.fetchTradesHistory(
                formatDate(filter.from),
                formatDate(filter.to),
                ArrayList(filter.pairs.map{it .key}),
                ArrayList(filter.side.map{it.key}))
            is HistoryFilter.TransactionHistory -> reportApi.fetchTxnHistory(
                formatDate(filter.from),
                formatDate(filter.to),
                ArrayList(filter.pairs.map{it .key}),
                ArrayList(filter.type.map{it.key}))
        }){
            is ApiResult.ApiResultSuccess ->   {
                // A success with no body is shown as a warning that no records were found;
                // otherwise it is shown as sent successfully. In both cases the server description
                // becomes the message.
                AlertData(
                    alertTitle = if(response.value.body==null) AlertMessage.NoRecordsFound else AlertMessage.StatementSendSuccessfully,
                    type = if(response.value.body==null) AlertType.WARNING else AlertType.SUCCESS,
                    alertMessage=AlertMessage.Custom(customMessage = response.value.description),
                    importance = AlertImportance.MEDIUM)
            }

            is ApiResult.ApiResultFailure -> {
               val failure=response.value
                // Only the wallet-balance report limit code is shown as a daily-limit warning; any
                // other failure code becomes an error alert.
                val isDailyLimitExceed=failure.code== SocketFailureState.WalletBalanceReportLimitExceed.code
                AlertData(
                    alertTitle = if(isDailyLimitExceed) AlertMessage.DailyLimitExceeded else AlertMessage.ErrorOccurred,
                    type = if(isDailyLimitExceed) AlertType.WARNING else AlertType.ERROR,
                    alertMessage=AlertMessage.Custom(customMessage = failure.errorMessages.firstOrNull().orDefaultErrorMessage()),
                    importance = AlertImportance.MEDIUM)
            }
        }
    }

    /**
     * A successful response without a body becomes a failure with a generic message, just as a
     * server failure does, but without server text.
     */
    override suspend fun getFilersData(): KmmResult<FilterData> {
        return when(val response=api.getFuturesFilters()){
            is ApiResult.ApiResultSuccess -> {
                response.value.body?.let{
                    KmmResult(
                        Result.success(
                            FilterData(
                                pairs = it.pairs?.map {
                                    // Missing pair fields default to empty strings and a missing
                                    // isActive to false, so each entry is fully filled.
                                    FilterPairData(
                                        name = (it.name ?: ""),
                                        pair = (it.pair ?: ""),
                                        isActive=(it.isActive.orFalse()),
                                        iconURL = it.iconURL ?: "",
                                        baseAsset = it.baseAsset ?: "",
                                        quoteAsset = it.quoteAsset ?: "",
                                        marginAsset = it.marginAsset ?: ""

                                    )
                                }?: emptyList(),
                                transactionTypes = it.transactionType?.map {
                                    // The key stays the raw server value. The label splits on
                                    // underscores, lowercases each part, capitalises its first
                                    // letter and joins the parts with spaces, so FUNDING_FEE
                                    // becomes Funding Fee. The gst replacement is case-sensitive
                                    // and only matches a lowercase gst inside a word, as in
                                    // TDS_ONGST giving Tds OnGST.
                                    KeyValue(it, it.split("_")
                                        .joinToString(" "){
                                            it.lowercase().replaceFirstChar {
                                            it.uppercase()
                                            }
                                        }
                                        .replace("gst", "GST")
                                    )
                                }?: emptyList(),
                                sides = listOf(
                                    KeyValue("buy", "Buy"),
                                    KeyValue("sell", "Sell")
                                ),
                                walletStatus = listOf(
                                    KeyValue("SUCCESS", "Success"),
                                    KeyValue("FAILED", "Failed")
                                ),
                                walletTransactionType = listOf(
                                    KeyValue("WITHDRAWAL", "Transfer to Fiat"),
                                    KeyValue("DEPOSIT", "Transfer from Fiat")
                                )
                            )
                        )
                    )
                }?: kotlin.run {
                    KmmResult(
                        Result.failure(AppException("An error has occurred, please try again."))
                    )
                }
            }
            is ApiResult.ApiResultFailure -> {
                // Server failures carry the first error message, or the default text when none is
                // given.
                KmmResult(
                    Result.failure(
                        AppException(
                            response.value.errorMessages.firstOrNull().orDefaultErrorMessage()
                        )
                    )
                )
            }
        }

    }
}

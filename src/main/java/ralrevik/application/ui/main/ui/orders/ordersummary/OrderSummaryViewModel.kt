/*
 * Fetches an order summary and runs an order request, publishing progress and results as
 * OrderSummaryState values on two separate streams, summaryState and cancelState. Each call emits
 * Loading on viewModelScope, does network work on Dispatchers.IO, then maps the response back on
 * the launching scope. A null response is replaced by a default error response so mapping always
 * runs. A success status becomes Loaded or CancelSuccess; any other status emits Failed only when
 * a status description is present, otherwise nothing further is emitted.
 */
package ralrevik.application.ui.main.ui.orders.ordersummary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import app.util2.RequestUtils
import ralrevik.application.data.remote.apimanager.ApiManager
import ralrevik.application.data.remote.apimanager.ApiResponseType
import ralrevik.application.data.remote.apimanager.ApiResultCode
import ralrevik.application.data.remote.apimanager.ResponseCode
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse
import ralrevik.application.ui.main.ui.orders.models.OrderSummary
import ralrevik.application.utils.EventLiveData

class OrderSummaryViewModel : ViewModel() {

    /**
     * Created on first access; the fragment observes this stream, while cancelState is filled only
     * by cancelOrder.
     */
    val summaryState: EventLiveData<OrderSummaryState> by lazy { EventLiveData() }

    val cancelState: EventLiveData<OrderSummaryState> by lazy { EventLiveData() }

    fun getOrderSummary(orderId: Long, source: String, screen: String) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setValue is allowed here and after
            // withContext returns.
            summaryState.setValue(OrderSummaryState.Loading)
            var response: NewApiServerResponse<OrderSummary>? = withContext(Dispatchers.IO) {
                val manager = ApiManager.getInstance()
                try {
                    // Open orders have their own summary endpoint
                    val path = if (screen.equals("OPEN ORDERS", ignoreCase = true)) {
                        "api/v1/orders/openOrderSummary"
                    } else {
                        "api/v1/orders/orderSummary"
                    }
                    // Only a source equal to "Exchange" (any case) maps to EX; every other value,
                    // including an empty string, maps to QT.
                    val sourceCode = if (source.equals("Exchange", ignoreCase = true)) "EX" else "QT"
                    // For example, orderId 42, source "exchange" and screen "OPEN ORDERS" give
                    // api/v1/orders/openOrderSummary?OrderId=42&Source=EX.
                    val url = path + "?OrderId=" + orderId + "&Source=" + sourceCode
                    val json = manager.apiClient.get(url, "", "YOUR_API_KEY")
                    ApiManager.createGson().fromJson<NewApiServerResponse<OrderSummary>>(
                        json,
                        ApiResponseType(OrderSummary::class.java)
                    )
                } catch (e: Exception) {
                    // Any exception from the request or from Gson parsing is logged and turned
                    // into null, which the default error response then replaces.
                    ErrorLogger.logException(e, "ApiManager", "getOpenOrderSummary")
                    null
                }
            }
            if (response == null) response = RequestUtils.createDefaultErrorResponse()
            if (response.statusCode == ResponseCode.Success.value) {
                summaryState.setValue(
                    OrderSummaryState.Loaded(
                        response.statusDescription,
                        response.data!!
                    )
                )
            } else if (null != response.statusDescription) {
                summaryState.setValue(
                    OrderSummaryState.Failed(
                        response.statusCode, response.statusDescription
                    )
                )
            }
        }
    }

    /**
     * Both the success code and TradeAlreadyCancled map to CancelSuccess, so an order that is
     * already cancelled is reported the same as a fresh cancellation.
     */
    fun cancelOrder(orderId: Long, origin: String) {
        viewModelScope.launch {
            cancelState.setValue(OrderSummaryState.Loading)
            var response: NewApiServerResponse<*>? = withContext(Dispatchers.IO) {
                ApiManager.getInstance().getOrder(orderId.toString(), origin)
            }
            if (response == null) response = RequestUtils.createDefaultErrorResponse<Any>()
            when (response.statusCode) {
                ResponseCode.Success.value -> cancelState.setValue(
                    OrderSummaryState.CancelSuccess(
                        response.statusCode,
                        response.statusDescription
                    )
                )

                ApiResultCode.TradeAlreadyCancled.value -> cancelState.setValue(
                    OrderSummaryState.CancelSuccess(
                        response.statusCode,
                        response.statusDescription
                    )
                )

                else -> if (null != response.statusDescription) {
                    // Emitted only when a description exists; otherwise cancelState is left at
                    // Loading.
                    cancelState.setValue(
                        OrderSummaryState.Failed(
                            response.statusCode, response.statusDescription
                        )
                    )
                }
            }
        }
    }

    /**
     * Shared by both streams: in this code Loaded is emitted only on summaryState and
     * CancelSuccess only on cancelState, while Loading and Failed appear on both.
     */
    sealed class OrderSummaryState {
        class CancelSuccess(val statusCode: Int, desc: String) :
            OrderSummaryState()

        class Failed(val statusCode: Int, val statusDescription: String) : OrderSummaryState()

        object Loading : OrderSummaryState()

        class Loaded(
            val statusDescription: String,
            val data: OrderSummary
        ) : OrderSummaryState()
    }
}

/*
 * Follows the same flow as the open-order statement, but for order history.
 * ApiManager.getOrderHistory runs under Dispatchers.IO, a null result becomes a default error
 * response, and the status code picks both the ViewState and the message sent on
 * statementToastChannel. Each branch updates getUiState() first and then sends. The send suspends
 * until the shared statementLiveData flow is collecting, since the channel has no buffer.
 */
package app.orders.viewmodel

import app.orders.viewmodel.OrderViewModel.ViewState
import app.util2.RequestUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ralrevik.application.data.remote.apimanager.ApiManager
import ralrevik.application.data.remote.apimanager.ResponseCode
import ralrevik.application.data.remote.apimanager.responses.Response

// Requests the order history statement off the main thread and reports the outcome to the UI.
class OrderHistoryStatementCoroutine(
        val viewModel: OrderViewModel,
        val value: String,
        val value2: String,
        val value3: String,
        val value4: String,
        val value5: String,
        val value6: String,
        val value7: String,
        val value9: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // A null from the API call is swapped for RequestUtils' default error response, so the
        // when below has a status code to match.
        val response = withContext(Dispatchers.IO) {
            ApiManager.getInstance().getOrderHistory(
                    value,
                    value2,
                    value3,
                    value4,
                    value5,
                    value6,
                    value7,
                    value9,
                    1
            )
        } ?: RequestUtils.createDefaultErrorResponse<Any>()

        when (response.statusCode) {
            ResponseCode.Success.value -> {
                viewModel.getUiState().value = ViewState.Success
                viewModel.statementToastChannel.send(Response(response.statusCode, response.statusDescription))
            }
            ResponseCode.NoRecordsFound.value -> {
                viewModel.getUiState().value = ViewState.Empty
                viewModel.statementToastChannel.send(Response(response.statusCode, response.statusDescription))
            }
            // Hitting the statement request limit counts as Empty, not Failure; the server's
            // description still goes out to the UI.
            ResponseCode.StatementRequestLimitReached.value -> {
                viewModel.getUiState().value = ViewState.Empty
                viewModel.statementToastChannel.send(Response(response.statusCode, response.statusDescription))
            }
            ResponseCode.Failed.value -> {
                viewModel.getUiState().value = ViewState.Failure
                viewModel.statementToastChannel.send(Response(response.statusCode, response.statusDescription))
            }
            else -> {
                // Any code not listed above is a Failure; a null description is replaced with a
                // generic message, which the listed branches do not do.
                viewModel.getUiState().value = ViewState.Failure
                if (response.statusDescription==null)
                     viewModel.statementToastChannel.send(Response(response.statusCode, "Something went wrong"))
                else
                    viewModel.statementToastChannel.send(Response(response.statusCode, response.statusDescription))
            }
        }
    }
}

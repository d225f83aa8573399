/*
 * Handles the statement-types response for a ValteRiaViewModel. typesLoading is cleared on every
 * outcome. A Success code passes the data to the navigator as a list of GetStatementTypesItem.
 * Other codes report the description only when it is neither null nor blank.
 */
package app.valteria

import app.network.ResponseObserver
import logging.Logger.logError
import ralrevik.application.data.models.GetStatementTypesItem
import ralrevik.application.data.remote.apimanager.ResponseCode
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse

class StatementTypesCallback(private val viewModel: ValteRiaViewModel?) : ResponseObserver() {
    override fun onError(e: Throwable) {
        viewModel!!.typesLoading.set(false)
        logError(viewModel.tag, e.message, e)
    }
    override fun onSuccess(o: Any) {
        val response: NewApiServerResponse<*> = o as NewApiServerResponse<*>
        viewModel!!.typesLoading.set(false)
        if (response.statusCode == ResponseCode.Success.value) {
            viewModel.navigator?.showStatementTypes(
                response.data as List<GetStatementTypesItem>
            )
        } else if (!response.statusDescription.isNullOrBlank()) {
            viewModel.navigator?.onError(response.statusDescription)
        }
    }
}
